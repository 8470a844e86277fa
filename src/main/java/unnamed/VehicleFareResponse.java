/*
 * Vehicle fare data: maximum passenger and luggage counts plus a FareInfo holding a list of
 * CurrencyFee entries with starting, minimum, per-distance and per-minute fees. The static
 * Companion builds an instance by turning any object into text with toString and parsing that text
 * as JSON with Gson. All numbers are boxed, so values missing from the JSON stay null instead of
 * 0.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleFareResponse implements Serializable {
	/**
	 * Built once with a null marker; callers reach create through this field.
	 */
	public static final VehicleFareFactory Companion = new VehicleFareFactory(null);

	private Integer maxPassengers;

	public final Integer getMaxPassengers () {
		return maxPassengers;
	}

	public final void setMaxPassengers (Integer maxPassengers) {
		this.maxPassengers = maxPassengers;
	}

	private Integer maxLuggages;

	public final Integer getMaxLuggages () {
		return maxLuggages;
	}

	public final void setMaxLuggages (Integer maxLuggages) {
		this.maxLuggages = maxLuggages;
	}

	private FareInfo fare;

	public final FareInfo getFare () {
		return fare;
	}

	public final void setFare (FareInfo fare) {
		this.fare = fare;
	}

	public final class CurrencyFee implements Serializable {
		/**
		 * Each fee is a boxed Double; unboxing a missing one throws NullPointerException.
		 */
		private Double minReservation;

		public final Double getMinReservation () {
			return minReservation;
		}

		public final void setMinReservation (Double minReservation) {
			this.minReservation = minReservation;
		}

		private Double minNow;

		public final Double getMinNow () {
			return minNow;
		}

		public final void setMinNow (Double minNow) {
			this.minNow = minNow;
		}

		private Double feePerMinute;

		public final Double getFeePerMinute () {
			return feePerMinute;
		}

		public final void setFeePerMinute (Double feePerMinute) {
			this.feePerMinute = feePerMinute;
		}

		private Double feeAfterSecondDistance;

		public final Double getFeeAfterSecondDistance () {
			return feeAfterSecondDistance;
		}

		public final void setFeeAfterSecondDistance (Double feeAfterSecondDistance) {
			this.feeAfterSecondDistance = feeAfterSecondDistance;
		}

		private Double feeSecondDistance;

		public final Double getFeeSecondDistance () {
			return feeSecondDistance;
		}

		public final void setFeeSecondDistance (Double feeSecondDistance) {
			this.feeSecondDistance = feeSecondDistance;
		}

		private Double feeFirstDistance;

		public final Double getFeeFirstDistance () {
			return feeFirstDistance;
		}

		public final void setFeeFirstDistance (Double feeFirstDistance) {
			this.feeFirstDistance = feeFirstDistance;
		}

		private Double startingReservation;

		public final Double getStartingReservation () {
			return startingReservation;
		}

		public final void setStartingReservation (Double startingReservation) {
			this.startingReservation = startingReservation;
		}

		private Double startingNow;

		public final Double getStartingNow () {
			return startingNow;
		}

		public final void setStartingNow (Double startingNow) {
			this.startingNow = startingNow;
		}

		private String currencyISO;

		public final String getCurrencyISO () {
			return currencyISO;
		}

		public final void setCurrencyISO (String currencyISO) {
			this.currencyISO = currencyISO;
		}
	}

	public final class FareInfo implements Serializable {
		/**
		 * Each entry carries its own currencyISO; no lookup by currency exists here, so callers
		 * scan the list to find a currency.
		 */
		private List<CurrencyFee> feesByCurrencies;

		public final List<CurrencyFee> getFeesByCurrencies () {
			return feesByCurrencies;
		}

		public final void setFeesByCurrencies (List<CurrencyFee> feesByCurrencies) {
			this.feesByCurrencies = feesByCurrencies;
		}
	}

	public static final class VehicleFareFactory  {
		public final VehicleFareResponse create (Object any) {
			// Throws at once when any is null.
			Intrinsics.checkParameterIsNotNull(any, "any");
			// any.toString() must yield JSON text: the text {"maxPassengers":4} gives
			// maxPassengers 4 and fare null, and malformed text makes Gson throw. A new Gson is
			// built on each call.
			Object fromJson = new Gson().fromJson(any.toString(), VehicleFareResponse.class);
			// Gson returns null for empty text, and this check turns that into an exception rather
			// than a null result.
			Intrinsics.checkExpressionValueIsNotNull(fromJson, "Gson().fromJson(any.toSt\u2026riceResponse::class.java)");
			return (VehicleFareResponse) fromJson;
		}

		/**
		 * Private no-argument constructor; the public one below takes a DefaultConstructorMarker
		 * only to reach it and ignores the marker.
		 */
		private VehicleFareFactory () {
		}

		public VehicleFareFactory (DefaultConstructorMarker marker) {
			this();
		}
	}
}
