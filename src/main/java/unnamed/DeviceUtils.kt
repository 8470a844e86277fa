/*
 * Gathers device facts: whether Play services is usable, a hardware identifier, the user's country
 * code, and whether the app's task is on top or one of its services is running. It also decrypts
 * Base64 text with AES. Each method stands alone and takes a Context where it needs a system
 * service. Apart from the fixed IV, nothing is kept between calls.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.nio.charset.Charset
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object DeviceUtils {
    /**
     * Used as the CBC initialization vector in decryptAes, so its UTF-8 bytes must be exactly 16
     * long, the AES block size, or cipher.init throws.
     */
    private val iv = "exampleiv1234567"

    fun isPlayServicesAvailable(context: Context): Boolean {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        return code == ConnectionResult.SUCCESS
    }

    @SuppressLint("HardwareIds")
    fun getDeviceIdOrSerial(context: Context): String {
        // Falls back from the IMEI to Build.SERIAL and then to a fixed error text, so the result
        // is never empty.
        var deviceId = getImei(context)
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId!!
        } else {
            deviceId = Build.SERIAL
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "Error getting deviceId"
            }
            return deviceId!!
        }
    }

    @SuppressLint("HardwareIds")
    private fun getImei(context: Context): String? {
        // Returns null when READ_PHONE_STATE is not granted, which sends the caller on to the
        // serial fallback.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            return tm.deviceId
        }

        return null
    }

    @SuppressLint("HardwareIds")
    fun getCountryCode(context: Context): String? {
        var tm: TelephonyManager? = null

        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        }

        // The country is resolved in order: first the region parsed from the SIM's own line
        // number, then the network's country ISO, then the default locale's country.
        var country: String? = null
        if (tm != null && !TextUtils.isEmpty(tm!!.getLine1Number())) {
            // A number made only of zeros carries no region
            if (!Regex("^0*$").matches(tm!!.getLine1Number())) {
                country = getRegionFromNumber(tm!!.getLine1Number())
            }
        }

        if (country == null) {
            if (tm != null) country = tm!!.networkCountryIso
            if (TextUtils.isEmpty(country)) {
                country = Locale.getDefault().country
            }
        }

        // Uppercases the result, so a network ISO such as "us" comes back as "US".
        return if (country != null) country!!.uppercase() else null
    }

    private fun getRegionFromNumber(number: String?): String? {
        if (number == null) return null
        val phoneUtil = PhoneNumberUtil.getInstance()
        val regionCode: String
        var phoneNumber: Phonenumber.PhoneNumber? = null
        try {
            // With a null default region, parsing only succeeds for numbers in international form
            // with a leading plus. Any other number throws NumberParseException and yields null.
            phoneNumber = phoneUtil.parse(number, null)
            regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber)
                    ?: return null
        } catch (ignored: NumberParseException) {
            return null
        }

        return regionCode
    }

    fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            // Looks only at the single top task, and any exception from the ActivityManager is
            // swallowed and reported as not in the foreground.
            val runningTask = am.getRunningTasks(1)
            if (runningTask.isEmpty())
                return false
            val cn = runningTask.get(0).topActivity
            if (cn?.packageName == context.packageName) {
                return true
            }
        } catch (e: Exception) {
        }

        return false
    }

    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches on both class name and package, so a service with the same class name in another
        // app does not count.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                if (context.packageName == service.service.packageName)
                    return true
            }
        }
        return false
    }

    fun decryptAes(enc: String, key: String): String? {
        try {
            var ivParameterSpec = IvParameterSpec(iv.toByteArray(Charset.forName("UTF-8")))
            val skeySpec = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
            // The text is Base64-decoded and then decrypted with the key's UTF-8 bytes, which must
            // be 16, 24 or 32 long. Any failure, such as a wrong key or bad padding, prints the
            // stack trace and returns null.
            val decryptedCharArray = cipher.doFinal(Base64.decode(enc, Base64.DEFAULT))
            return String(decryptedCharArray)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
