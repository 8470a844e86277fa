/*
 * Converts between date strings and Date objects and builds readable date, time and duration
 * labels. The parsing methods try fixed patterns in order and return the current time when none
 * fits. The zone-aware formatters pass their input through parseDate, so the string is read as GMT
 * and then shown in the requested or default zone. Each call builds its own SimpleDateFormat
 * instances, so no formatter state is shared between calls. The duration methods add two second
 * counts and choose a singular or plural string resource.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.mivitra.barg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    /**
     * The class has no other fields, so this shared instance only groups the methods and holds no
     * mutable state.
     */
    public static final DateUtils instance = new DateUtils();

    private DateUtils() { }

    // Parses a GMT date string; falls back to the current time when no pattern matches.
    public final Date parseDate(String date) {
        // checkNotNullParameter throws before parsing if a null slips in from Java callers.
        Intrinsics.checkNotNullParameter(date, "date");
        Date result;
        try {
            // The quoted 'Z' is matched as a literal character, not as a zone, so it is the GMT
            // zone set on the next line that makes the trailing Z mean UTC.
            SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            parse.setTimeZone(TimeZone.getTimeZone("GMT"));
            result = parse.parse(date);
            Intrinsics.checkNotNullExpressionValue(result, "parse.parse(date)");
        } catch (Exception isoError) {
            try {
                SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                parse.setTimeZone(TimeZone.getTimeZone("GMT"));
                result = parse.parse(date);
                Intrinsics.checkNotNullExpressionValue(result, "parse.parse(date)");
            } catch (Exception fallbackError) {
                // Any failure ends here, so callers cannot tell a malformed string from input that
                // really is the current moment.
                result = new Date();
            }
        }
        return result;
    }

    // Tries several patterns in the default time zone; falls back to the current time.
    public final Date parseDateLenient(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Date result;
        // Unlike parseDate, no zone is set here, so every pattern, including the one ending in a
        // literal Z, is read in the device's default zone.
        try {
            SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            result = parse.parse(date);
            Intrinsics.checkNotNullExpressionValue(result, "parse.parse(date)");
        } catch (Exception error1) {
            try {
                SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // Order matters: SimpleDateFormat.parse may stop before the end of the input, so
                // trying the minute-only pattern first would accept a string with seconds and
                // silently drop them, while a string without seconds fails this pattern and falls
                // through to the next.
                result = parse.parse(date);
                Intrinsics.checkNotNullExpressionValue(result, "parse.parse(date)");
            } catch (Exception error2) {
                try {
                    SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    result = parse.parse(date);
                    Intrinsics.checkNotNullExpressionValue(result, "parse.parse(date)");
                } catch (Exception error3) {
                    try {
                        // The two month-day patterns have no year field, so a match gets the
                        // formatter's default year, not the current one, and month names must
                        // match the default locale.
                        SimpleDateFormat parse = new SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault());
                        result = parse.parse(date);
                        Intrinsics.checkNotNullExpressionValue(result, "parse.parse(date)");
                    } catch (Exception error4) {
                        try {
                            SimpleDateFormat parse = new SimpleDateFormat("MMM dd, h:mm aa", Locale.getDefault());
                            result = parse.parse(date);
                            Intrinsics.checkNotNullExpressionValue(result, "parse.parse(date)");
                        } catch (Exception error5) {
                            result = new Date();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * No zone is set, so the output is in the device zone at minute precision, a shape
     * parseDateLenient reads back with its third pattern.
     */
    public final String formatDateTime(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Locale.US keeps the digits ASCII whatever the device locale, while the other formatters,
        // except formatIso, follow the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        String formatted = format.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(date)");
        return formatted;
    }

    public final String formatMonthDay(Date date, boolean use24h) {
        Intrinsics.checkNotNullParameter(date, "date");
        // use24h picks HH for 0 to 23 hours; otherwise h for 1 to 12 with the locale's AM/PM
        // marker. The device zone applies because none is set.
        SimpleDateFormat format = use24h ? new SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault()) : new SimpleDateFormat("MMM dd, h:mm aa", Locale.getDefault());
        String formatted = format.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(date)");
        return formatted;
    }

    public final String formatTimeInZone(String date, String timezone, boolean use24h) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        SimpleDateFormat formatter = use24h ? new SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault()) : new SimpleDateFormat("MMM dd, h:mm aa", Locale.getDefault());
        // An empty id means the device zone. A non-empty id that TimeZone does not recognise
        // yields GMT rather than an error.
        if (TextUtils.isEmpty(timezone)) {
            formatter.setTimeZone(TimeZone.getDefault());
        } else {
            formatter.setTimeZone(TimeZone.getTimeZone(timezone));
        }

        // The input is read as GMT, or replaced by the current time if it fails both of
        // parseDate's patterns.
        Date mDate = this.parseDate(date);
        String formatted = formatter.format(mDate);
        Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(mDate)");
        return formatted;
    }

    public final String formatIso(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Locale.US and GMT make this the exact inverse of parseDate's first pattern, so its
        // output parses back to the same instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String formatted = format.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(date)");
        return formatted;
    }

    public final String formatDateYearInZone(String date, String timezone, boolean use24h) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        // Same flow as formatTimeInZone, with the year added after the day.
        SimpleDateFormat formatter = use24h ? new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()) : new SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.getDefault());
        if (TextUtils.isEmpty(timezone)) {
            formatter.setTimeZone(TimeZone.getDefault());
        } else {
            formatter.setTimeZone(TimeZone.getTimeZone(timezone));
        }

        Date mDate = this.parseDate(date);
        String formatted = formatter.format(mDate);
        Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(mDate)");
        return formatted;
    }

    public final String formatDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        SimpleDateFormat dateParse = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        // A GMT input near midnight can show a different calendar day here than in GMT.
        dateParse.setTimeZone(TimeZone.getDefault());
        Date mDate = this.parseDate(date);
        String formatted = dateParse.format(mDate);
        Intrinsics.checkNotNullExpressionValue(formatted, "dateParse.format(mDate)");
        return formatted;
    }

    /**
     * The same hour and minutes arguments go to all four resources, even ones whose format may use
     * fewer of them, so the lint check for argument count is suppressed.
     */
    @SuppressLint(value = {"StringFormatMatches"})
    public final String formatDuration(long duration, long durationEnd, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both arguments are treated as seconds. For 3725 seconds, hour is 1 and minutes is 125 /
        // 60 = 2. Leftover seconds are dropped.
        long totalSecs = duration + durationEnd;
        long hour = totalSecs / (long) 3600;
        long minutes = totalSecs % (long) 3600 / (long) 60;
        String result;
        if (hour > 0L) {
            // Only values above 1 choose a plural resource. For example, 7260 seconds gives 2
            // hours and 1 minute, which selects format_hours_min, and 3600 seconds gives 1 and 0,
            // which selects format_hour_min, so zero minutes uses the singular form.
            if (hour > 1L && minutes > 1L) {
                result = context.getString(R.string.format_hours_mins, hour, minutes);
                Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.stri\u2026ours_mins, hour, minutes)");
            } else {
                if (hour > 1L && minutes <= 1L) {
                    result = context.getString(R.string.format_hours_min, hour, minutes);
                } else if (hour <= 1L && minutes > 1L) {
                    result = context.getString(R.string.format_hour_mins, hour, minutes);
                } else {
                    result = context.getString(R.string.format_hour_min, hour, minutes);
                }
                Intrinsics.checkNotNullExpressionValue(result, "if (hour > 1 && minutes \u2026r, minutes)\n            }");
            }
        } else if (minutes > 1L) {
            // Below one hour only minutes are shown. 59 seconds gives 0 minutes and reaches the
            // singular format_min below.
            result = context.getString(R.string.format_mins, minutes);
            Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.string.format_mins, minutes)");
        } else {
            result = context.getString(R.string.format_min, minutes);
            Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.string.format_min, minutes)");
        }
        return result;
    }

    @SuppressLint(value = {"StringFormatMatches"})
    public final String formatMinutes(long duration, long durationEnd, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        long totalSecs = duration + durationEnd;
        // There is no hour split here, so 3725 seconds becomes 62 minutes and uses format_mins.
        long minutes = totalSecs / (long) 60;
        String result;
        if (minutes > 1L) {
            result = context.getString(R.string.format_mins, minutes);
            Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.string.format_mins, minutes)");
        } else {
            result = context.getString(R.string.format_min, minutes);
            Intrinsics.checkNotNullExpressionValue(result, "context.getString(R.string.format_min, minutes)");
        }
        return result;
    }
}
