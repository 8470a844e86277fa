/*
 * Describes a service package by id, name, type, duration, covered distance, value and a list of
 * per-currency fee entries. isDaily tests the type text, feeByCurrencies picks the fee entry for a
 * currency code, and equals and hashCode treat two packages as the same by id alone. The nested
 * FeeByCurrency exposes its currency code, base fee, extra duration and extra distance through
 * getters only.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServicePackage implements Serializable {
  private String _id;
  
  private String name;
  
  private String type;
  
  private double duration;
  
  private double coveredDistance;
  
  private double value;
  
  private List<FeeByCurrency> feesByCurrencies;
  
  public final String get_id() {
    return this._id; 
  }
  
  public final void set_id(String id) {
    this._id = id; 
  }
  
  public final String getName() {
    return this.name; 
  }
  
  public final void setName(String name) {
    this.name = name; 
  }
  
  public final String getType() {
    return this.type; 
  }
  
  public final void setType(String type) {
    this.type = type; 
  }
  
  public final double getDuration() {
    return this.duration; 
  }
  
  public final void setDuration(double duration) {
    this.duration = duration; 
  }
  
  public final double getCoveredDistance() {
    return this.coveredDistance; 
  }
  
  public final void setCoveredDistance(double coveredDistance) {
    this.coveredDistance = coveredDistance; 
  }
  
  public final double getValue() {
    return this.value; 
  }
  
  public final void setValue(double value) {
    this.value = value; 
  }
  
  /**
   * Compares with "day" ignoring case, so "Day" or "DAY" also count as daily; a null type throws
   * instead of returning false.
   */
  public final boolean isDaily() {
    String type = this.type;
    if (type == null)       Intrinsics.throwNpe();  return StringsKt.equals("day", type, true);
  }
  
  // Falls back to an empty fee entry when no currency matches.
  public final FeeByCurrency feeByCurrencies(String currencyISO) {
    // A null fee list throws rather than falling back. Otherwise the first entry whose code equals
    // currencyISO wins, so with entries USD, EUR, EUR a request for "EUR" returns the first EUR
    // entry.
    List<FeeByCurrency> feesByCurrencies = this.feesByCurrencies;
    if (feesByCurrencies == null)       Intrinsics.throwNpe();
    for (FeeByCurrency fee : feesByCurrencies) {
      if (Intrinsics.areEqual(currencyISO, fee.getCurrencyISO()))
        return fee; 
    } 
    return new FeeByCurrency();
  }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ServicePackage) {
            // Only _id is compared, and hashCode likewise rests on _id alone, so two packages
            // with the same id but different names are equal and hash alike in sets and maps.
            return Intrinsics.areEqual(((ServicePackage) other)._id, this._id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null _id hashes to 0, and two packages that both have a null _id also count as equal.
        return this._id != null ? this._id.hashCode() : 0;
    }

    /**
     * Declared as a non-static inner class, so each instance keeps a reference to its enclosing
     * ServicePackage, and serializing a fee entry serializes that package along with it.
     */
    public final class FeeByCurrency  implements  Serializable{

    private String currencyISO;

    public final String getCurrencyISO() {
        return this.currencyISO;
    }

    private double extraDuration;

    public final double getExtraDuration() {
        return this.extraDuration;
    }

    private double basedFee;

    public final double getBasedFee() {
        return this.basedFee;
    }

    private double extraDistance;

    public final double getExtraDistance() {
        return this.extraDistance;
    }
  }
}
