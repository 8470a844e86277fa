/*
 * Gson type token for a List of CreditCard, which AddCardResponse uses to decode its cards.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CardListType extends TypeToken<List<? extends CreditCard>> {
    CardListType() {
    }
}
