package unnamed

import android.util.Patterns

/**
 * Tells whether a text is an e-mail address (Android's pattern); null or empty is not.
 */
object EmailValidator {
    fun isValid(email: CharSequence?): Boolean {
        // isNullOrEmpty narrows email to non-null, so the matcher never receives null.
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
