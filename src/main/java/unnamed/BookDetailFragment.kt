/*
 * Shows one booking's detail screen: a map with pickup, destination and driver markers, a bottom
 * sheet holding a child fragment chosen by booking status, and dialogs for cancelling, editing the
 * driver note and calling. The booking is read fresh on every use through currentBook, which asks
 * the presenter for bookId and finishes the activity when none comes back. Presenter results
 * arrive through the View2 callbacks, and Otto bus events arrive through the @Subscribe methods:
 * driver positions, booking updates, cancellations, reconnects and receipts. Map drawing starts
 * only after initMap's onReady sets trackingEnabled. While paused, lastState blocks
 * setupBottomSheet, and onResume rebuilds the sheet and re-subscribes to the driver.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.annotation.DrawableRes
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.mivitra.barg.R
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import com.mivitra.mapprovider.map.QUpMap
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.android.synthetic.main.book_detail_frag.*
import org.json.JSONArray
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import unnamed.CancelBookingResponse as CancelResponse
import unnamed.CurrencyFormatter.INSTANCE as CurrencyFormatter
import unnamed.DateUtils.instance as DateUtils
import unnamed.NoteResponse as BookingNoteResponse

class BookDetailFragment @Inject constructor() :
    BaseMvpFragment<MyBookDetailContract.Presenter>(),
    MyBookDetailContract.View2 {
    @JvmField
    @field:Inject
    var bookId = String()
    /**
     * Set by updateCancelButton; while true the close button is visible, and closing or isLoading
     * also starts HomeActivity through openLogin.
     */
    private var cancelable = true
    /**
     * Marks the pickup for statuses 1 and 6 and the destination for status 2 (or status 3's
     * target); showShareDialog replaces its icon with a distance and duration bitmap.
     */
    private var routeMarker: MapMarker<Any>? = null
    /**
     * Created on the first driver position in showBook and moved by CarMarkerAnimator after that;
     * status 3 removes it, and status 5 reuses this field for the destination marker.
     */
    private var driverMarker: MapMarker<Any>? = null
    /**
     * Holds the first extra destination, and is set only in status 2 when the booking has extra
     * destinations.
     */
    private var extraDestMarker: MapMarker<Any>? = null
    /**
     * Read only by clearPolylines, which removes entries of either map provider's Polyline type.
     */
    private var polylines: ArrayList<Any>? = null
    /**
     * Assigned in setupBottomSheet; initMap's onReady reads its peekHeight, so if it is still null
     * the padding step throws and that exception is swallowed.
     */
    private var bottomSheet: BottomSheetBehavior<*>? = null
    private var carMarkerAnimator: CarMarkerAnimator? = null
    /**
     * Together with travelledDistance, this accumulates the driver's movement between route
     * requests in showBook; travelledDistance returns to 0 after each request.
     */
    private var lastLocation: Location? = null
    private var travelledDistance = 0.0
    /**
     * Scaled route length from showShareDialog; above 1000 m, showBook waits for 1000 m of driver
     * movement before asking for a new route, otherwise it waits for 100 m.
     */
    private var routeDistance = 0.0
    // 1 = resumed, 2 = paused
    private var lastState = -1
    /**
     * From MapInfo.ft; it multiplies both the route distance and the duration in showShareDialog,
     * e.g. 5000 m × 1.2 = 6000 m on the marker.
     */
    private var speedFactor = 1f
    /**
     * Number dialed by showEmptyState unless vehiclePhone is non-empty, which takes priority;
     * showCover may replace it with the first masked number.
     */
    private var driverPhone: String? = ""
    private var vehiclePhone: String? = ""
    /**
     * URL suffix that loadCarIcon appends to presenter.bookId to load the driver's car bitmap.
     */
    private var iconOnMap: String? = null
    /**
     * Note-editing dialog built in showWarning; it stays open after Apply until showAuthor cancels
     * it.
     */
    private var promoDialog: AlertDialog? = null
    /**
     * False until the map's onReady runs; it gates driver events in showBook and marker drawing in
     * setupBottomSheet, so nothing is drawn on a map that isn't ready.
     */
    var trackingEnabled = false

    override fun getLayoutId(): Int {
        return R.layout.book_detail_frag
    }

    /**
     * The map starts even when no booking is found; in that case currentBook has already finished
     * the activity and the close button and sheet are never wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // The !! throws if a saved bundle lacks "BookId"; onSaveInstanceState always writes
            // it.
            bookId = savedInstanceState.getString("BookId")!!
        }
        setHasOptionsMenu(true)
        initMap()
        val book = currentBook
        if (book != null) {
            // Closing finishes the activity in every case; it first opens home only when the
            // booking is cancelable.
            imv_close.setOnClickListener {
                if (cancelable) {
                    openLogin()
                }
                activity?.finish()
            }
            tv_book_id.text = bookId
            setupBottomSheet(book)
        }
    }

    private fun openLogin() {
        // Home is started only when this activity was not launched for a result, so a caller
        // waiting for a result gets control back directly.
        if (activity?.callingActivity == null) {
            activity?.startActivity(Intent(activity, HomeActivity::class.java))
        }
    }

    /**
     * On the first resume lastState is -1, so onViewCreated's setup isn't repeated; the bottom
     * sheet is rebuilt and the driver re-subscribed only when coming back from a pause.
     */
    override fun onResume() {
        super.onResume()
        map.resume()
        val previousState = lastState
        lastState = 1
        if (previousState == 2) {
            // Returning here skips the notification cancel below when the booking no longer
            // exists.
            val book = currentBook ?: return
            setupBottomSheet(book)
            subscribeDriver(book)
        }
        //clear notification for this
        val manager =
            activity!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the notification posted with tag "direct_tag" and this booking's numeric id.
        manager.cancel("direct_tag", Integer.parseInt(bookId))
    }

    override fun onPause() {
        super.onPause()
        map.suspend()
        // Makes setupBottomSheet a no-op until the next resume, so bus events that arrive while
        // paused cannot replace the bottom-sheet fragment.
        lastState = 2
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same "BookId" key that onViewCreated reads back.
        outState.putString("BookId", bookId)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("InflateParams")
    override fun showRating(priceInfo: PriceInfo?) {
        var title = getString(R.string.confirm_cancel_book)
        if (priceInfo != null && priceInfo.charge) {
            title = getString(
                R.string.confirm_cancel_book_charge,
                CurrencyFormatter.format(priceInfo.currencyISO, priceInfo.value)
            )
        }
        val view = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val dialog = UiUtils.createBottomSheetDialog(context!!)
        val tv_content_mess = view
            .findViewById<TextView>(R.id.tv_content_mess)
        val cancel_ok = view.findViewById<Button>(R.id.btnYes)
        val cancel_no = view.findViewById<Button>(R.id.btnNo)
        tv_content_mess.text = title
        cancel_ok.setText(R.string.keep_book)
        cancel_ok.setOnClickListener { view1: View? -> dialog.cancel() }
        cancel_no.setText(R.string.cancel_book)
        cancel_no.setOnClickListener { view1: View? ->
            dialog.cancel()
            startActivity(
                Intent(activity, CancelActivity::class.java)
                    .putExtra("BookId", bookId)
            )
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Returns true only when the booking is not cancelable; when it is cancelable, it first opens
     * home (subject to openLogin's calling-activity check) and returns false.
     */
    override fun isLoading(): Boolean {
        if (cancelable) {
            openLogin()
        }
        return !cancelable
    }

    /**
     * Opens BookUpdateActivity with type 1 under request code 104; onActivityResult handles only
     * 1025, so this result is ignored here.
     */
    override fun showMessage(id: String?) {
        activity?.let {
            val intent = Intent(it, BookUpdateActivity::class.java)
            intent.putExtra("BookId", id)
            intent.putExtra("type", 1)
            startActivityForResult(intent, 104)
        }
    }

    /**
     * Starts a destination search seeded with the current pickup and destination; the chosen place
     * comes back as request 1025 and is passed to presenter.handleIntent.
     */
    override fun showTitle(title: String?) {
        val book = currentBook
        if (book != null) {
            startActivityForResult(
                Intent(activity, LocationActivity::class.java)
                    .putExtra("searchType", LocationActivity.SearchType.TO)
                    .putExtra(
                        "searchCase",
                        RouteInfo(true, false, book.pickup, book.destination)
                    ), 1025
            )
        }
    }

    override fun showSubtitle(title: String?) {
        // The !! throws on a null title; only the positive answer calls openChapter for this
        // booking.
        activity?.let { UiUtils.showConfirmDialog(it, title!!, R.string.no, R.string.yes) { presenter!!.openChapter(bookId) } }
    }

    /**
     * Writes the new destination and etaTypeRate into the loaded Book and posts it as a
     * BookingHolder. onBookUpdated also receives this while subscribed and rebuilds the sheet when
     * updateStatus isn't -1. For status 2 (on the way to destination) it also moves or creates the
     * destination marker and requests a new route from the driver's position.
     */
    override fun showItem(destination: PlaceLocation, etaTypeRate: Int) {
        val book = currentBook
        if (book != null) {
            book.destination = destination
            book.etaTypeRate = etaTypeRate
            val bookingHolder = BookingHolder(book)
            eventBus?.post(bookingHolder)
            if (book.status == 2) {
                val sourceAddr: String = (driverMarker?.latitude.toString()) + "," + driverMarker?.longitude.toString()
                val geo = destination.geo ?: return
                if (routeMarker != null) {
                    // geo arrays are stored as [longitude, latitude], so index 1 is passed as
                    // latitude and index 0 as longitude here and in every marker built below.
                    routeMarker?.setPosition2(geo[1], geo[0])
                } else {
                    routeMarker = MapMarker.Builder<Any>()
                        .setLatitude(geo[1])
                        .setZIndex(R.drawable.ic_des)
                        .setLongitude(geo[0]).build()
                    val data = map.getMarkerData(routeMarker!!)
                    routeMarker!!.target = data
                }
                val listString = ArrayList<String>()
                listString.add(destination.latLngString)
                presenter!!.addTags(sourceAddr, listString.toTypedArray())
            }
        }
    }

    /**
     * Always stores both phones from the booking. When mapInfo is present, it also rebroadcasts
     * mapInfo and takes speedFactor and the car icon from it, loading the icon for statuses 1, 2
     * and 6. The first masked number replaces driverPhone only if it is non-empty, and in status 5
     * presenter.author is used instead.
     */
    override fun showCover(mapInfo: MapInfo?) {
        val book = currentBook
        if (book != null) {
            vehiclePhone = book.vhcPhone
            driverPhone = book.driverPhone
            if (mapInfo != null) {
                eventBus?.post(mapInfo)
                speedFactor = mapInfo.ft
                iconOnMap = mapInfo.iconOnMap
                when (book.status) {
                    1, 2 -> {
                        loadCarIcon(iconOnMap)
                    }
                    6 -> {
                        loadCarIcon(iconOnMap)
                    }
                }
                val maskedPhoneNumber = mapInfo.maskedPhoneNumber
                if (maskedPhoneNumber != null && maskedPhoneNumber.isNotEmpty() && !TextUtils.isEmpty(
                        maskedPhoneNumber[0]
                    )
                ) {
                    driverPhone = if (book.status == 5) {
                        presenter!!.author
                    } else {
                        maskedPhoneNumber[0]
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the destination search (1025) reaches the presenter, together with
        // the map's coverage flag for the chosen point.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode != 1025) {
            return
        }
        presenter!!.handleIntent(data, map.isInCoverage, bookId)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked; on a grant for request 102 the call is retried
        // through showEmptyState.
        if (permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 102) {
            showEmptyState()
        }
    }

    /**
     * Places a phone call. If there is no number, it shows a toast. If CALL_PHONE is missing, it
     * requests it under code 102 and returns, and onRequestPermissionsResult calls this method
     * again once permission is granted. Any exception, such as no app able to handle ACTION_CALL,
     * is printed and not rethrown.
     */
    override fun showEmptyState() {
        try {
            if (TextUtils.isEmpty(driverPhone)) {
                activity?.let { UiUtils.showNotificationToast(it, R.string.none_phone, false) }
                return
            }
            if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 102)
                return
            }
            startActivity(
                Intent(
                    Intent.ACTION_CALL,
                    Uri.parse(
                        if (!TextUtils.isEmpty(vehiclePhone)) "tel: $vehiclePhone" else "tel: $driverPhone"
                    )
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @SuppressLint("InflateParams")
    override fun showWarning(id: String?) {
        activity?.let { activity ->
            val book = currentBook
            if (book != null) {
                val builder: AlertDialog.Builder = UiUtils.createAlertDialogBuilder(activity)
                val inflater: LayoutInflater = layoutInflater
                val dialogView: View = inflater.inflate(R.layout.promo_add_dialog, null)
                val edtPromoCode = dialogView.findViewById<EditText>(R.id.edtPromoCode)
                edtPromoCode.hint = getString(R.string.notes_to_driver)
                edtPromoCode.setText(book.note)
                edtPromoCode.setSelection(edtPromoCode.text.length)
                val imv_clear = dialogView.findViewById<ImageButton>(R.id.imv_clear)
                val useBtn = dialogView.findViewById<Button>(R.id.btnApply)
                val cancelBtn = dialogView.findViewById<Button>(R.id.btnCancel)
                builder.setView(dialogView)
                promoDialog = builder.create()
                UiUtils.addAfterTextChangedListener(
                    edtPromoCode
                ) { s ->
                    useBtn.isEnabled = s.isNotEmpty()
                    if (s.isEmpty()) {
                        UiUtils.makeGone(imv_clear)
                    } else {
                        UiUtils.makeVisible(imv_clear)
                    }
                }
                useBtn.setOnClickListener { v ->
                    presenter!!.updateNote(
                        edtPromoCode.text.toString(),
                        id
                    )
                }
                cancelBtn.setOnClickListener { v ->
                    hideKeyboard(edtPromoCode)
                    promoDialog?.cancel()
                }
                imv_clear.setOnClickListener { v -> edtPromoCode.text.clear() }
                showKeyboard(edtPromoCode)
                promoDialog?.show()
            }
        }
    }

    /**
     * Runs after a note update: the response is rebroadcast on the bus and the note dialog is
     * closed.
     */
    override fun showAuthor(response: BookingNoteResponse) {
        eventBus?.post(response)
        promoDialog?.cancel()
    }

    /**
     * Handles a route result. Its scaled distance and duration are drawn into the route marker's
     * icon, labelled "to pickup" for statuses 1 and 6 or "to destination" for status 2.
     * routeDistance is kept to set showBook's re-request threshold.
     */
    override fun showShareDialog(response: DirectionsResult) {
        val book = currentBook ?: return
        val dis = response.distance * speedFactor
        val duration = response.duration * speedFactor
        routeDistance = dis
        if (book.status == 1 || book.status == 6) {
            if (routeMarker != null) {
                routeMarker?.setIcon2(
                    createMarkerBitmap(
                        R.drawable.ic_pick_up,
                        dis,
                        duration,
                        R.string.to_pickup_location
                    )
                )
            }
        } else if (book.status == 2) {
            if (routeMarker != null) {
                routeMarker?.setIcon2(
                    createMarkerBitmap(
                        R.drawable.ic_des_map,
                        dis,
                        duration,
                        R.string.to_destination
                    )
                )
            }
        }
        val bounds = response.bounds
        if (bounds != null) {
            val northeast = bounds.northeast
            val southwest = bounds.southwest
            val results = FloatArray(1)
            Location.distanceBetween(
                northeast.latitude,
                northeast.longitude,
                southwest.latitude,
                southwest.longitude,
                results
            )
            // The camera fits the route only when the bounds' diagonal exceeds 200 m, e.g. a 150 m
            // diagonal leaves the camera where it is.
            if (results[0] > 200) {
                map.moveCameraToBounds(bounds)
            }
        }
    }

    override fun dismiss2() {
        activity?.let {
            UiUtils.showNotificationToast(
                it,
                R.string.error_change_destination,
                false
            )
        }
    }

    @SuppressLint("InflateParams")
    private fun createMarkerBitmap(drawable: Int, distance: Double, time: Float, textRes: Int): Bitmap {
        val marker =
            layoutInflater.inflate(R.layout.qup_marker_direct, null, false)
        val pinView = marker.findViewById<ImageView>(R.id.pinView)
        val tv_time_distance = marker
            .findViewById<TextView>(R.id.tv_time_distance)
        val tv_type = marker
            .findViewById<TextView>(R.id.tv_type)
        tv_type.setText(textRes)
        var distanceText: String?
        distanceText = if ("mi" == presenter!!.coverUrl) {
            String.format(
                "%s %s",
                CurrencyFormatter.formatDistance(distance / 1609.344),
                getString(R.string.mi)
            )
        } else {
            String.format(
                "%s %s",
                CurrencyFormatter.formatDistance(distance / 1000),
                getString(R.string.km)
            )
        }
        val durationVal =
            DateUtils.formatDuration(time.toLong(), 60L, context!!)
        distanceText = String.format("%s - %s", distanceText, durationVal)
        tv_time_distance.text = distanceText
        pinView.setImageResource(drawable)
        // Measuring with UNSPECIFIED lets the view take its natural size. Without measure and
        // layout its size stays 0, and Bitmap.createBitmap rejects a zero width or height.
        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        marker.measure(measureSpec, measureSpec)
        val measuredWidth = marker.measuredWidth
        val measuredHeight = marker.measuredHeight
        marker.layout(0, 0, measuredWidth, measuredHeight)
        val r =
            Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        r.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(r)
        marker.draw(canvas)
        return r
    }

    @Subscribe
    override fun showBook(event: MapFocusRequest) {
        if (!trackingEnabled) {
            return
        }
        val book = currentBook ?: return
        if (event.userId != book.driverUserId) {
            return
        }
        if (driverMarker != null) {
            val center = map.center
            if (center != null
                && abs(center.latitude - event.lat) < 0.002
                && abs(center.longitude - event.lon) < 0.002
            ) {
                map.moveCamera(LatLng(event.lat, event.lon), true)
            }
            moveCarMarker(LatLng(event.lat, event.lon))
        } else {
            //driver marker not found -> add a new one
            driverMarker = MapMarker.Builder<Any>()
                .setZIndex(R.drawable.ic_driver)
                .setLatitude(event.lat)
                .setLongitude(event.lon)
                .setAnchorX(0.5f)
                .setAnchorY(0.5f)
                .build()
            val data = map.getMarkerData(driverMarker!!)
            driverMarker!!.target = data
            loadCarIcon(iconOnMap)
            moveMapTo(LatLng(event.lat, event.lon))
        }
        // A new route is requested on the first position, when the accumulated movement passes the
        // threshold, or when the event asks for focus. E.g. with routeDistance 800 the threshold
        // is 100 m, so moves of 40, 40 and 30 m (110 m) trigger a request and reset the count.
        val simulatedLocation = Location("")
        simulatedLocation.latitude = event.lat
        simulatedLocation.longitude = event.lon
        val location = lastLocation
        val expectedTravelDistance = if (routeDistance > 1000) 1000 else 100
        lastLocation = simulatedLocation
        if (location != null) {
            travelledDistance += location.distanceTo(simulatedLocation)
        }
        if (location == null || travelledDistance > expectedTravelDistance || event.focusDirection) {
            travelledDistance = 0.0
            when (book.status) {
                // Statuses 1 and 6 route the driver to the pickup (pickup!! throws if it is
                // absent); status 2 routes to the destination only when one exists; other statuses
                // request nothing.
                1, 6 -> {
                    val sourceAddr = "" + event.lat + "," + event.lon
                    val listString = ArrayList<String>()
                    listString.add(book.pickup!!.latLngString)
                    presenter!!.addTags(sourceAddr, listString.toTypedArray())
                }
                2 -> {
                    val destination = book.destination
                    if (destination != null) {
                        val sourceAddr = "" + event.lat + "," + event.lon
                        val listString = ArrayList<String>()
                        listString.add(destination.latLngString)
                        presenter!!.addTags(sourceAddr, listString.toTypedArray())
                    }
                }
            }
        }
    }

    @Subscribe
    fun onBookUpdated(event: BookingHolder) {
        val book = event.book
        if (book.bookId == bookId &&
            book.updateStatus != -1
        ) {
            setupBottomSheet(book)
        }
    }

    @Subscribe
    fun onBookCancelled(responseBook: CancelResponse) {
        if (responseBook.returnCode == 1 &&
            responseBook.bookId == bookId
        ) {
            onDestroy2()
            activity?.finish()
        }
    }

    @Subscribe
    fun handleEvent(event: StatusResult) {
        if (event.status == "reconnect") {
            val book = currentBook ?: return
            subscribeDriver(book)
        }
    }

    @Subscribe
    fun onReceiptReady(event: ReceiptResult) {
        // Receipts for other bookings are ignored; for this one, confirming the dialog opens the
        // receipt screen and closes this one.
        if (bookId != event.receipt.bookId) {
            return
        }
        activity?.let {
            UiUtils.showInformDialog(it, event.message) {
                startActivity(
                    Intent(activity, ReceiptActivity::class.java)
                        .putExtra("model", event.receipt)
                )
                activity?.finish()
            }
        }
    }

    private fun moveCarMarker(lng: LatLng) {
        // The animator is built once from driverMarker's map target and reused; the caller must
        // ensure driverMarker and its target exist, or the !! calls throw.
        val animator = carMarkerAnimator
            ?: CarMarkerAnimator(driverMarker!!.target!!)
                .also {
                    carMarkerAnimator = it
                }
        animator.animate(lng)
    }

    private fun setupBottomSheet(book: Book) {
        // While paused (lastState 2) nothing is rebuilt; onResume calls this again once the
        // fragment comes back.
        if (lastState == 2) {
            return
        }
        // Both casts throw ClassCastException unless the layout uses QUpBottomSheetBehavior and
        // the host is MyBookDetailActivity.
        val behavior = BottomSheetBehavior.from(bottom_sheet) as QUpBottomSheetBehavior<FrameLayout>
        bottomSheet = behavior

        val activity = activity as MyBookDetailActivity
        when (book.status) {
            // For statuses 1, 2, 3, 5 and 6 a confirm fragment is created and injected each time,
            // but it replaces the sheet only if one isn't already shown. Any other status always
            // replaces the sheet with a fresh BookDetailWtfFragment.
            1, 2, 3, 5, 6 -> {
                if (book.msg.isNotEmpty()) {
                    UiUtils.showToast(activity, book.msg, true)
                }
                val fragment = BookDetailConfirmFragment()
                fragment.behavior = behavior
                activity.supportFragmentInjector().inject(fragment)
                if (childFragmentManager.findFragmentById(R.id.bottom_sheet)
                    !is BookDetailConfirmFragment
                ) {
                    FragmentNavigator.replaceFragment(
                        childFragmentManager,
                        fragment,
                        R.id.bottom_sheet
                    )
                }
            }
            else -> {
                if (book.msg.isNotEmpty()) {
                    UiUtils.showNotificationToast(activity, book.msg, true)
                }
                val fragment = BookDetailWtfFragment()
                fragment.setBottomSheetBehavior(bottomSheet!!)
                activity.supportFragmentInjector().inject(fragment)
                FragmentNavigator.replaceFragment(
                    childFragmentManager, fragment, R.id.bottom_sheet
                )
            }
        }
        // Markers are redrawn here only after onReady; before that, onReady draws them itself.
        if (trackingEnabled) {
            updateMapMarkers()
        }
        updateStatusViews()
        updateCancelButton(book)
        // For pricingType 1, vehicleType holds a JSON array and its first entry is sent, e.g.
        // ["Sedan","SUV"] gives "Sedan". If parsing fails, the raw vehicleType string is sent
        // instead.
        var vehicleType = book.vehicleTypeRequest
        if (book.pricingType == 1) {
            try {
                val jVehicles = JSONArray(book.vehicleType)
                vehicleType = jVehicles[0] as String
            } catch (ignored: Exception) {
                vehicleType = book.vehicleType
            }
        }
        presenter!!.reportBookWithCode(book.fleetId, vehicleType, book.pricingType)
    }

    private fun updateCancelButton(book: Book) {
        // The close button is hidden only when all three hold: status 0, canDownload() is true,
        // and stoppedDispatch is exactly false. A null stoppedDispatch keeps the booking
        // cancelable.
        cancelable = (book.status != 0 || !presenter!!.canDownload() || book.stoppedDispatch != false)
        if (cancelable) {
            UiUtils.makeVisible(imv_close)
        } else {
            UiUtils.makeGone(imv_close)
        }
    }

    /**
     * Statuses 1, 2, 3, 5 and 6 hide the pin and the booking id. Otherwise a timed-out dispatch
     * shows the timeout text and hides the timers. Status 4 shows the pickup time in the pickup's
     * timezone with the presenter's title or a fallback. Any other status runs the waiting
     * chronometer under "searching for driver".
     */
    private fun updateStatusViews() {
        val book = currentBook ?: return
        var title: String? = null
        when (book.status) {
            1, 2, 3, 5, 6 -> {
                UiUtils.makeGone(cst_pin)
                UiUtils.makeInvisible(ll_book_id)
            }
            else -> {
                // Comparing with Boolean.TRUE treats a null stoppedDispatch as not stopped.
                if (java.lang.Boolean.TRUE == book.stoppedDispatch) {
                    tv_status.text = getString(R.string.status_time_out)
                    UiUtils.makeGone(tv_waiting)
                    UiUtils.makeGone(tv_time_waiting)
                    tv_time_waiting.stop()
                    UiUtils.makeGone(v1)
                    UiUtils.makeGone(tv_time)
                    return
                }
                if (book.status == 4) { // show pickup time
                    val pickUpTime = book.pickUpTime!!
                    val timezone = book.pickup!!.timezone
                    val pickupTime =
                        DateUtils.formatTimeInZone(pickUpTime, timezone, presenter!!.isFavorite)
                    tv_time.text = pickupTime
                    UiUtils.makeVisible(tv_time)
                    UiUtils.makeGone(tv_waiting)
                    UiUtils.makeGone(tv_time_waiting)
                    tv_time_waiting.stop()
                    UiUtils.makeGone(v1)
                    title = presenter!!.title
                    if (title.isNullOrEmpty()) {
                        // This fallback applies only when the presenter's title is empty: a
                        // non-immediate dispatch with isReading() false shows "confirm
                        // reservation", and anything else shows "searching for driver".
                        title =
                            if (!book.dispatchImmediate && !presenter!!.isReading()) {
                                getString(R.string.status_confirm_reservation)
                            } else {
                                getString(R.string.searching_for_driver)
                            }
                    }
                } else {
                    UiUtils.makeGone(tv_time)
                    UiUtils.makeVisible(tv_waiting)
                    UiUtils.makeVisible(tv_time_waiting)
                    UiUtils.makeVisible(v1)
                    startWaitingTimer(book)
                    title = getString(R.string.searching_for_driver)
                }
                tv_status.text = title
            }
        }
    }

    //timer
    private fun startWaitingTimer(book: Book) {
        // The Chronometer counts from a base on the elapsedRealtime clock, so the wall-clock time
        // since creation is subtracted from it. E.g. a booking created 90 s ago with
        // elapsedRealtime 1,000,000 ms gives base 910,000 and a display of 01:30. createdTime!!
        // throws if it is null.
        val time = book.createdTime!!
        val date = DateUtils.parseDate(time)
        val realTime = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - date.time)
        tv_time_waiting.base = realTime
        tv_time_waiting.start()
    }

    /**
     * Reloaded from the presenter on every read, so callers see the latest state. A null result
     * finishes the activity, and callers return early on null.
     */
    private val currentBook: Book?
        get() {
            val book = presenter!!.loadBook(bookId)
            if (book == null) {
                activity?.finish()
            }
            return book
        }

    /**
     * For statuses 1, 2 and 6, calls openAuthor and then removeTag with the driver's user id, the
     * same pair updateMapMarkers issues for those statuses.
     */
    private fun subscribeDriver(book: Book) {
        when (book.status) {
            1, 2, 6 -> {
                val tag = book.driverUserId
                if (tag != null) {
                    presenter!!.openAuthor(tag)
                    presenter!!.removeTag(tag)
                }
            }
        }
    }

    private fun initMap() {
        // The map is shown only after the location callback, centred on the device location when
        // one is available. In onReady the padding keeps the status bar and the sheet's peek
        // height out of the visible area, and the pin is padded the same way so it stays centred
        // in that area.
        requestLocation { location ->
            var currentLocation: LatLng? = null
            if (location != null) {
                currentLocation = LatLng(location.latitude, location.longitude)
            }
            map.show(childFragmentManager, presenter!!.isDownloaded, currentLocation, object : QUpMap.MapCallback() {
                override fun onReady() {
                    try {
                        //set visible area
                        val statusHeight = UiUtils.getStatusBarHeight(resources)
                        val peekHeight = bottomSheet!!.peekHeight
                        map.setPadding(8, statusHeight, 8, peekHeight)
                        //move pin up
                        cst_pin.setPadding(8, statusHeight, 8, peekHeight)
                    } catch (ignored: Throwable) {
                    }
                    // Map is ready
                    map.setMyLocationEnabled(false)
                    map.setRotateGesturesEnabled(false)
                    // Clears the map before trackingEnabled is set and the markers are drawn for
                    // the first time.
                    map.clear()
                    trackingEnabled = true
                    updateMapMarkers()
                }
            })
        }
    }

    /**
     * Draws markers for the current status and then centres the map on `center` when one was
     * chosen. Statuses 1 and 6 mark the pickup; status 2 marks the destination and the first extra
     * destination, or clears everything when there is no destination address. Status 3 keeps only
     * a pickup or destination marker; status 5 fits both ends in the camera. Any other status
     * centres on the pickup and disables gestures.
     */
    private fun updateMapMarkers() {
        val book = currentBook ?: return
        var marker: MapMarker<Any>? = null
        var center: DoubleArray? = null
        map.setGestureEnable(true)

        when (book.status) {
            1, 6 -> {
                val tag = book.driverUserId
                if (tag != null) {
                    presenter!!.openAuthor(tag)
                    presenter!!.removeTag(tag)
                }
                center = book.pickup!!.geo
                if (routeMarker != null) {
                    // Index 0 was already checked non-null through center!! on the builder path;
                    // both paths read the pickup's [longitude, latitude] array.
                    routeMarker?.setPosition2(center!![1], center[0])
                } else {
                    routeMarker = MapMarker.Builder<Any>()
                        .setIcon3(createMarkerIcon(R.drawable.ic_pick_up))
                        .setLatitude(center!![1])
                        .setLongitude(center[0]).build()
                    val data = map.getMarkerData(routeMarker!!)
                    routeMarker!!.target = data
                }
            }
            2 -> {
                val tag = book.driverUserId
                if (tag != null) {
                    presenter!!.openAuthor(tag)
                    presenter!!.removeTag(tag)
                }
                if (book.destination != null && !TextUtils.isEmpty(book.destination!!.address)) {
                    center = book.destination!!.geo
                    // The old destination marker is removed before a new one is built, so two
                    // destination pins never remain on the map.
                    routeMarker?.removeMarker()
                    routeMarker = MapMarker.Builder<Any>()
                        .setIcon3(createMarkerIcon(R.drawable.ic_des_map))
                        .setLatitude(center!![1])
                        .setLongitude(center[0]).build()
                    val data = map.getMarkerData(routeMarker!!)
                    routeMarker!!.target = data
                    if (book.extraDestination != null && book.extraDestination!!.isNotEmpty()) {
                        center = book.extraDestination!![0].geo
                        extraDestMarker?.removeMarker()
                        extraDestMarker = MapMarker.Builder<Any>()
                            .setIcon3(createMarkerIcon(R.drawable.ic_des_map))
                            .setLatitude(center!![1])
                            .setLongitude(center[0]).build()
                        val extraData = map.getMarkerData(extraDestMarker!!)
                        extraDestMarker!!.target = extraData
                    }
                } else {
                    clearPolylines()
                    routeMarker?.removeMarker()
                    routeMarker = null
                    extraDestMarker?.removeMarker()
                    extraDestMarker = null
                    driverMarker?.setTitle2("")
                }
            }
            3 -> {
                val series = book.driverUserId
                if (series != null) {
                    // Status 3 calls openSeries with the driver's id instead of the
                    // openAuthor/removeTag pair, and removes the driver marker and route lines.
                    presenter!!.openSeries(series)
                }
                clearPolylines()
                driverMarker?.removeMarker()
                driverMarker = null
                extraDestMarker?.removeMarker()
                extraDestMarker = null
                var destinationRes = R.drawable.ic_pick_up
                // The marker goes to the destination when it has an address, otherwise back to the
                // pickup with the pickup icon.
                if (book.destination != null && !TextUtils.isEmpty(book.destination!!.address)) {
                    center = book.destination!!.geo
                    destinationRes = R.drawable.ic_des_map
                } else {
                    center = book.pickup!!.geo
                }
                val bitmap = createMarkerIcon(destinationRes)
                if (routeMarker != null) {
                    routeMarker?.setPosition2(center!![1], center[0])
                    routeMarker?.setIcon2(bitmap)
                } else {
                    routeMarker = MapMarker.Builder<Any>()
                        .setIcon3(bitmap)
                        .setLatitude(center!![1])
                        .setLongitude(center[0]).build()
                    val data = map.getMarkerData(routeMarker!!)
                    routeMarker!!.target = data
                }
            }
            5 -> {
                // In status 5 the pickup marker is kept in routeMarker and the destination marker
                // in driverMarker; both points go into the bounds builder used for the camera.
                val pickup = book.pickup
                val builder = LatLngBounds.Builder()
                if (pickup != null) {
                    routeMarker?.removeMarker()
                    builder.include(pickup.latLng)
                    activity?.let { activity ->
                        marker = UiUtils.createMapMarker(activity, R.drawable.ic_pick_up, pickup, map)
                    }
                    routeMarker = marker
                }
                val destination = book.destination
                if (destination != null) {
                    driverMarker?.removeMarker()
                    builder.include(destination.latLng)
                    activity?.let { activity ->
                        marker = UiUtils.createMapMarker(activity, R.drawable.ic_des_map, destination, map)
                    }
                    driverMarker = marker
                }
                //move camera
                if (driverMarker != null) {
                    map.moveCameraToBounds(builder.build())
                }
            }
            else -> {
                center = book.pickup!!.geo
                map.setGestureEnable(false)
            }
        }
        // Converts the chosen [longitude, latitude] array into a LatLng for the camera.
        if (center != null) {
            moveMapTo(LatLng(center[1], center[0]))
        }
    }

    private fun createMarkerIcon(@DrawableRes resId: Int): Bitmap {
        // Throws on the !! if the drawable cannot be turned into a bitmap.
        return UiUtils.drawableToBitmap(context!!, resId)!!
    }

    private fun moveMapTo(lng: LatLng) {
        map?.moveCamera(lng, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun clearPolylines() {
        // Removes each line from whichever map provider drew it; the list itself is neither
        // emptied nor reset.
        polylines?.let {
            for (p in polylines!!) {
                if (p is Polyline) {
                    p.remove()
                } else if (p is com.tencent.tencentmap.mapsdk.maps.model.Polyline) {
                    p.remove()
                }
            }
        }
    }

    /**
     * The image URL is presenter.bookId followed by the icon path. The bitmap is applied only if
     * driverMarker exists when loading finishes; otherwise it is dropped, and showBook loads it
     * again after creating the marker. Errors while setting the icon are ignored.
     */
    private fun loadCarIcon(url: String?) {
        if (url == null || url.isEmpty()) {
            return
        }
        //-> load driver image
        Glide.with(this)
            .load(presenter!!.bookId + url)
            .asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    if (resource == null) {
                        return
                    }
                    if (driverMarker == null) {
                        return
                    }
                    try {
                        driverMarker!!.setIcon2(resource)
                        driverMarker!!.showInfoWindow2()
                    } catch (ignored: Exception) {
                    }
                }
            })
    }

    companion object
}
