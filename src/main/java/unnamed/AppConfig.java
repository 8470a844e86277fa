/*
 * Holds app-level configuration as a serializable bean: top-level labels, flags and int settings
 * sit on AppConfig itself, and grouped settings live in nested classes reached through getters
 * such as getAdditionalService() and getGeneralSetting(). Setters store values exactly as given,
 * with no checks, so any nested object that was never set reads back as null. The only logic is in
 * MeetDriverFare, reached through additionalService, then fromAirport, then meetDriver. It keeps
 * per-currency fare tables as Gson JSON trees, looks fares up by currency code, and turns those
 * trees into JSON text and back during Java serialization.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class AppConfig implements Serializable {
    private String bookNowLabel;
    private String bookLaterLabel;
    private String waitingForProcessLabel;
    private String homeHeading;
    private String name;
    /**
     * phone and unitDistance start as empty strings rather than null, so their getters return
     * non-null values on a fresh instance unless a caller sets null; the other String fields start
     * as null.
     */
    private String phone = "";
    private String unitDistance = "";

    /**
     * Top-level flags default to false and use get-prefixed accessors such as getShowCompany()
     * rather than isX(); no flag affects another inside this class.
     */
    private boolean showCompany, showTrackLink, carRating, carTypeInfo, partyLoc, showEstimatedFare;
    private boolean tipActive, multiGateway, dispatch3rd, wrongPax, format24Hour;
    private boolean oneActiveOnDemandBooking;

    /**
     * These are ints, not booleans, and default to 0; this class gives their values no meaning and
     * stores any int it is handed.
     */
    private int drvRating, googleAddress;
    /**
     * Stored without a unit, range check or clamp, so negative values pass through unchanged.
     */
    private int maximumBookAhead;

    private AboutSettings about;
    private AdditionalServiceSettings additionalService;
    private CurrencyInfo currency;
    private GeneralSettings generalSetting;
    private SosSettings SOS;
    private SyncPaxProfile syncPaxProfile;
    private GoogleKey googleKey;

    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so
     * changes a caller makes to it show up in this config.
     */
    private List<PaymentGateway> paymentClearanceHouses;

    /**
     * Like every settings class declared directly in AppConfig, this is a non-static inner class,
     * so creating one needs an enclosing instance (config.new AdditionalServiceSettings()) and
     * each object keeps a hidden reference to that AppConfig.
     */
    public final class AdditionalServiceSettings implements Serializable {
        private boolean isActive;
        /**
         * The two directions use different types: only FromAirportSettings carries a
         * MeetDriverFare, so meet-driver fares are reachable only through fromAirport.
         */
        private FromAirportSettings fromAirport;
        private ToAirportSettings toAirportNew;
        private HourlySettings hourly;

        public final ToAirportSettings getToAirportNew() {
            return toAirportNew;
        }

        public final void setToAirportNew(ToAirportSettings toAirportNew) {
            this.toAirportNew = toAirportNew;
        }

        public final HourlySettings getHourly() {
            return hourly;
        }

        public final void setHourly(HourlySettings hourly) {
            this.hourly = hourly;
        }

        public final boolean isActive() {
            return this.isActive;
        }

        public final void setActive(boolean isActive) {
            this.isActive = isActive;
        }

        public final FromAirportSettings getFromAirport() {
            return this.fromAirport;
        }

        public final void setFromAirport(FromAirportSettings fromAirport) {
            this.fromAirport = fromAirport;
        }

    }

    /**
     * Holds just two independent flags and no fare data, unlike FromAirportSettings.
     */
    public final class ToAirportSettings implements Serializable {
        private boolean isActive;
        private boolean flightInfo;

        public final boolean getFlightInfo() {
            return this.flightInfo;
        }

        public final void setFlightInfo(boolean flightInfo) {
            this.flightInfo = flightInfo;
        }

        public final boolean isActive() {
            return this.isActive;
        }

        public final void setActive(boolean isActive) {
            this.isActive = isActive;
        }
    }

    /**
     * getMeetDriver() returns null until setMeetDriver is called, so callers must check it before
     * asking for any fare.
     */
    public final class FromAirportSettings implements Serializable {
        private boolean isActive;
        private boolean flightInfo;
        private MeetDriverFare meetDriver;

        public final boolean isActive() {
            return this.isActive;
        }

        public final void setActive(boolean isActive) {
            this.isActive = isActive;
        }

        public final boolean getFlightInfo() {
            return this.flightInfo;
        }

        public final void setFlightInfo(boolean flightInfo) {
            this.flightInfo = flightInfo;
        }

        public final MeetDriverFare getMeetDriver() {
            return this.meetDriver;
        }

        public final void setMeetDriver(MeetDriverFare meetDriver) {
            this.meetDriver = meetDriver;
        }
    }

    /**
     * Keeps each fare in two independent forms: a single value in onCurb or meetDrv, and an
     * optional per-currency table. The currency lookups below never fall back to the single value.
     */
    public final class MeetDriverFare implements Serializable {
        private boolean isActive;
        private double onCurb;
        private double meetDrv;
        /**
         * Expected shape, as read by the lookups: a JSON array of objects such as
         * {"currencyISO":"USD","value":12.5}. Gson's JsonElement is not Serializable, so
         * writeObject and readObject carry these fields as JSON text.
         */
        private JsonElement onCurbByCurrencies;
        private JsonElement meetDrvByCurrencies;

        /**
         * Serialization hook run by ObjectOutputStream. The trees are nulled first because writing
         * a JsonElement through defaultWriteObject would fail with NotSerializableException; the
         * default write then records the other fields with null in their place, and the two trees
         * follow as strings, on-curb first, then meet-driver.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            JsonElement onCurbJson = onCurbByCurrencies;
            JsonElement meetDrvJson = meetDrvByCurrencies;
            onCurbByCurrencies = null;
            meetDrvByCurrencies = null;
            try {
                out.defaultWriteObject();
            } finally {
                // Runs even if defaultWriteObject throws, so serializing never leaves this object
                // with its currency tables cleared.
                onCurbByCurrencies = onCurbJson;
                meetDrvByCurrencies = meetDrvJson;
            }
            // This order must match the two readObject calls below. A JsonNull tree is written as
            // the text null and parses back to JsonNull, while a Java null stays null.
            out.writeObject(onCurbJson != null ? onCurbJson.toString() : null);
            out.writeObject(meetDrvJson != null ? meetDrvJson.toString() : null);
        }

        /**
         * Reverses writeObject. defaultReadObject restores the other fields and leaves both trees
         * null, then the two strings are read in the same on-curb, meet-driver order. A null
         * string keeps the field null; any other string is parsed back into a tree.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            String onCurbJson = (String) in.readObject();
            String meetDrvJson = (String) in.readObject();
            onCurbByCurrencies = onCurbJson != null ? new JsonParser().parse(onCurbJson) : null;
            meetDrvByCurrencies = meetDrvJson != null ? new JsonParser().parse(meetDrvJson) : null;
        }

        public final boolean isActive() {
            return this.isActive;
        }

        public final void setActive(boolean isActive) {
            this.isActive = isActive;
        }

        public final double getOnCurb() {
            return this.onCurb;
        }

        public final void setOnCurb(double onCurb) {
            this.onCurb = onCurb;
        }

        public final double getMeetDrv() {
            return this.meetDrv;
        }

        public final void setMeetDrv(double meetDrv) {
            this.meetDrv = meetDrv;
        }

        // Looks up the on-curb fare for the given currency; 0 when absent or malformed
        public final double getOnCurb(String iso) {
            // Walks the array in order and returns the value of the first entry whose currencyISO
            // equals iso exactly, case included. For
            // [{"currencyISO":"USD","value":5},{"currencyISO":"EUR","value":4}], "EUR" gives 4.0
            // and "eur" or a null iso gives 0.0. The catch turns any shape error into 0.0: a
            // non-array table, a non-object entry, a match with no value key, or a JSON-null
            // currencyISO met before the match, which ends the whole lookup. A stored fare of 0
            // looks the same as a missing one.
            try {
                // A missing table and a JSON-null table both go straight to 0.0.
                if (this.onCurbByCurrencies != null) {
                    if (!onCurbByCurrencies.isJsonNull()) {
                        for (JsonElement object : onCurbByCurrencies.getAsJsonArray()) {
                            JsonObject jsonObject = object.getAsJsonObject();
                            // Entries that lack a currencyISO key are skipped rather than treated
                            // as errors.
                            if (jsonObject.has("currencyISO")) {
                                JsonElement element = jsonObject.get("currencyISO");
                                if (Objects.equals(iso, element.getAsString())) {
                                    element = jsonObject.get("value");
                                    return element.getAsDouble();
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
            }

            return 0.0D;
        }

        // Looks up the meet-driver fare for the given currency; 0 when absent or malformed
        public final double getMeetDrv(String iso) {
            // The same lookup as getOnCurb(String), applied to meetDrvByCurrencies. It follows the
            // same first-match, case-sensitive and 0.0-on-error rules and likewise ignores the
            // single meetDrv value.
            try {
                if (meetDrvByCurrencies != null) {
                    if (!meetDrvByCurrencies.isJsonNull()) {
                        for (JsonElement object : meetDrvByCurrencies.getAsJsonArray()) {
                            JsonObject jsonObject = object.getAsJsonObject();
                            if (jsonObject.has("currencyISO")) {
                                JsonElement element = jsonObject.get("currencyISO");
                                if (Objects.equals(iso, element.getAsString())) {
                                    element = jsonObject.get("value");
                                    return element.getAsDouble();
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
            }

            return 0.0D;
        }
    }

    /**
     * minimumHours and maximumHours default to 0 and are stored as given; this class does not
     * compare them with each other or check their sign.
     */
    public final class HourlySettings implements Serializable {
        private boolean isActive;
        private int minimumHours;
        private int maximumHours;

        public final boolean isActive() {
            return this.isActive;
        }

        public final void setActive(boolean isActive) {
            this.isActive = isActive;
        }

        public final int getMinimumHours() {
            return this.minimumHours;
        }

        public final void setMinimumHours(int minimumHours) {
            this.minimumHours = minimumHours;
        }

        public final int getMaximumHours() {
            return this.maximumHours;
        }

        public final void setMaximumHours(int maximumHours) {
            this.maximumHours = maximumHours;
        }

    }

    /**
     * Eight independent boolean switches with get-prefixed accessors, all false until set; none
     * reads another.
     */
    public final class GeneralSettings implements Serializable {
        private boolean addBannerAds;
        private boolean disableHourlyRate;
        private boolean genderRequireInPaxApp;
        private boolean optionalEmailPaxApp;
        private boolean advanceInfoCorp;
        private boolean regAsCorpTraveler;
        private boolean showPromo;
        private boolean switchMapProvider;

        public final boolean getSwitchMapProvider() {
            return switchMapProvider;
        }

        public final void setSwitchMapProvider(boolean isSwitch) {
            switchMapProvider = isSwitch;
        }

        public final boolean getShowPromo() {
            return this.showPromo;
        }

        public final void setShowPromo(boolean showPromo) {
            this.showPromo = showPromo;
        }

        public final boolean getRegAsCorpTraveler() {
            return regAsCorpTraveler;
        }

        public final void setRegAsCorpTraveler(boolean regAsCorpTraveler) {
            this.regAsCorpTraveler = regAsCorpTraveler;
        }

        public final boolean getAdvanceInfoCorp() {
            return this.advanceInfoCorp;
        }

        public final void setAdvanceInfoCorp(boolean advanceInfoCorp) {
            this.advanceInfoCorp = advanceInfoCorp;
        }

        public final boolean getOptionalEmailPaxApp() {
            return this.optionalEmailPaxApp;
        }

        public final void setOptionalEmailPaxApp(boolean optionalEmailPaxApp) {
            this.optionalEmailPaxApp = optionalEmailPaxApp;
        }

        public final boolean getGenderRequireInPaxApp() {
            return this.genderRequireInPaxApp;
        }

        public final void setGenderRequireInPaxApp(boolean genderRequireInPaxApp) {
            this.genderRequireInPaxApp = genderRequireInPaxApp;
        }

        public final boolean getDisableHourlyRate() {
            return this.disableHourlyRate;
        }

        public final void setDisableHourlyRate(boolean disableHourlyRate) {
            this.disableHourlyRate = disableHourlyRate;
        }

        public final boolean getAddBannerAds() {
            return this.addBannerAds;
        }

        public final void setAddBannerAds(boolean addBannerAds) {
            this.addBannerAds = addBannerAds;
        }

    }

    /**
     * Wraps one PaxAppAbout. That class is an inner class of AboutSettings, so creating one needs
     * an AboutSettings instance, not just an AppConfig.
     */
    public final class AboutSettings implements Serializable {
        private PaxAppAbout paxApp;

        public final PaxAppAbout getPaxApp() {
            return paxApp;
        }

        public final void setPaxApp(PaxAppAbout paxApp) {
            this.paxApp = paxApp;
        }

        public final class PaxAppAbout implements Serializable {
            /**
             * The flag and url are stored independently; nothing here ties a null url to either
             * value of isDefaultContent.
             */
            private boolean isDefaultContent;
            private String url;

            public final boolean isDefaultContent() {
                return this.isDefaultContent;
            }

            public final void setDefaultContent(boolean isDefaultContent) {
                this.isDefaultContent = isDefaultContent;
            }

            public final String getUrl() {
                return this.url;
            }

            public final void setUrl(String url) {
                this.url = url;
            }

        }

    }

    /**
     * Two independent values stored without checks; phoneDefault stays null until set.
     */
    public final class SosSettings implements Serializable {
        private boolean isPassenger;
        private String phoneDefault;

        public final boolean isPassenger() {
            return this.isPassenger;
        }

        public final void setPassenger(boolean isPassenger) {
            this.isPassenger = isPassenger;
        }

        public final String getPhoneDefault() {
            return this.phoneDefault;
        }

        public final void setPhoneDefault(String phoneDefault) {
            this.phoneDefault = phoneDefault;
        }
    }

    /**
     * isEnable and groupId are not tied together here, so a profile can be enabled with a null
     * groupId.
     */
    public final class SyncPaxProfile implements Serializable {
        private boolean isEnable;
        private String groupId;

        public final boolean isEnable() {
            return this.isEnable;
        }

        public final void setEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public final String getGroupId() {
            return this.groupId;
        }

        public final void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * key is an ordinary field, so it is written by default Java serialization along with the rest
     * of the enclosing object graph.
     */
    public final class GoogleKey implements Serializable {
        private String key;

        public final String getKey() {
            return key;
        }

        public final void setKey(String key) {
            this.key = key;
        }

    }

    public final AboutSettings getAbout() {
        return about;
    }

    public final void setAbout(AboutSettings about) {
        this.about = about;
    }

    public final SosSettings getSOS() {
        return SOS;
    }

    /**
     * The field is named SOS in upper case while the parameter is sos; because they differ in case
     * there is no shadowing, so the unqualified assignment reaches the field.
     */
    public final void setSOS(SosSettings sos) {
        SOS = sos;
    }

    public final AdditionalServiceSettings getAdditionalService() {
        return additionalService;
    }

    public final void setAdditionalService(AdditionalServiceSettings additionalService) {
        this.additionalService = additionalService;
    }

    public final CurrencyInfo getCurrency() {
        return currency;
    }

    public final void setCurrency(CurrencyInfo currency) {
        this.currency = currency;
    }

    public final GeneralSettings getGeneralSetting() {
        return generalSetting;
    }

    public final void setGeneralSetting(GeneralSettings generalSetting) {
        this.generalSetting = generalSetting;
    }

    public final SyncPaxProfile getSyncPaxProfile() {
        return syncPaxProfile;
    }

    public final void setSyncPaxProfile(SyncPaxProfile syncPaxProfile) {
        this.syncPaxProfile = syncPaxProfile;
    }

    public final GoogleKey getGoogleKey() {
        return googleKey;
    }

    public final void setGoogleKey(GoogleKey googleKey) {
        this.googleKey = googleKey;
    }


    /**
     * Returns the stored list itself, or null if it was never set; there is no empty-list
     * fallback.
     */
    public final List<PaymentGateway> getPaymentClearanceHouses() {
        return paymentClearanceHouses;
    }

    public final void setPaymentClearanceHouses(List<PaymentGateway> paymentClearanceHouses) {
        this.paymentClearanceHouses = paymentClearanceHouses;
    }

    public final String getBookLaterLabel() {
        return bookLaterLabel;
    }

    public final void setBookLaterLabel(String bookLaterLabel) {
        this.bookLaterLabel = bookLaterLabel;
    }

    public final String getBookNowLabel() {
        return bookNowLabel;
    }

    public final void setBookNowLabel(String bookNowLabel) {
        this.bookNowLabel = bookNowLabel;
    }

    public final String getHomeHeading() {
        return homeHeading;
    }

    public final void setHomeHeading(String homeHeading) {
        this.homeHeading = homeHeading;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getUnitDistance() {
        return unitDistance;
    }

    public final void setUnitDistance(String unitDistance) {
        this.unitDistance = unitDistance;
    }

    public final String getWaitingForProcessLabel() {
        return waitingForProcessLabel;
    }

    public final void setWaitingForProcessLabel(String waitingForProcessLabel) {
        this.waitingForProcessLabel = waitingForProcessLabel;
    }

    public final boolean getCarRating() {
        return carRating;
    }

    public final void setCarRating(boolean carRating) {
        this.carRating = carRating;
    }

    public final boolean getCarTypeInfo() {
        return carTypeInfo;
    }

    public final void setCarTypeInfo(boolean carTypeInfo) {
        this.carTypeInfo = carTypeInfo;
    }

    public final boolean getDispatch3rd() {
        return this.dispatch3rd;
    }

    public final void setDispatch3rd(boolean dispatch3rd) {
        this.dispatch3rd = dispatch3rd;
    }

    public final boolean getFormat24Hour() {
        return format24Hour;
    }

    public final void setFormat24Hour(boolean format24Hour) {
        this.format24Hour = format24Hour;
    }

    public final boolean getMultiGateway() {
        return multiGateway;
    }

    public final void setMultiGateway(boolean multiGateway) {
        this.multiGateway = multiGateway;
    }

    public final boolean getPartyLoc() {
        return partyLoc;
    }

    public final void setPartyLoc(boolean partyLoc) {
        this.partyLoc = partyLoc;
    }


    public final boolean getShowCompany() {
        return showCompany;
    }

    public final void setShowCompany(boolean showCompany) {
        this.showCompany = showCompany;
    }

    public final boolean getShowEstimatedFare() {
        return showEstimatedFare;
    }

    public final void setShowEstimatedFare(boolean showEstimatedFare) {
        this.showEstimatedFare = showEstimatedFare;
    }


    public final boolean getShowTrackLink() {
        return showTrackLink;
    }

    public final void setShowTrackLink(boolean showTrackLink) {
        this.showTrackLink = showTrackLink;
    }


    public final boolean getTipActive() {
        return tipActive;
    }

    public final void setTipActive(boolean tipActive) {
        this.tipActive = tipActive;
    }


    public final boolean getWrongPax() {
        return wrongPax;
    }

    public final void setWrongPax(boolean wrongPax) {
        this.wrongPax = wrongPax;
    }

    public final boolean getOneActiveOnDemandBooking() {
        return this.oneActiveOnDemandBooking;
    }

    public final void setOneActiveOnDemandBooking(boolean oneActiveOnDemandBooking) {
        this.oneActiveOnDemandBooking = oneActiveOnDemandBooking;
    }

    public final int getDrvRating() {
        return this.drvRating;
    }

    public final void setDrvRating(int drvRating) {
        this.drvRating = drvRating;
    }

    public final int getGoogleAddress() {
        return this.googleAddress;
    }

    public final void setGoogleAddress(int googleAddress) {
        this.googleAddress = googleAddress;
    }

    public final int getMaximumBookAhead() {
        return this.maximumBookAhead;
    }

    /**
     * Accepts any int, including 0 and negatives; no limit is applied here.
     */
    public final void setMaximumBookAhead(int maximumBookAhead) {
        this.maximumBookAhead = maximumBookAhead;
    }

}
