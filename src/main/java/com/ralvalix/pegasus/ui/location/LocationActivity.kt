package com.ralvalix.pegasus.ui.location

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.EditText
import com.mivitra.barg.R
import dagger.Lazy
import dagger.android.AndroidInjector
import javax.inject.Inject
import unnamed.LocationPresenter
import unnamed.LocationTabsFragment
import unnamed.PlaceLocation
import unnamed.PresenterActivity
import unnamed.RouteInfo
import unnamed.replaceFragment

/**
 * Searches a place for the side of the route given by "searchType", near the route of "searchCase"
 * (RouteInfo). The text typed goes to the map provider's autocomplete (the map tab) or to the
 * server's place search (the other tab); the place chosen in either goes back to the caller as
 * "destination", with the "searchType" it was asked for.
 */
class LocationActivity : PresenterActivity<LocationPresenter>() {

    /**
     * FROM picks the pickup hint and TO the destination hint.
     */
    enum class SearchType { FROM, TO }

    @Inject
    @JvmField
    var locationFragment: Lazy<LocationTabsFragment>? = null

    @Inject
    @JvmField
    var searchType: SearchType? = null

    @Inject
    @JvmField
    var searchCase: RouteInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.location_act
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locationViewModel = presenter.locationViewModel
        // With no injected type, the search is for the pickup.
        locationViewModel.searchType = searchType ?: SearchType.FROM
        // The search starts on the map page (the tabs fragment reports the page chosen later).
        locationViewModel.searchActive.value = true
        val etSearch = findViewById<EditText>(R.id.etSearch)
        etSearch.setHint(if (locationViewModel.searchType == SearchType.FROM) R.string.enter_pick_up else R.string.enter_destination)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            replaceFragment(this, locationFragment!!.get(), R.id.contentFrame)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // An empty field sends no search.
                if (s.isNotEmpty()) search(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Either side's selection ends the screen. The returned "searchType" is the injected
        // value, not the FROM default set above, so it is null when none was injected.
        locationViewModel.fromSelected.observe(this, Observer { if (it == true) returnPlace(locationViewModel.fromPlace) })
        locationViewModel.toSelected.observe(this, Observer { if (it == true) returnPlace(locationViewModel.toPlace) })
    }

    /**
     * Autocomplete needs a place to search near (the route's pickup, else its destination); without
     * one, or on the server's tab, the server searches the text.
     */
    private fun search(text: CharSequence) {
        // Pickup wins over destination. geo is ordered [longitude, latitude]: for example,
        // [-73.98, 40.75] gives latitude 40.75 and longitude -73.98.
        val geo = (searchCase?.pickup ?: searchCase?.destination)?.geo
        // "route" only labels the Location's provider.
        val location = geo?.let { Location("route").apply { latitude = it[1]; longitude = it[0] } }
        // A null searchActive also counts as the map tab; only an explicit false turns the bias
        // off.
        val biasToLocation = location != null && presenter.locationViewModel.searchActive.value != false
        presenter.search(null, location, text, biasToLocation, true)
    }

    private fun returnPlace(place: PlaceLocation?) {
        // The place may be null; the caller reads it back under "destination".
        setResult(Activity.RESULT_OK, Intent().putExtra("searchType", searchType).putExtra("destination", place))
        finish()
    }

    /** Injects the tab pages with this screen's fragment injector. */
    fun getComponent(): AndroidInjector<Fragment> {
        return supportFragmentInjector()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
