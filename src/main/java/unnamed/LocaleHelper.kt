package unnamed

import java.util.Locale

/**
 * The countries offered for a card's billing address: every ISO country's name in the device's
 * language, sorted.
 */
class LocaleHelper private constructor() {

    fun getCountries(): List<String> {
        // sorted() orders names by code point, not by the device locale's collation.
        return Locale.getISOCountries().map { Locale("", it).displayCountry }.sorted()
    }

    companion object {
        val instance = LocaleHelper()
    }
}
