/*
 * Supplies the fare screen with three strings: an image URL prefix taken from the repository, and
 * a currency ISO code and a distance unit read from the booking result currently held by the
 * shared booking state. Both lookups walk the result's JSON one step at a time. Both fall back to
 * "USD" or "mi" when a step is null.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;

public final class FareInfoPresenter  extends BasePresenter<ReceiptContract.View2>  implements  ReceiptContract.Presenter{


	@Inject
	public FareInfoPresenter(
		BookingStateHolder tripViewModel,
		BookRepository repository
	) {
		super();
		this.tripViewModel = tripViewModel;
		this.repository = repository;
	}

	private final BookingStateHolder tripViewModel;
	private final BookRepository repository;

	/**
	 * Returns the repository's avatar URL as is; the fare fragment joins it to each vehicle's icon
	 * path to build the image address.
	 */
	@Override
	public String getTitle(){

		return repository.getAvatarUrl();
	}

	@Override
	public String getSubtitle(){
		String currencyIso;


		// Reads whatever value the booking result holder has at this moment; the cast expects a
		// VehicleTypeCatalog, so a value of another type throws ClassCastException.
		VehicleTypeCatalog resultData = (VehicleTypeCatalog) tripViewModel.getBookingResultLiveData().getValue();
        if (resultData !=null){

            if (resultData.getCurrency() !=null ){
                // The currency element must be a JSON object, because Gson's getAsJsonObject
                // throws on anything else; for example {"iso":"EUR"} yields "EUR".
                JsonObject jsonElement = resultData.getCurrency().getAsJsonObject();
                if (jsonElement != null){
                    JsonElement isoElement = jsonElement.get("iso");

                    if (isoElement != null ){
                        currencyIso =  isoElement .getAsString();
                        if (currencyIso != null){
                            return currencyIso;
                        }else{
                            return "USD";
                        }
                    }
                }
            }
        }
        return "USD";
	}

	@Override
	public String getButtonLabel(){

        VehicleTypeCatalog resultData = (VehicleTypeCatalog) tripViewModel.getBookingResultLiveData().getValue();
        if (resultData !=null){

            if (resultData.getInfo() !=null ){
                // The unit is the second element of the info array, so [x, "km"] yields "km". The
                // array must hold at least two elements, since JsonArray.get throws on a shorter
                // one.
                JsonArray jsonElement = resultData.getInfo().getAsJsonArray();
                if (jsonElement != null){
                    JsonElement isoElement = jsonElement.get(1);
                    if (isoElement != null ){
                        if (isoElement.getAsString() != null){
                            return isoElement .getAsString();
                        }else{
                            return "mi";
                        }

                    }
                }
            }
        }
        return "mi";
	}

}
