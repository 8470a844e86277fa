/*
 * Carries one fare quote as plain mutable fields: vehicle type and route text, separate fee
 * amounts, a minimum fare, two flags, a currency code, a rate type and a list of service packages.
 * Each accessor reads or writes one field with no checks or arithmetic, so any total or choice
 * between basic and minimum fare is left to callers. Being Serializable, it can be passed whole,
 * together with its ServicePackage list, wherever Java serialization is used.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class FareDetails implements Serializable {
  private String vehicleType;
  
  private String route;
  
  private double basicFare;
  
  private double airportFee;
  
  private double tollFee;
  
  private double bookingFee;
  
  private double etaFare;
  
  private double meetDriverFee;
  
  private double otherFees;
  
  private double promoAmount;
  
  private double rushHourFee;
  
  private double tax;
  
  private double techFee;
  
  private double tip;
  
  private double minFare;
  
  /**
   * normalFare and min are separate flags; no setter here keeps them consistent with each other or
   * with minFare.
   */
  private boolean normalFare;
  
  private boolean min;
  
  private String currencyISO;
  
  /**
   * Starts at -1 rather than Java's default 0, so a FareDetails whose typeRate was never set reads
   * back -1 and can be told apart from one that stored 0.
   */
  private int typeRate = -1;
  
  /**
   * The getter and setter hand this ArrayList reference through without copying, so edits a caller
   * makes to the returned list change this quote's packages.
   */
  private ArrayList<ServicePackage> packages;
  
  public final double getBasicFare() {
    return this.basicFare; 
  }
  
  public final void setBasicFare(double value) {
    this.basicFare = value; 
  }
  
  public final double getAirportFee() {
    return this.airportFee; 
  }
  
  public final void setAirportFee(double value) {
    this.airportFee = value; 
  }
  
  public final double getTollFee() {
    return this.tollFee; 
  }
  
  public final void setTollFee(double value) {
    this.tollFee = value; 
  }
  
  public final double getBookingFee() {
    return this.bookingFee; 
  }
  
  public final void setBookingFee(double value) {
    this.bookingFee = value; 
  }
  
  public final double getEtaFare() {
    return this.etaFare; 
  }
  
  public final void setEtaFare(double value) {
    this.etaFare = value; 
  }
  
  public final double getMeetDriverFee() {
    return this.meetDriverFee; 
  }
  
  public final void setMeetDriverFee(double value) {
    this.meetDriverFee = value; 
  }
  
  public final double getOtherFees() {
    return this.otherFees; 
  }
  
  public final void setOtherFees(double value) {
    this.otherFees = value; 
  }
  
  public final double getPromoAmount() {
    return this.promoAmount; 
  }
  
  public final void setPromoAmount(double value) {
    this.promoAmount = value; 
  }
  
  public final double getRushHourFee() {
    return this.rushHourFee; 
  }
  
  public final void setRushHourFee(double value) {
    this.rushHourFee = value; 
  }
  
  public final double getTax() {
    return this.tax; 
  }
  
  public final void setTax(double value) {
    this.tax = value; 
  }
  
  public final double getTechFee() {
    return this.techFee; 
  }
  
  public final void setTechFee(double value) {
    this.techFee = value; 
  }
  
  public final double getTip() {
    return this.tip; 
  }
  
  public final void setTip(double value) {
    this.tip = value; 
  }
  
  public final double getMinFare() {
    return this.minFare; 
  }
  
  public final void setMinFare(double value) {
    this.minFare = value; 
  }
  
  public final boolean getNormalFare() {
    return this.normalFare; 
  }
  
  public final void setNormalFare(boolean value) {
    this.normalFare = value; 
  }
  
  public final boolean getMin() {
    return this.min; 
  }
  
  public final void setMin(boolean value) {
    this.min = value; 
  }
  
  public final String getRoute() {
    return this.route; 
  }
  
  public final void setRoute(String value) {
    this.route = value; 
  }
  
  public final String getCurrencyISO() {
    return this.currencyISO; 
  }
  
  public final void setCurrencyISO(String value) {
    this.currencyISO = value; 
  }
  
  public final String getVehicleType() {
    return this.vehicleType; 
  }
  
  public final void setVehicleType(String value) {
    this.vehicleType = value; 
  }
  
  public final int getTypeRate() {
    return this.typeRate; 
  }
  
  public final void setTypeRate(int value) {
    this.typeRate = value; 
  }
  
  public final ArrayList<ServicePackage> getPackages() {
    return this.packages; 
  }
  
  public final void setPackages(ArrayList<ServicePackage> value) {
    this.packages = value; 
  }
}
