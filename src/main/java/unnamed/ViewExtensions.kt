package unnamed

import android.view.View

/**
 * The view and string helpers the Kotlin screens call as extensions; the view ones are UiUtils'
 * statics.
 */
fun View.makeVisible() = UiUtils.makeVisible(this)

/**
 * Both extensions only forward to UiUtils, so any change in behaviour belongs there.
 */
fun View.makeGone() = UiUtils.makeGone(this)

/** The text with its first character in upper case, e.g. "accepted" gives "Accepted". */
fun String.formatFirstCharacterUppercase(): String =
    if (isEmpty()) this else substring(0, 1).uppercase() + substring(1)
