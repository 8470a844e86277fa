/*
 * Describes one payment option: its type, gateway name, an optional corporate name and balance,
 * and flags for whether it is active and which details it requires. The public String constants
 * are fixed identifiers. ZipCodeSetting holds an immutable zip-code switch. A shared, fixed-size
 * list of fleet identifiers is exposed only through the single Companion object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Payment gateway information
 */
public final class PaymentGateway implements Serializable {
    // Credit card
    public static final String CARD = "credit";

    // Pay by cash
    public static final String CASH = "cash";
    /**
     * Letter case varies across these constants: some start upper-case and PRE_PAID,
     * DIRECT_BILLING, FLEET_CARD and MERCURY start lower-case, so an equals comparison must match
     * each spelling exactly.
     */
    public static final String PAY_FORT = "Payfort";
    public static final String B2B_TERMINAL = "B2BTerminal";
    public static final String PAYCORP = "PayCorp";
    public static final String EXPRESSPAY = "Expresspay";
    public static final String STRIPE = "Stripe";
    public static final String BRAIN_TREE = "Braintree";
    public static final String PRE_PAID = "prepaid";
    public static final String DIRECT_BILLING = "directBilling";
    public static final String FLEET_CARD = "fleetCard";
    public static final String FLUTTER_WAVE = "Flutterwave";
    public static final String MERCURY = "mercury";

    private String type;
    private String gateway;
    private String corporateName; // Corporate name
    private double balance;
    private boolean isActive; // Whether this gateway can be used or not
    private boolean requireEmail;
    private boolean requireName;
    private boolean bankVerification;
    /**
     * Null until set, so callers reading getZipCode().getEnable() must handle a missing setting
     * first.
     */
    private ZipCodeSetting zipCode;

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getGateway() {
        return this.gateway;
    }

    public final void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public final String getCorporateName() {
        return this.corporateName;
    }

    public final void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public final double getBalance() {
        return this.balance;
    }

    public final void setBalance(double balance) {
        this.balance = balance;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final boolean getRequireEmail() {
        return this.requireEmail;
    }

    public final void setRequireEmail(boolean requireEmail) {
        this.requireEmail = requireEmail;
    }

    public final boolean getRequireName() {
        return this.requireName;
    }

    public final void setRequireName(boolean requireName) {
        this.requireName = requireName;
    }

    public final boolean getBankVerification() {
        return bankVerification;
    }

    public final void setBankVerification(boolean bankVerification) {
        this.bankVerification = bankVerification;
    }

    public final ZipCodeSetting getZipCode() {
        return zipCode;
    }

    public final void setZipCode(ZipCodeSetting zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Static nested, unlike the settings classes in AppConfig, so it can be created without an
     * enclosing object. enable is final and has no setter, so changing it means building a new
     * instance.
     */
    public static final class ZipCodeSetting implements Serializable {
        private final boolean enable;

        public ZipCodeSetting(boolean enable) {
            this.enable = enable;
        }

        public final boolean getEnable() {
            return this.enable;
        }
    }

    /**
     * Arrays.asList returns a fixed-size list: add and remove throw UnsupportedOperationException,
     * while set still writes through. getFleetBin hands out this shared list itself, so such a
     * write is seen by every caller.
     */
    private static final List<String> FLEET_BIN = Arrays.asList("avisbudget", "avisyepay", "avispayment");

    public static final class PaymentGatewayCompanion {
        public final List<String> getFleetBin() {
            return FLEET_BIN;
        }

        /**
         * The private constructor means that, outside PaymentGateway, the only instance is
         * Companion, used as PaymentGateway.Companion.getFleetBin().
         */
        private PaymentGatewayCompanion() {
        }
    }

    /**
     * Companion object.
     */
    public static final PaymentGatewayCompanion Companion = new PaymentGatewayCompanion();
}
