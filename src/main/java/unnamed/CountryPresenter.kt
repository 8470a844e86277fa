/*
 * Runs a country picker and phone sign-in screen. It reads the country list from a bundled asset
 * on the io scheduler, fills an adapter and filters it by typed text. It picks a default country
 * from a cached choice, the device's line number, network ISO or locale, or resource values.
 * selectedCountry is shared by loading, picking and signIn, and signIn needs it to be set. A small
 * integer state, changed by the view callbacks, decides what isAvailable and isFormValid return.
 */
package unnamed

import io.reactivex.Single
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.SparseArray
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ralvalix.pegasus.data.source.QUpService
import com.mivitra.barg.R
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.Callable
import javax.inject.Inject
import org.json.JSONObject

class CountryPresenter
@Inject constructor(val repository: BookRepository, private val mSchedulerProvider: SchedulerProvider) : BasePresenter<SignInContract.View2>(), SignInContract.Presenter {

    private var countries: ArrayList<Country>? = null
    private var adapter: CountryAdapter? = null
    private var selectedCountry: Country? = null
    // Groups parsed countries by their code, so a region's calling code can be mapped back to
    // entries. Only readCountries fills it, and nothing clears it.
    private val countriesByCode = SparseArray<ArrayList<Country>>()
    private val phoneUtil = PhoneNumberUtil.getInstance()
    // Starts at 4. showRetry sets 2, onViewHidden sets 3, onViewDestroyed and handleAction set 1,
    // and onViewReady sets 4 again.
    private var state = 4

    override fun isFormValid(): Boolean {
        return state == 3 || state == 2
    }

    override fun getPermissions(): Array<String>? {
        return repository.recentSearches
    }

    override fun getScreenName(): String? {
        return repository.firstName
    }

    override fun getEmail(): String? {
        return repository.birthday
    }

    override fun attach(context: Context) {
        super.attach(context)
        prepare(context)
    }

    // Moves the state and reports whether it moved. From 1 it goes to 4 through onViewReady, and
    // from 2 or 3 it goes to 1 through onViewDestroyed. From 4 it stays put and returns false.
    override fun isAvailable(): Boolean {
        return when (state) {
            1 -> {
                onViewReady()
                true
            }
            2, 3 -> {
                onViewDestroyed()
                true
            }
            else -> false
        }
    }

    // Once a country is selected, later calls only keep the existing adapter. loadSelectedCountry
    // runs first so that a cached choice stops loadCountries from detecting one.
    fun prepare(context: Context) {
        if (adapter == null) {
            adapter = CountryAdapter(context)
        }
        if (selectedCountry != null) {
            return
        }
        loadSelectedCountry()
        loadCountries(context)
    }

    override fun onViewReady() {
        view?.showProgress()
        state = 4
    }

    fun showRetry() {
        view?.showVerificationForm()
        state = 2
    }

    override fun onViewDestroyed() {
        view?.openLogin()
        state = 1
    }

    override fun onViewHidden() {
        view?.hideProgress()
        state = 3
    }

    // Matches case-insensitive substrings of names and swaps the adapter contents on the ui
    // scheduler. An empty text matches every country, and nothing happens before the list has
    // loaded.
    override fun onEmailEntered(newText: String) {
        if (countries != null) {
            val disposable = Observable.fromIterable(countries!!)
                    .filter { country -> country.mName!!.uppercase().contains(newText.uppercase(), ignoreCase = false) }
                    .toList()
                    .observeOn(mSchedulerProvider!!.ui())
                    .subscribe(
                            Consumer { list -> adapter!!.clear();adapter!!.addAll(list) },
                            ErrorIgnorer)
            addDisposable(disposable)
        }
    }

    // Reads the asset off the ui thread, then on the ui scheduler swaps in the list and hands the
    // adapter to the view. When nothing is selected yet, it detects a default country.
    private fun loadCountries(context: Context) {
        val disposable = Single.fromCallable(Callable { readCountries(context) })
                .subscribeOn(mSchedulerProvider!!.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe { list ->
                    countries = ArrayList(list)
                    adapter!!.clear()
                    adapter!!.addAll(countries!!)
                    view?.navigateTo(adapter!!)
                    // Example: region "DE" gives code 49, and the first entry in that group with
                    // mPriority 0 is chosen. An unknown or null region gives code 0, which uses
                    // the resource default unless an entry has code 0.
                    if (selectedCountry == null) {
                        val region = detectDeviceCountry(context)
                        val phoneCode = phoneUtil.getCountryCodeForRegion(region)
                        val byCode = countriesByCode[phoneCode]
                        if (byCode != null) {
                            for (country in byCode) {
                                if (country.mPriority == 0) {
                                    selectedCountry = country
                                    break
                                }
                            }
                        } else {
                            val line = context.getString(R.string.country_line)
                            val cc = context.resources.getInteger(R.integer.country_num)
                            selectedCountry = Country(line, cc)
                        }
                    }

                    view?.showDialog(selectedCountry!!)
                }

        addDisposable(disposable)
    }

    // Builds one Country per line, numbered 0, 1, 2 in file order, and files each under its code.
    // Lines coded 1, 1 and 44 give [first, second] under 1 and [third] under 44. An IOException is
    // swallowed, and an empty list is returned.
    private fun readCountries(context: Context): ArrayList<Country> {
        val list = ArrayList<Country>(233)
        var reader: BufferedReader? = null
        try {
            val applicationContext = context.applicationContext
            val read = InputStreamReader(applicationContext.assets.open("countries.dat"), "UTF-8")
            reader = BufferedReader(read)
            var index = 0
            for (it in reader!!.readLines()) {
                val country = Country(it, index++)
                list.add(country)
                var byCode = countriesByCode[country.mCountryCode]
                if (byCode == null) {
                    byCode = ArrayList()
                    countriesByCode.put(country.mCountryCode, byCode)
                }
                byCode.add(country)
            }
        } catch (ignored: IOException) {
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (ignored: IOException) {
                }

            }
        }
        return list
    }

    private fun toCountryIso(str: String?): String? {
        str ?: return null
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // With no default region, only numbers written with a leading + and a country code
            // parse. Any other number throws and yields null.
            val number = phoneUtil.parse(str, null)
            phoneUtil.getRegionCodeForNumber(number)
        } catch (e: NumberParseException) {
            null
        }

    }

    // Detect country by using device specific information
    private fun detectDeviceCountry(context: Context): String? {
        // Telephony is read only when READ_PHONE_STATE is granted; otherwise detection goes
        // straight to the locale.
        val manager: TelephonyManager? =
                if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                } else null

        var result: String? = if (manager != null) {
            val str = manager.line1Number
            if (!TextUtils.isEmpty(str)) {
                // A line number made only of zeros counts as unknown and is not parsed.
                if (str.matches("^0*$".toRegex())) {
                    null
                } else {
                    toCountryIso(str)
                }
            } else null
        } else null
        // Only null falls through, so an empty network ISO is returned as is and the locale is not
        // tried.
        if (result == null) {
            result = manager?.networkCountryIso
            if (result == null) {
                val locale = context.resources.configuration.locale
                result = locale.country
            }
        }
        return result?.uppercase()
    }

    // Runs only when repository.allKeys has a first entry. The second entry holds a Country as
    // Gson JSON. It is rebuilt from name, ISO and code joined by commas, plus mNum, through the
    // same constructor that asset lines use.
    private fun loadSelectedCountry() {
        val keys = repository.allKeys
        if (keys[0] != null) {
            view?.requestPermissions2(keys)
            val _cacheCountry = keys[1]
            val gson = Gson()
            selectedCountry = gson.fromJson(_cacheCountry, Country::class.java)
            val cached = selectedCountry
            selectedCountry = Country(cached!!.mName + "," + cached.mCountryISO + "," + cached.mCountryCode, cached.mNum)
            view?.showDialog(selectedCountry!!)
        }
    }

    // The empty string makes onEmailEntered restore the full list before the choice is shown.
    override fun handleAction(country: Country) {
        selectedCountry = country
        onEmailEntered("")
        view?.showDialog(country)
        view?.openLogin()
        state = 1
    }

    // Any exception while building or sending the request is printed and swallowed. If
    // selectedCountry is null, this happens before onStart2, so nothing is sent.
    override fun signIn(phone: String, ime: String, regId: String, pin: String?) {
        try {
            val jsonObject = JSONObject()
            val jsonPhone = JSONObject()
            jsonPhone.put("country", selectedCountry!!.mCountryISO)
            jsonPhone.put("number", phone)
            jsonObject.put("phone", jsonPhone)
            jsonObject.put("fleetId", repository.country)
            jsonObject.put("deviceToken", regId)
            jsonObject.put("appType", "passenger")
            jsonObject.put("platform", "android")
            jsonObject.put("rv", "4.6.2700")
            jsonObject.put("appName", "example_p")
            jsonObject.put("ime", ime)
            jsonObject.put("verifyCode", pin)
            view?.onStart2()
            repository.initialize(jsonObject, object : AppConfigResponse2.RegisterCallback {
                override fun onRevision(currentRev: String) {
                    view?.onStop2()
                    val gson = Gson()
                    // The chosen country is saved as Gson JSON, with the phone number as the key.
                    val _cacheCountry = gson.toJson(selectedCountry)
                    repository.putString(phone, _cacheCountry)
                    val ctx = context!!
                    ctx.startService(Intent(context, QUpService::class.java))
                    // If currentRev is not older than the compared revision and there is no
                    // session, message 1 is shown. Otherwise a vehicle with an unedited profile is
                    // shown as an alert, and in all other cases submit is enabled.
                    if (!CurrencyFormatter.INSTANCE.isOlderThan(currentRev, "4.6.2700") && !repository.hasSession()) {
                        view?.showMessageId(1)
                    } else {
                        val userInfo = repository.vehicle
                        if (userInfo != null && !userInfo.editedProfile) {
                            view?.showAlert(userInfo)
                        } else view?.enableSubmitButton()
                    }
                }

                override fun onRegistered(response: AppConfigResponse2) {
                    view?.onStop2()
                    handleResponse(response)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Only the first grant result is checked, and only when nothing is cached. Clearing
    // selectedCountry lets prepare detect again, now that the line number may be readable.
    override fun onRequestPermissionsResult(context: Context, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (permissions.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                repository.allKeys[0] == null) {
            selectedCountry = null
            prepare(context)
        }
    }

    // Maps each return code to one view reaction, and codes not listed, such as 1 or 4, are
    // ignored. Code 14 stores dispatch and map through setStringIfNotSet before disabling submit.
    fun handleResponse(response: AppConfigResponse2) {
        val msg = response.msg
        when (response.returnCode) {
            -1, 0 -> view?.dismiss2()
            2 -> showRetry()
            3 -> view?.showForgotPassword()
            5 -> view?.hideKeyboard()
            6 -> view?.showPasswordError()
            7 -> view?.showMessageId(0)
            8 -> view?.showEmailError()
            10 -> view?.showErrorText(msg!!)
            12 -> view?.showNameError()
            14 -> {
                val responseInfo = response.info
                val dispatch = responseInfo!!.dispatch
                val map = responseInfo.map
                repository.setStringIfNotSet(dispatch!!, map!!)
                view?.disableSubmitButton()
            }
            else -> {
            }
        }
    }

    override fun signUp(newServer: String, fleetId: String, newServerLocation: String, clientID: String, clientSecret: String) {
        repository.saveAddress(newServer, fleetId, newServerLocation, clientID, clientSecret)
    }

    companion object
}
