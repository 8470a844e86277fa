/*
 * A stateless date-change listener, shared through a single INSTANCE and attached to the booking
 * date picker in the fragment's date and time sheet.
 */
package unnamed;

import android.widget.DatePicker;

import java.util.Calendar;

final class DateChangedListener implements DatePicker.OnDateChangedListener {

    public static final DateChangedListener INSTANCE = new DateChangedListener();

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
    }
}
