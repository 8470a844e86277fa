package unnamed

import com.mivitra.barg.R

/**
 * Card brands told apart by the number's first digits, with the lengths and digit groups of each.
 * fromNumber gives the first type whose pattern matches, UNKNOWN when none does; UNION_PAY has no
 * pattern: the server's UnionPay check sets it (applyCardType).
 */
enum class CardType(
    private val pattern: Regex?,
    val frontResource: Int,
    val minCardLength: Int,
    val maxCardLength: Int,
    val securityCodeLength: Int,
    val spaceIndices: IntArray
) {
    /**
     * Patterns need only the prefix, so a partly typed "4" already reads as VISA, while "2" alone
     * matches nothing.
     */
    VISA(Regex("^4\\d*"), R.drawable.ic_visa, 16, 16, 3, intArrayOf(4, 8, 12)),
    MASTERCARD(Regex("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)\\d*"), R.drawable.ic_master, 16, 16, 3, intArrayOf(4, 8, 12)),
    AMEX(Regex("^3[47]\\d*"), R.drawable.ic_amex, 15, 15, 4, intArrayOf(4, 10)),
    DINERS_CLUB(Regex("^(36|38|30[0-5])\\d*"), R.drawable.ic_diners, 14, 14, 3, intArrayOf(4, 10)),
    DISCOVER(Regex("^(6011|65|64[4-9])\\d*"), R.drawable.ic_discover, 16, 16, 3, intArrayOf(4, 8, 12)),
    JCB(Regex("^35\\d*"), R.drawable.ic_jcb, 16, 16, 3, intArrayOf(4, 8, 12)),
    /**
     * Having no pattern, UNION_PAY is never returned by fromNumber; 16 to 19 allows the longer
     * numbers.
     */
    UNION_PAY(null, R.drawable.ic_union, 16, 19, 3, intArrayOf(4, 8, 12)),
    /**
     * spaceIndices mark the gaps, e.g. 4, 8, 12 splits 16 digits into four groups of four.
     */
    UNKNOWN(null, 0, 16, 19, 3, intArrayOf(4, 8, 12));

    /** No security-code picture is among the resources. */
    val securityCodeResource: Int
        get() = 0

    companion object {
        fun fromNumber(number: String): CardType {
            // matches needs the whole string to fit, so a space or dash in number makes every
            // pattern fail and gives UNKNOWN; an empty number is UNKNOWN too.
            return values().firstOrNull { it.pattern?.matches(number) == true } ?: UNKNOWN
        }
    }
}
