/*
 * Gson type token for a List of PaymentGateway, which AddCardResponse uses to decode its clearance
 * houses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ClearanceHouseListType extends TypeToken<List<? extends PaymentGateway>> {
    ClearanceHouseListType() {
    }
}
