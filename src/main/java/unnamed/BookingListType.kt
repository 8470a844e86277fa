package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of [Booking].
 */
class BookingListType : TypeToken<List<Booking?>?>()
