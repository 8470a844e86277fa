/*
 * Menu entry data: each MenuItem2 holds a type code, a title string resource and an icon resource.
 * The Companion exposes the type codes through static accessor methods. MenuFragment builds
 * entries with these codes and compares them in onItemClick to pick the screen to open.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuItem2 {
    private String name;
    private int type;
    private int iconResId;
    private Integer titleResId;
    public static final MenuItem2.Companion Companion = new MenuItem2.Companion((DefaultConstructorMarker)null);
    /**
     * Type codes used by the menu are payment 1, booking 3, refer 5, inbox 6, about 7 and promo 9.
     * They are compared with ==, so every code in use must be distinct.
     */
    private static final int PAYMENT_TYPE = 1;
    private static final int TYPE_2 = 2;
    private static final int BOOKING_TYPE = 3;
    private static final int TYPE_4 = 4;
    private static final int REFER_TYPE = 5;
    public static final int INBOX_TYPE = 6;
    private static final int ABOUT_TYPE = 7;
    private static final int TYPE_8 = 8;
    private static final int PROMO_TYPE = 9;

    public final int getIconResId() {
        return this.iconResId;
    }

    /**
     * Arguments are the type first, then the title and icon resources; swapping them still
     * compiles, because all three are ints.
     */
    public MenuItem2(int type, int titleResId, int iconResId) {
        this.titleResId = Integer.valueOf(0);
        this.titleResId = Integer.valueOf(titleResId);
        this.iconResId = iconResId;
        this.type = type;
    }

    /**
     * Boxed Integer holding the title resource passed to the constructor.
     */
    public final Integer getTitleResId() {
        return this.titleResId;
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public static final int access$getPAYMENT_TYPE$cp() {
        return PAYMENT_TYPE;
    }

    public static final int access$getBOOKING_TYPE$cp() {
        return BOOKING_TYPE;
    }

    public static final int access$getREFER_TYPE$cp() {
        return REFER_TYPE;
    }

    public static final int access$getINBOX_TYPE$cp() {
        return INBOX_TYPE;
    }

    public static final int access$getABOUT_TYPE$cp() {
        return ABOUT_TYPE;
    }

    public static final int access$getPROMO_TYPE$cp() {
        return PROMO_TYPE;
    }

    /**
     * Holds no state; every getter returns one of the private constants through the static
     * accessors on MenuItem2.
     */
    public static final class Companion {
        public final int getPaymentType() {
            return MenuItem2.access$getPAYMENT_TYPE$cp();
        }

        public final int getBookingType() {
            return MenuItem2.access$getBOOKING_TYPE$cp();
        }

        public final int getReferType() {
            return MenuItem2.access$getREFER_TYPE$cp();
        }

        public final int getInboxType() {
            return MenuItem2.access$getINBOX_TYPE$cp();
        }

        public final int getAboutType() {
            return MenuItem2.access$getABOUT_TYPE$cp();
        }

        public final int getPromoType() {
            return MenuItem2.access$getPROMO_TYPE$cp();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
