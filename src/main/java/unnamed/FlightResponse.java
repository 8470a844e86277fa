/*
 * Holds a decoded flight lookup reply: a status code, a flag array and a list of flight records.
 * Each FlightInfo keeps raw departure and arrival times in epoch seconds beside airport and zone
 * text. Its two formatting getters turn those seconds into display strings on demand and build a
 * fresh formatter on every call. FlightInfo is an inner class, so each record is tied to an
 * enclosing FlightResponse instance.
 */
package unnamed;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FlightResponse implements Serializable{
    private int code;
    private boolean[] check;
    private List<FlightInfo> info;

    public final class FlightInfo implements Serializable{
        private String _id;
        private String aircrafttype;
        private String ident;
        private String destination_airpor;
        private String origin_airport;
        /**
         * Seconds since the epoch, not milliseconds; getDepartureTime scales it by 1000 before
         * formatting.
         */
        private long departuretime;
        private long arrivaltime;
        private String icao;
        private String timezone;
        private String destination;
        private String origin;
        private String zoneName;

        public final String get_id() {
            return _id;
        }

        public final void set_id(String id) {
            this._id = id;
        }

        public final String getZoneName() {
            return zoneName;
        }

        public final void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public final String getIcao() {
            return icao;
        }

        public final void setIcao(String icao) {
            this.icao = icao;
        }

        public final String getTimezone() {
            return timezone;
        }

        public final void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public final String getOrigin() {
            return origin;
        }

        public final void setOrigin(String origin) {
            this.origin = origin;
        }

        public final String getDestination() {
            return destination;
        }

        public final void setDestination(String destination) {
            this.destination = destination;
        }

        public final String getAircrafttype() {
            return aircrafttype;
        }

        public final String getIdent() {
            return ident;
        }

        public final String getDestination_airpor() {
            return destination_airpor;
        }

        public final String getOrigin_airport() {
            return origin_airport;
        }

        public final long getDeparturetime() {
            return departuretime;
        }

        public final long getArrivaltime() {
            return arrivaltime;
        }
        // the times are given in seconds
        public final String getDepartureTime() {
            // Seconds times 1000 give the milliseconds Date expects, so 1,700 s becomes 1,700,000
            // ms; the multiplication is done in long.
            Date date = new Date(departuretime * 1000);
            // No time zone is set on the formatter, so the text uses the device default zone
            // whatever the timezone and zoneName fields hold. The default locale picks the day and
            // month names, and ZZZZZ prints the offset in a form such as -0800.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE - dd MMM, yyyy h:mm aa ZZZZZ", Locale.getDefault());
            String formatted = formatter.format(date);
            return formatted;
        }
        public final String getArrivalTime() {
            // Same seconds-to-milliseconds step and pattern as getDepartureTime, applied to
            // arrivaltime.
            Date date = new Date(arrivaltime * 1000);
            SimpleDateFormat formatter = new SimpleDateFormat("EEE - dd MMM, yyyy h:mm aa ZZZZZ", Locale.getDefault());
            String formatted = formatter.format(date);
            return formatted;
        }

    }


    public final int getCode() {
        return code;
    }

    /**
     * Returns the stored array itself, so edits made by a caller change this response.
     */
    public final boolean[] getCheck() {
        return check;
    }

    public final List<FlightInfo> getInfo() {
        return info;
    }
}
