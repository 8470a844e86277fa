/*
 * An input field for card expiry dates in MM/YY form. Input is capped at five characters, and a
 * nested TextWatcher pads a single leading month digit of 2 or more with a zero and adds the slash
 * after two characters. validDateFields parses the text back into a month and a four-digit year,
 * and expDate and expDateYear are both derived from it. Once the text reaches five characters the
 * field asks its listener to move focus. The listener must be set through setFullTextListener
 * first; until then the lateinit read throws and the exception is swallowed.
 */
package com.mivitra.lib.ui.payment

import android.content.Context
import android.support.annotation.IntRange
import android.support.annotation.Size
import android.support.annotation.VisibleForTesting
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import java.util.Calendar
import java.util.Locale
import unnamed.CardInputListener as ExpiryListener
import unnamed.ZeroWidthSpan

internal class MonthYearEditText : AppCompatEditText {
    /**
     * Five characters fit exactly "MM/YY": two month digits, the slash and two year digits.
     */
    private val maxLength: Int = 5
    internal lateinit var listener: ExpiryListener

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Strips every slash, splits the rest into month and year parts, and returns [month,
     * fullYear]. It returns null when the month is outside 1..12, the year part is not exactly two
     * characters, or either part is not numeric. Example: "07/25" becomes "0725", then
     * ["07","25"], then [7, 2025] during the 2000s.
     */
    @get:Size(value = 2)
    val validDateFields: IntArray?
        get() {
            val result = IntArray(2)
            val rawExpirationDate = Regex("/").replace(text.toString(), "")
            val dateComponents = splitDateParts(rawExpirationDate)
            try {
                result[0] = Integer.parseInt(dateComponents[0])
                // The length check runs before the year is parsed, so a partial entry such as "1"
                // (year part "") returns null here rather than through the NumberFormatException
                // path.
                if (result[0] !in 1..12 || dateComponents[1].length != 2) return null
                result[1] = toFullYear(Integer.parseInt(dateComponents[1]))
            } catch (e: NumberFormatException) {
                return null
            }

            return result
        }

    /**
     * validDateFields returns either a two-element array or null, so this yields the same value.
     */
    val expDate: IntArray?
        get() {
            val date = validDateFields
            return if (date?.size == 2) date else null
        }

    /**
     * The year passed to the format is the four-digit year, and %02d is only a minimum width, so
     * month 7 and year 2025 give "07/2025".
     */
    val expDateYear: String?
        get() {
            val date = validDateFields
            return if (date?.size == 2) {
                String.format(Locale.US, "%02d/%02d", date[0], date[1])
            } else null
        }


    private val string: String
        get() {
            return text?.toString() ?: ""
        }

    fun setFullTextListener(listener: ExpiryListener) {
        this.listener = listener
    }

    /**
     * Runs on every change. Any exception is ignored, including the one raised while listener is
     * still uninitialised.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        try {
            if (text.length == maxLength) listener.moveFocus(1)
        } catch (e: Exception) {
        }

    }

    /**
     * Called from each constructor, so every instance gets the same input type, length filter and
     * watcher.
     */
    private fun initView() {
        inputType = InputType.TYPE_CLASS_DATETIME
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        addTextChangedListener(ExpiryTextWatcher())
    }


    /**
     * The first two characters become the month and the remainder becomes the year. A string
     * shorter than two characters becomes the whole month, with an empty year.
     */
    private fun splitDateParts(@Size(max = 4) rawExpirationDate: String): Array<String> {
        val result = arrayOf("","")
        if (rawExpirationDate.length >= 2) {
            result[0] = rawExpirationDate.substring(0, 2)
            result[1] = rawExpirationDate.substring(2)
        } else {
            result[0] = rawExpirationDate
            result[1] = ""
        }
        return result
    }

    @IntRange(from = 1000, to = 9999)
    fun toFullYear(@IntRange(from = 0, to = 99) twoDigitYear: Int): Int {
        val instance = Calendar.getInstance()
        return toFullYearFor(twoDigitYear, instance)
    }

    /**
     * Takes the century from the calendar's year and shifts it by one across an 80/20 window. In
     * 2095, year 05 becomes 2105. In 2005, year 95 becomes 1995. In 2025, year 30 becomes 2030.
     */
    @VisibleForTesting
    @IntRange(from = 1000, to = 9999)
    fun toFullYearFor(@IntRange(from = 0, to = 99) twoDigitYear: Int, calendar: Calendar): Int {
        var currentFullYear = calendar.get(Calendar.YEAR)
        var currentFirstTwoDigit = currentFullYear / 100
        val currentTwoDigit = currentFullYear % 100
        if (currentTwoDigit > 80 && twoDigitYear < 20) {
            currentFirstTwoDigit++
        } else if (currentTwoDigit < 20 && twoDigitYear > 80) {
            currentFirstTwoDigit--
        }
        currentFullYear = currentFirstTwoDigit * 100 + twoDigitYear
        return currentFullYear
    }

    /**
     * Reformats only when the latest change grew the text, so deleting the slash does not bring it
     * straight back. The edits made in afterTextChanged call back into this watcher, which updates
     * inserting again.
     */
    private class ExpiryTextWatcher : TextWatcher {
        private var inserting: Boolean = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Typing one character gives count 1 and before 0, so inserting is true; a backspace
            // gives count 0 and before 1, so it is false.
            inserting = count > before
        }

        override fun afterTextChanged(s: Editable) {
            // No month starts with 2 to 9 as a first digit, so typing "5" becomes "05". That
            // result then has length 2, which leads to "05/".
            if (inserting && s.length == 1 && Character.getNumericValue(s[0]) >= 2) {
                prefixZeroMonth(s)
            }
            // After two characters with no slash, one is appended, so "12" becomes "12/".
            if (inserting && s.length == 2 && !containsSlash(s)) {
                s.append('/')
            }
            if (inserting) {
                // Typing a slash right after the automatic one turns "12//" into "12/".
                collapseDoubleSlash(s)
            }

            // Gives each slash a ZeroWidthSpan exactly once; the check prevents spans from
            // stacking on repeated passes.
            var i = 0
            val length = s.length
            while (i < length) {
                if ('/' == s[i] && !hasSlashSpanAt(i, s)) {
                    addSlashSpan(i, s)
                }
                i++
            }
        }

        private fun containsSlash(s: Editable): Boolean {
            return s.toString().contains("/")
        }

        private fun hasSlashSpanAt(i: Int, s: Editable): Boolean {
            val existingSpans = s.getSpans(i, i + 1, ZeroWidthSpan::class.java)
            return existingSpans.isNotEmpty()
        }

        private fun addSlashSpan(i: Int, s: Editable) {
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the span,
            // so the span covers only the slash.
            s.setSpan(ZeroWidthSpan(1), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        private fun prefixZeroMonth(s: Editable) {
            val digitChar = s[0]
            // Replaces the digit with "0" and then appends it, so "7" becomes "07".
            s.replace(0, 1, "0").append(digitChar)
        }

        private fun collapseDoubleSlash(s: Editable) {
            // Only the first "//" is collapsed in each call.
            val slashIndex = s.toString().indexOf("//")
            if (slashIndex != -1) {
                s.replace(slashIndex, slashIndex + 2, "/")
            }
        }
    }
}
