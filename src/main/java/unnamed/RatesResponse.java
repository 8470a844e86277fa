/*
 * Rates reply holding an int return code and a RatesDetail that gathers regular and flat-rate
 * flags, airport flags, package rates, airport and flight info, additional services and currency.
 * The inner classes PackageRatesInfo, FlatRateInfo and FlightInfo group the nested parts, and
 * getPackageRates reaches through rates to the packages list. Every object, array and list field
 * starts null, and every boolean starts false.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class RatesResponse implements Serializable {
    private RatesDetail response;

    public final RatesDetail getResponse() {
        return this.response;
    }

    public final void setResponse(RatesDetail ratesDetail) {
        this.response = ratesDetail;
    }

    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int returnCode;

    public final int getReturnCode() {
        return this.returnCode;
    }

    public final void setReturnCode(int i) {
        this.returnCode = i;
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing RatesResponse, and
     * the other nested types here follow the same rule.
     */
    public final class RatesDetail implements Serializable{

        private boolean regular;

        public final boolean getRegular() {
            return this.regular;
        }

        public final void setRegular(boolean value) {
            this.regular = value;
        }

        private FlatRateInfo flatRate;

        public final FlatRateInfo getFlatRate() {
            return this.flatRate;
        }

        public final void setFlatRate(FlatRateInfo value) {
            this.flatRate = value;
        }

        /**
         * Kept by reference: the getter hands out the same array, so writes to it change this
         * object.
         */
        private boolean[] airport;

        public final boolean[] getAirport() {
            return this.airport;
        }

        public final void setAirport(boolean[] value) {
            this.airport = value;
        }

        /**
         * Holds the packages that getPackageRates returns; leaving it null makes that getter
         * return null.
         */
        private PackageRatesInfo rates;

        public final PackageRatesInfo getRates() {
            return this.rates;
        }

        public final void setRates(PackageRatesInfo value) {
            this.rates = value;
        }

        private FlightResponse airportInfo;

        public final FlightResponse getAirportInfo() {
            return this.airportInfo;
        }

        public final void setAirportInfo(FlightResponse value) {
            this.airportInfo = value;
        }

        /**
         * Both a single AdditionalServiceSettings and a separate ServiceModel list are kept; they
         * are set and read independently.
         */
        private AppConfig.AdditionalServiceSettings additionalService;

        public final AppConfig.AdditionalServiceSettings getAdditionalService() {
            return this.additionalService;
        }

        public final void setAdditionalService(AppConfig.AdditionalServiceSettings additionalServiceSettings) {
            this.additionalService = additionalServiceSettings;
        }

        private CurrencyInfo currency;

        public final CurrencyInfo getCurrency() {
            return this.currency;
        }

        public final void setCurrency(CurrencyInfo value) {
            this.currency = value;
        }

        private FlightInfo flightInfo;

        public final FlightInfo getFlightInfo() {
            return this.flightInfo;
        }

        public final void setFlightInfo(FlightInfo value) {
            this.flightInfo = value;
        }

        private ArrayList<ServiceModel> additionalServices;

        public final ArrayList<ServiceModel> getAdditionalServices() {
            return this.additionalServices;
        }

        public final void setAdditionalServices(ArrayList<ServiceModel> arrayList) {
            this.additionalServices = arrayList;
        }

        private ArrayList<ServicePackage> packageRates;

        public final void setPackageRates(ArrayList<ServicePackage> list) {
            this.packageRates = list;
        }

        // read from the rates' packages, not from the packageRates field
        public final ArrayList<ServicePackage> getPackageRates() {
            // Returns the very list held by rates, not a copy: null when rates is null or has no
            // list, otherwise the same ArrayList, so adding to it changes rates too.
            PackageRatesInfo ratesInfo = this.rates;
            if (ratesInfo != null) {
                return ratesInfo.getPackages();
            }
            return null;
        }

    }

    public final class PackageRatesInfo implements Serializable{

        private ArrayList<ServicePackage> packages;

        public final ArrayList<ServicePackage> getPackages() {
            return this.packages;
        }

        public final void setPackages(ArrayList<ServicePackage> arrayList) {
            this.packages = arrayList;
        }

    }

    /**
     * Two independent flags; nothing here ties them, so a rate can be flat and round-trip, either
     * one, or neither.
     */
    public final class FlatRateInfo implements Serializable {

        private boolean isFlat;

        public final boolean isFlat() {
            return this.isFlat;
        }

        public final void setFlat(boolean z) {
            this.isFlat = z;
        }

        private boolean isRoundTrip;

        public final boolean isRoundTrip() {
            return this.isRoundTrip;
        }

        public final void setRoundTrip(boolean z) {
            this.isRoundTrip = z;
        }

    }

    /**
     * fromAirport and toAirport are separate booleans, both false by default, so a trip between
     * two airports can set both.
     */
    public final class FlightInfo implements Serializable {
        private boolean fromAirport;

        public final boolean getFromAirport () {
            return fromAirport;
        }

        public final void setFromAirport (boolean fromAirport) {
            this.fromAirport = fromAirport;
        }

        private boolean toAirport;

        public final boolean getToAirport () {
            return toAirport;
        }

        public final void setToAirport (boolean toAirport) {
            this.toAirport = toAirport;
        }
    }
}
