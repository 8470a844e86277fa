/*
 * Shows one booking's details on a bottom sheet and keeps them current. On view creation the
 * fragment loads the booking through the presenter, wires taps to presenter calls, and binds
 * status, driver and trip fields. Otto events rebind the whole screen or patch single fields. Two
 * Scenes share scene_root: expanding or sliding the sheet swaps in the inflated driver layout, and
 * collapsing restores the original. Driver fields are written to both the fragment's views and the
 * inflated copy, so either scene shows the same data.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.transition.ChangeBounds
import android.support.transition.Scene
import android.support.transition.TransitionManager
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import android.view.View
import com.mivitra.barg.R
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.book_detail_confirm_frag.*
import kotlinx.android.synthetic.main.book_driver_info_.view.*
import java.util.Locale
import javax.inject.Inject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import unnamed.CurrencyFormatter.INSTANCE as CurrencyFormatter
import unnamed.DateUtils.instance as DateParser
import unnamed.MapInfo as BookResponse
import unnamed.NoteResponse as BookingNoteResponse

class BookDetailConfirmFragment @Inject constructor() : BaseMvpFragment<BookDetailContract.Presenter>(), BookDetailContract.View2, View.OnLayoutChangeListener {

    /**
     * Id of the booking shown; dismiss loads it and onBookUpdated compares events against it.
     */
    @Inject
    @JvmField
    var bookId: String = ""
    /**
     * Must be assigned before onViewCreated runs, since it is read there without a check.
     */
    lateinit var behavior: QUpBottomSheetBehavior<*>
    private lateinit var mAScene: Scene
    private lateinit var mAnotherScene: Scene
    private lateinit var driverView: View
    private lateinit var drV: View

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated with no parent so it can serve as the content of the second Scene; the Scene
        // attaches it to scene_root when entered.
        driverView = layoutInflater.inflate(R.layout.book_driver_info_, null, false)
        drV = view.findViewById(R.id.driver_info)
        mAScene = Scene(view.findViewById(R.id.scene_root), drV)
        mAnotherScene = Scene(view.findViewById(R.id.scene_root), driverView)
        // If the booking cannot be loaded, the activity is already finishing, so no listeners or
        // bindings are set up.
        val book = dismiss() ?: return
        btn_cancel.setOnClickListener {
            presenter!!.saveReview(book.fleetId, book.bookId)
        }
        tvAddServices.setOnClickListener {
            presenter!!.openShare(book.bookId)
        }
        tvDestination.setOnClickListener {
            presenter!!.onBookTapped(book.bookId)
        }
        btnCall.setOnClickListener {
            presenter!!.refresh()
        }
        tvNote.setOnClickListener {
            presenter!!.onSearch(book.bookId)
        }
        // Fling is turned off through this behavior's own setter before the state callback is
        // installed.
        behavior.setFlingEnabled(false)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val changeBounds = ChangeBounds()
                        changeBounds.duration = 500
                        TransitionManager.go(mAnotherScene, changeBounds)
                    }
                    // This transition has no duration set, so the collapse back to the original
                    // scene uses the default length, unlike the 500 ms expand.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val changeBounds = ChangeBounds()
                        TransitionManager.go(mAScene, changeBounds)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Switches to the expanded scene once the sheet is more than 30% open. Sliding
                // back down does not revert it; only the collapsed state does.
                if (slideOffset > 0.3) {
                    val changeBounds = ChangeBounds()
                    changeBounds.duration = 500
                    TransitionManager.go(mAnotherScene, changeBounds)
                }
            }

        })
        bindStatus(book)
    }

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Peek height is the driver header plus view30 plus the pad_8 dimension; for example 120 +
        // 2 + 8 = 130 px. The listener then removes itself, so it runs once per bindTripDetails
        // call, which re-adds it.
        behavior.peekHeight = drV.height + view30.height + resources.getDimension(R.dimen.pad_8).toInt()
        scene_root.removeOnLayoutChangeListener(this)
    }

    @Subscribe
    fun onBookUpdated(event: BookingHolder) {
        // Events for other bookings are ignored. A match reloads the booking from the presenter
        // rather than using the event's copy.
        if (bookId == event.book.bookId) {
            val book = dismiss() ?: return
            bindStatus(book)
        }
    }

    /**
     * Loads the booking for bookId. On null it finishes the host activity and returns null, and
     * every caller stops there.
     */
    private fun dismiss(): Book? {
        val book = presenter!!.loadBook(bookId)
        if (book == null) {
            activity?.finish()
            return null
        }
        return book
    }

    @Subscribe
    fun onDestinationEdited(response: BookResponse) {
        // Acts only when destination editing is not allowed: destination taps are disabled and its
        // drawables cleared. With no destination at all, the row is also hidden and the pick icon
        // used instead.
        if (!response.editDestination) {
            val book = dismiss() ?: return
            if (book.destination == null) {
                tvDestination.makeGone()
                imv_pick_des.setImageResource(R.drawable.ic_pick)
            }
            tvDestination.setOnClickListener(null)
            tvDestination.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    @Subscribe
    fun onNoteUpdated(response: BookingNoteResponse) {
        tvNote.text = response.note
    }

    private fun bindStatus(book: Book) {
        // The status string resource is looked up, then its first character is uppercased.
        tvStatus.text = getString(book.statusString).formatFirstCharacterUppercase()
        bindDriverInfo(book)
        bindTripDetails(book)
    }

    private fun bindDriverInfo(book: Book) {
        // The driver avatar URL is the presenter's avatarUrl prefix joined to book.driverAvatar.
        // The bitmap goes to both avatar views; ?. skips a view whose lookup yields null.
        Glide
                .with(this)
                .load(presenter!!.avatarUrl + book.driverAvatar)
                .asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap?, transition: GlideAnimation<in Bitmap>?) {
                        if (bitmap == null) {
                            return
                        }
                        imvDriverAvatar?.setImageBitmap(bitmap)
                        driverView.imvDriverAvatar?.setImageBitmap(bitmap)
                    }
                })
        // With no vehicle image, a failed load, or a null bitmap, the driver avatar is re-centered
        // through resetDriverAvatarBias.
        if (book.vehicleAvatar.isNullOrEmpty()) {
            resetDriverAvatarBias()
        } else {
            Glide
                    .with(this)
                    .load(presenter!!.avatarUrl + book.vehicleAvatar)
                    .asBitmap()
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                            super.onLoadFailed(e, errorDrawable)
                            resetDriverAvatarBias()
                        }

                        override fun onResourceReady(bitmap: Bitmap?, transition: GlideAnimation<in Bitmap>?) {
                            if (bitmap == null) {
                                resetDriverAvatarBias()
                                return
                            }
                            if (imvVehicle == null) {
                                return
                            }
                            imvVehicle?.setImageBitmap(bitmap)
                        }
                    })
        }
        if (book.caseNumber.isNullOrEmpty()) {
            tvCaseNumber.makeGone()
            driverView.tvCaseNumber?.makeGone()
        } else {
            tvCaseNumber.text = book.caseNumber
            driverView.tvCaseNumber?.text = book.caseNumber
        }

        // Without make and model, only the plate is shown; otherwise, for example, "Sedan •
        // AB123".
        val carType = if (book.vehicleModeAndMake.isNullOrEmpty()) {
            book.plateNumber
        } else {
            String.format("${book.vehicleModeAndMake} • ${book.plateNumber}")
        }
        tvCarType.text = carType
        driverView.tvCarType?.text = carType
        tvBookID.text = String.format("#%s", bookId)
        val rating: Book.Rating? = book.rating
        // With no rating or zero stars, the liked text is shown. Otherwise the average stars per
        // rating is shown with one decimal; for example 47 stars over 10 ratings gives 4.7.
        if (rating == null || rating.stars == 0) {
            tvStars.text = book.liked
            driverView.tvStars?.text = book.liked
        } else {
            val star = CurrencyFormatter.formatDecimal(rating.stars.toDouble() / rating.times.toDouble(), 1).toString()
            tvStars.text = star
            driverView.tvStars?.text = star
        }
        driverView.tvCompany?.text = book.companyName
        driverView.tvDriverName?.text = String.format("%s %s", book.driverFirstName, book.driverLastName)
    }

    /**
     * Centers the avatar horizontally. Reassigning layoutParams makes the change take effect;
     * parents other than ConstraintLayout are left untouched.
     */
    private fun resetDriverAvatarBias() {
        val layoutParams = imvDriverAvatar?.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.horizontalBias = 0.5F
            imvDriverAvatar?.layoutParams = layoutParams
        }
    }

    private fun bindTripDetails(book: Book) {
        // Re-registered on every bind so onLayoutChange recomputes the peek height after the new
        // text is laid out.
        scene_root.addOnLayoutChangeListener(this)
        // pickup and, below, pickUpTime must be non-null or this method throws.
        tvPickUp.text = book.pickup!!.address
        // A null destination or empty note leaves the previous text in place instead of clearing
        // it.
        if (book.destination != null) {
            tvDestination.text = book.destination!!.address
        }
        if (!book.note.isNullOrEmpty()) {
            tvNote.text = book.note
        }
        if (book.promoValue.isNullOrEmpty()) {
            hidePromo()
        } else {
            tvPromo.text = book.promoValue
        }
        // Codes 1, 5 and 6 map to the cash, direct billing and fleet card strings. Any other code
        // hides the payment row together with v4.
        when (book.paymentType) {
            1 -> {
                tvPaymentMethod.setText(R.string.cash)
            }
            5 -> {
                tvPaymentMethod.setText(R.string.direct_billing)
            }
            6 -> {
                tvPaymentMethod.setText(R.string.fleet_card)
            }
            else -> {
                tvPaymentMethod.makeGone()
                v4.makeGone()
            }
        }
        // Statuses 2 and 3 hide call and cancel and make the note read-only with a plain note
        // icon; status 3 also locks the destination. Other statuses show both buttons again.
        if (book.status == 2) {
            btnCall.makeGone()
            btn_cancel.makeGone()
            tvNote.setOnClickListener(null)
            tvNote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_note), null, null, null)
        } else if (book.status == 3) {
            btnCall.makeGone()
            btn_cancel.makeGone()
            tvDestination.setOnClickListener(null)
            tvDestination.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvNote.setOnClickListener(null)
            tvNote.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_note), null, null, null)
        } else {
            btnCall.makeVisible()
            btn_cancel.makeVisible()
        }

        val timePickup: String = DateParser.formatTimeInZone(book.pickUpTime!!, book.pickup!!.timezone, presenter!!.isDriverMode)
        tvTimePickup.text = timePickup
        val bookAddServices = book.bookAddServices
        if (!bookAddServices.isNullOrEmpty()) {
            // Sums fees of services that are enabled or active; for example 5.0 and 2.5 enabled
            // plus 3.0 inactive gives 7.5, formatted in the booking's currency.
            var feeTotal = 0.0
            for (service in bookAddServices) {
                if (service.enable || service.active) {
                    feeTotal += service.fee
                }
            }
            tvAddServices.text = String.format(Locale.US, "%s (%s)", getString(R.string.additional_services), CurrencyFormatter.format(book.currencyISO, feeTotal))
        } else {
            tvAddServices.makeGone()
        }
        tvBookType.text = getString(if (book.travelerType == 1) R.string.business else R.string.personal)
        bindRateType(book.etaTypeRate)
        // Type -1 hides the flight rows. Type 0 labels the fee as on-curb and any other type as
        // meet and greet. A fee of zero or less shows the no-charge text. The flight number is
        // iata and number joined, for example "XY" + "123" gives "XY123".
        if (book.type == -1) {
            tv_flight_info.makeGone()
            tv_flight_number.makeGone()
            v9.makeGone()
        } else {
            val meetDriverFee = if (book.meetDriverFee > 0) {
                CurrencyFormatter.format(book.currencyISO!!, book.meetDriverFee)
            } else {
                getString(R.string.no_charge)
            }
            tv_flight_info.text = if (book.type == 0) String.format("%s = %s", getString(R.string.on_curb), meetDriverFee) else String.format("%s = %s", getString(R.string.meet_greet), meetDriverFee)
            tv_flight_number.text = String.format("%s%s", book.iata, book.flightNumber)
        }
        if (!book.rideSharing) {
            tv_ride_sharing.makeGone()
            v10.makeGone()
        } else {
            tv_ride_sharing.makeVisible()
            v10.makeVisible()
        }
        // Runs last so the SIM check applies after each bind, including rebinds from events.
        updateCallButton()
    }

    private fun bindRateType(rateType: Int) {
        // Rate types 1 and 3 share the flat-rate icon and differ only in label. Every other value
        // hides the row and v8.
        when (rateType) {
            1 -> {
                v8.makeVisible()
                tv_type_rate.makeVisible()
                tv_type_rate.text = getText(R.string.flat_rate)
                tv_type_rate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_flat_rate), null, null, null)
            }
            3 -> {
                v8.makeVisible()
                tv_type_rate.makeVisible()
                tv_type_rate.text = getText(R.string.round_trip)
                tv_type_rate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.ic_flat_rate), null, null, null)
            }
            else -> {
                tv_type_rate.makeGone()
                v8.makeGone()
            }
        }
    }

    private fun updateCallButton() {
        val manager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Without a ready SIM the call button is disabled and dimmed to 35% opacity; otherwise it
        // is fully enabled.
        if (manager.simState != TelephonyManager.SIM_STATE_READY) {
            btnCall.isClickable = false
            btnCall.alpha = 0.35F
        } else {
            btnCall.isClickable = true
            btnCall.alpha = 1F
        }
    }

    private fun hidePromo() {
        tvPromo.makeGone()
        v5.makeGone()
    }

    override fun getLayoutId(): Int {
        return R.layout.book_detail_confirm_frag
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
