/*
 * Serializable price holding a charge flag, a currency ISO code and a numeric amount kept as text.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public final class PriceInfo implements Serializable {
    private boolean charge;

    public final boolean getCharge () {
        return charge;
    }

    public final void setCharge (boolean charge) {
        this.charge = charge;
    }

    /**
     * Has no setter; only getValue reads it, and it hands back a double.
     */
    private String value;

    private String currencyISO;

    public final String getCurrencyISO () {
        return currencyISO;
    }

    public final void setCurrencyISO (String currencyISO) {
        this.currencyISO = currencyISO;
    }

    /**
     * returns the string value as a double, or 0 when it is empty
     */
    public final double getValue () {
        // TextUtils.isEmpty is true for both null and "", giving 0.0; otherwise "12.50" parses to
        // 12.5, and non-numeric text such as "abc" throws NumberFormatException.
        return TextUtils.isEmpty(value)?0.:Double.parseDouble(value);
    }
}
