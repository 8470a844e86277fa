/*
 * Integer constants named after layouts, held in the nested LayoutIds class. There is no logic
 * here; the values matter only as exact numbers other code compares or passes on.
 */
package unnamed;

/**
 * The outer class only namespaces LayoutIds and has no members of its own.
 */
public final class ResourceIds {


    /**
     * Each field is a static final int with a constant initializer, so the Java compiler inlines
     * its value into every class that reads it. Changing a value means recompiling those readers,
     * or they keep the old number.
     */
    public static final class LayoutIds {
        /**
         * Values rise strictly with declaration order, so no two fields share a number. A new
         * entry must not reuse a value already taken.
         */
        public static final int abc_action_bar_title_item = 2131427328;

        public static final int abc_action_bar_up_container = 2131427329;

        public static final int abc_action_menu_item_layout = 2131427330;

        public static final int abc_action_menu_layout = 2131427331;

        public static final int abc_action_mode_bar = 2131427332;

        public static final int abc_action_mode_close_item_material = 2131427333;

        public static final int abc_activity_chooser_view = 2131427334;

        public static final int abc_activity_chooser_view_list_item = 2131427335;

        public static final int abc_alert_dialog_button_bar_material = 2131427336;

        public static final int abc_alert_dialog_material = 2131427337;

        public static final int abc_alert_dialog_title_material = 2131427338;

        public static final int abc_dialog_title_material = 2131427339;

        public static final int abc_expanded_menu_layout = 2131427340;

        public static final int abc_list_menu_item_checkbox = 2131427341;

        public static final int abc_list_menu_item_icon = 2131427342;

        public static final int abc_list_menu_item_layout = 2131427343;

        public static final int abc_list_menu_item_radio = 2131427344;

        public static final int abc_popup_menu_header_item_layout = 2131427345;

        public static final int abc_popup_menu_item_layout = 2131427346;

        public static final int abc_screen_content_include = 2131427347;

        public static final int abc_screen_simple = 2131427348;

        public static final int abc_screen_simple_overlay_action_mode = 2131427349;

        public static final int abc_screen_toolbar = 2131427350;

        public static final int abc_search_dropdown_item_icons_2line = 2131427351;

        public static final int abc_search_view = 2131427352;

        public static final int abc_select_dialog_material = 2131427353;

        public static final int abc_tooltip = 2131427354;

        /**
         * The sequence jumps from 2131427354 to 2131427365 here; 2131427355 belongs to no field.
         * Gaps like this recur further down, so code must not derive one id from another by adding
         * an offset.
         */
        public static final int amu_info_window = 2131427365;

        public static final int amu_text_bubble = 2131427366;

        public static final int amu_webview = 2131427367;

        public static final int card_input_widget = 2131427392;

        public static final int design_bottom_navigation_item = 2131427397;

        public static final int design_bottom_sheet_dialog = 2131427398;

        public static final int design_layout_snackbar = 2131427399;

        public static final int design_layout_snackbar_include = 2131427400;

        public static final int design_layout_tab_icon = 2131427401;

        public static final int design_layout_tab_text = 2131427402;

        public static final int design_menu_item_action_area = 2131427403;

        public static final int design_navigation_item = 2131427404;

        public static final int design_navigation_item_header = 2131427405;

        public static final int design_navigation_item_separator = 2131427406;

        public static final int design_navigation_item_subheader = 2131427407;

        public static final int design_navigation_menu = 2131427408;

        public static final int design_navigation_menu_item = 2131427409;

        public static final int design_text_input_password_icon = 2131427410;

        public static final int dialog_custom = 2131427414;

        public static final int notification_action = 2131427442;

        public static final int notification_action_tombstone = 2131427443;

        public static final int notification_media_action = 2131427446;

        public static final int notification_media_cancel_action = 2131427447;

        public static final int notification_template_big_media = 2131427448;

        public static final int notification_template_big_media_custom = 2131427449;

        public static final int notification_template_big_media_narrow = 2131427450;

        public static final int notification_template_big_media_narrow_custom = 2131427451;

        public static final int notification_template_custom_big = 2131427452;

        public static final int notification_template_icon_group = 2131427453;

        public static final int notification_template_lines_media = 2131427454;

        public static final int notification_template_media = 2131427455;

        public static final int notification_template_media_custom = 2131427456;

        public static final int notification_template_part_chronometer = 2131427457;

        public static final int notification_template_part_time = 2131427458;

        public static final int place_autocomplete_fragment = 2131427467;

        public static final int place_autocomplete_item_powered_by_google = 2131427468;

        public static final int place_autocomplete_item_prediction = 2131427469;

        public static final int place_autocomplete_progress = 2131427470;

        public static final int progress_bar = 2131427483;

        /**
         * The name ends in an underscore and must be used exactly as spelled.
         */
        public static final int progress_layouts_ = 2131427484;

        public static final int qup_map_view = 2131427491;

        public static final int select_dialog_item_material = 2131427508;

        public static final int select_dialog_multichoice_material = 2131427509;

        public static final int select_dialog_singlechoice_material = 2131427510;

        public static final int support_simple_spinner_dropdown_item = 2131427520;

        public static final int transient_notification = 2131427524;

        /**
         * The largest value, 2131427525, is still below Integer.MAX_VALUE of 2147483647, so every
         * constant fits a positive int.
         */
        public static final int transient_notification_p = 2131427525;
    }
}
