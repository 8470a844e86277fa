/*
 * Parses one comma-separated line into a country's name, ISO code, dialling code and optional
 * priority, and looks up its flag drawable by the index mNum.
 */
package unnamed

import android.content.res.Resources
import java.io.Serializable
import java.util.Locale

class Country(str: String, mNum: Int) : Serializable {
    var mName: String? = null
    var mCountryISO: String? = null
    var mCountryCode: Int = 0
    var mCountryCodeStr: String? = null
    var mNum: Int = 0
    var mPriority: Int = 0

    init {
        // Format: name,ISO,code[,priority]; trailing empty fields are dropped
        val data = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        mName = data[0]
        mCountryISO = data[1]
        // A code field of 44 gives mCountryCode 44 and mCountryCodeStr "+44". A non-numeric field
        // throws NumberFormatException, and fewer than three fields throws an index error.
        mCountryCode = Integer.parseInt(data[2])
        mCountryCodeStr = "+" + data[2]
        this.mNum = mNum
        if (data.size > 3) {
            mPriority = Integer.parseInt(data[3])
        }
    }

    fun getResId(resource: Resources): Int {
        // mNum 7 gives "f007"; getIdentifier returns 0 when no such drawable exists.
        val drawableName = String.format(Locale.US, "f%03d", mNum)
        return resource.getIdentifier(drawableName, "drawable", "com.mivitra.barg")
    }

    override fun equals(other: Any?): Boolean {
        if (other is Country) {
            // Two countries are equal when both ISO code and "+code" match. Hashing the ISO code
            // alone stays consistent with this.
            if (mCountryISO == other.mCountryISO && mCountryCodeStr == other.mCountryCodeStr)
                return true
        }
        return false
    }

    override fun hashCode(): Int {
        return mCountryISO?.hashCode() ?: 0
    }
}
