/*
 * Describes a promotion code and renders its discount as display text. A discount is a percentage
 * or an amount, held either as one flat value or as a list of values per currency. getAllValue and
 * getValue compare the type without regard to case and choose the source; blank amounts count as
 * zero, and amounts are passed to CardMaskFormatter.CurrencyFormatter. Equality rests on the
 * promotion code alone.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Promotion implements Serializable{
    private String _id;
    private String fleetId;
    private String promotionCode;
    private String promoCodeId;
    private String type;
    /**
     * Flat discount, read by getValue only when valueByCurrencies is null.
     */
    private String value;
    private String validFrom;
    private String createdDate;
    private String validTo;
    private String notes;
    private String userId;
    private String currencyISO;
    /**
     * Per-currency discounts; when this list is present it takes precedence over value.
     */
    private List<PromotionValue> valueByCurrencies;

    public final String get_id() {
        return _id;
    }

    public final void set_id(String value) {
        this._id = value;
    }

    public final String getFleetId() {
        return fleetId;
    }

    public final void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    /**
     * Private; callers outside the class use setPromoCode, which writes the same field.
     */
    private final void setPromotionCode(String value) {
        this.promotionCode= value;
    }

    public final String getPromotionCode() {
        return promotionCode;
    }

    public final String getPromoCodeId() {
        return promoCodeId;
    }

    public final void setPromoCodeId(String value) {
        this.promoCodeId = value;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String value) {
        this.type = value;
    }

    public final String getValidFrom() {
        return validFrom;
    }


    public final void setValidFrom(String value) {
        this.validFrom = value;
    }

    public final String getCreatedDate() {
        return createdDate;
    }

    public final void setCreatedDate(String value) {
        this.createdDate = value;
    }

    public final String getValidTo() {
        return validTo;
    }

    public final void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public final String getNotes() {
        return notes;
    }

    public final void setNotes(String value) {
        this.notes = value;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String value) {
        this.userId = value;
    }

    public final String getAllValue() {
        List values = new ArrayList();
        if(this.valueByCurrencies != null){
            // With a currency list present, a null type throws a null-pointer exception through
            // the Kotlin runtime before any comparison.
            if(this.type == null){
                Intrinsics.throwNpe();
            }
            // a percent promotion has a single value for all currencies
            if(StringsKt.equals("Percent", this.type, true) && !this.valueByCurrencies.isEmpty()){
                // Only the first entry is read, so an entry value of "15" yields "15%".
                return this.valueByCurrencies.get(0).getValue() + "%";
            }

            // Only an Amount type formats and collects entries. Any other type adds nothing, so
            // the result is an empty string, as it also is when the list is null.
            for (PromotionValue m : this.valueByCurrencies) {
                if(StringsKt.equals("Amount", this.type, true)) {
                    // A null or empty value counts as 0, so the entry still appears. For example,
                    // entries USD "10" and EUR "" give the USD form of 10.0 and the EUR form of
                    // 0.0 joined by ", ". A non-numeric value makes parseDouble throw.
                    String amount = m.getValue()==null||m.getValue().isEmpty()?"0":m.getValue();
                    values.add(CardMaskFormatter.CurrencyFormatter.format(m.getCurrencyISO(), Double.parseDouble(amount)));
                }
            }
        }

        String join = TextUtils.join(", ",values);
        return join;
    }

    public final String getValue(String currencyISO) {
        String amount;
        if(this.valueByCurrencies != null){
            if(this.type == null){
                Intrinsics.throwNpe();
            }
            // Here the Percent case ignores currencyISO and reads the first entry, throwing if
            // that entry's value is null.
            if(StringsKt.equals("Percent", this.type, true) && !this.valueByCurrencies.isEmpty()){
                String percent = this.valueByCurrencies.get(0).getValue();
                if(percent == null){
                    Intrinsics.throwNpe();
                }
                return percent + "%";
            }
            // Any type other than Percent reaches this loop, which matches on currency with
            // null-safe equality; the first match wins.
            for (PromotionValue m : this.valueByCurrencies)
                if(Intrinsics.areEqual(currencyISO, m.getCurrencyISO())) {
                    amount = m.getValue() == null || m.getValue().isEmpty() ? "0" : m.getValue();
                    return CardMaskFormatter.CurrencyFormatter.format(m.getCurrencyISO(), Double.parseDouble(amount));
                }
        }else{
            // Without a currency list the flat value is used, and a null type still throws.
            if(this.type == null){
                Intrinsics.throwNpe();
            }
            if(StringsKt.equals("Percent", this.type, true)){
                if(this.value == null){
                    Intrinsics.throwNpe();
                }
                return this.value+"%";
            }
            // A blank flat amount formats as zero in the requested currency.
            amount = this.value==null||this.value.isEmpty()?"0":this.value;
            return CardMaskFormatter.CurrencyFormatter.format(currencyISO, Double.parseDouble(amount));
        }
        // Reached only when the list holds no entry for currencyISO, including an empty list, and
        // gives a formatted 0.0.
        return CardMaskFormatter.CurrencyFormatter.format(currencyISO, 0.0);
    }

    public final void setPromoCode(String promoCode) {
        this.promotionCode = promoCode;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares promotionCode only, with null-safe equality, so two promotions whose codes are
        // both null are equal.
        return obj instanceof Promotion && Intrinsics.areEqual(this.promotionCode, ((Promotion)obj).promotionCode);
    }
    /**
     * Inner class, so each value entry holds a reference to its enclosing Promotion.
     */
    final class PromotionValue implements java.io.Serializable{
        private String value;
        private String currencyISO;

        public PromotionValue() {
        }

        public final String getValue() {
            return value;
        }
        public final void setValue(String value) {
            this.value = value;
        }

        public final String getCurrencyISO() {
            return currencyISO;
        }

        public final void setCurrencyISO(String value) {
            this.currencyISO = value;
        }
    }
}
