/*
 * Lets the user edit an existing profile or fill one in for the first time: first and last name,
 * email, gender, date of birth and avatar. The presenter flags isEmailOptional and
 * isGenderRequired decide which fields show and which must be filled, and each field change reruns
 * updateSaveButton to enable or disable the save menu item. Gender is picked in a bottom sheet;
 * when the sheet collapses, isAvailable restores the title, up button and save item. An avatar
 * goes through a permission check, then the camera or gallery, then CropActivity, and ends up as
 * Base64 PNG text in avatarBase64. Saving builds JSON for presenter.updateProfile, and
 * onProfileUpdated then opens home (add mode) or posts an event (edit mode) before finishing the
 * activity.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.ActivityCompat
import android.text.TextUtils
import android.util.Base64
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.profile.edit.CropActivity
import com.mivitra.barg.R
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import kotlinx.android.synthetic.main.profile_edit_frag.*
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Acts as the View side of ProfileEditContract: the presenter fills the form through
 * populateProfile and reports results through showUpdateFailed and onProfileUpdated, while this
 * class calls presenter.updateProfile when the user saves.
 */
class ProfileEditFragment @Inject constructor() : BaseMvpFragment<ProfileEditContract.Presenter>(), ProfileEditContract.View2 {

    companion object {

        /**
         * Compared against profileMode; any other value is handled as the add-profile first step.
         */
        private const val MODE_EDIT = 1

        /**
         * These request codes double as the source argument of launchImagePicker, so
         * onActivityResult can branch on the same constant that chose the source; all three values
         * differ.
         */
        private const val PICK_IMAGE = 0x5
        private const val PICK_FROM_CAMERA = 0x3
        private const val GET_FROM_CAMERA_CROPPER = 0x4

        /**
         * Used only with requestPermissions and kept distinct from the activity request codes
         * above.
         */
        private const val REQUEST_FOR_PERMISSION = 0x67
    }

    /**
     * Injected; 1 means edit mode, and every other value means add mode.
     */
    @JvmField
    @Inject
    var profileMode = 1 // default is edit profile

    override fun getLayoutId(): Int
        = R.layout.profile_edit_frag

    /**
     * Camera output location, set before ACTION_IMAGE_CAPTURE and read back in onActivityResult to
     * start the crop, since that branch does not use the returned intent.
     */
    private var imageUri: Uri? = null
    /**
     * Rebuilt on every launchImagePicker call; onRequestPermissionsResult checks the grants
     * against it.
     */
    private var permissionsToRequest: ArrayList<String>? = null
    /**
     * Source to relaunch once permissions are granted; -1 means none is pending.
     */
    private var pendingImageSource = -1
    /**
     * Stays -1 until a radio button is checked; then 0, 1 or 2, and that value is sent as-is on
     * save.
     */
    private var gender = -1
    /**
     * Stays null unless openLogin finds a QUpBottomSheetBehavior on rgGender; isAvailable and the
     * gender click handle the null case.
     */
    private var behavior: QUpBottomSheetBehavior<*>? = null
    /**
     * Stays an empty string until a cropped image is decoded in onActivityResult.
     */
    private var avatarBase64 = ""
    /**
     * Set only by the date picker and used to seed the picker the next time it opens.
     */
    private var dob: String? = null
    /**
     * Null until onCreateOptionsMenu runs, so safe-call updates made before then do nothing.
     */
    private var saveItem: MenuItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        //Init event listeners
        imvAvatar.setOnClickListener { showAvatarDialog() }
        // Each edit revalidates the form, so the save item tracks the current field contents.
        UiUtils.setOnTextChangedListener(edtFirstName) {
            updateSaveButton()
        }
        UiUtils.setOnTextChangedListener(edtLastName) { updateSaveButton() }
        UiUtils.setOnTextChangedListener(edtMail) { updateSaveButton() }

        // Toggle email label

        edtMail.hint = String.format(Locale.US, "%s", if (presenter!!.isEmailOptional()) getString(R.string.email) else "${getString(R.string.email)}*")

        // Toggle gender label
        tvGender.text = String.format(Locale.US, "%s", if (presenter!!.isGenderRequired()) "${getString(R.string.gender)}*" else "${getString(R.string.gender)}")
        // In add mode, email is hidden when optional, gender is shown only when required, and the
        // DOB row is always hidden. Edit mode keeps the visibility from the layout.
        if (profileMode != MODE_EDIT) {
            // If is first step => add profile
            setScreenTitle(getString(R.string.add_profile))
            UiUtils.showInformDialog(activity!!, getString(R.string.inform_edit_profile, getString(R.string.app_name)))
            // Toggle gender
            if (presenter!!.isGenderRequired()) {
                tvGender.visibility = View.VISIBLE
                tvGenderValue.visibility = View.VISIBLE
                view5.visibility = View.VISIBLE
            } else {
                tvGender.visibility = View.GONE
                tvGenderValue.visibility = View.GONE
                view5.visibility = View.GONE
            }
            // Toggle email
            if (presenter!!.isEmailOptional()) {
                edtMail.visibility = View.GONE
                view3.visibility = View.GONE
            } else {
                view3.visibility = View.VISIBLE
                edtMail.visibility = View.VISIBLE
            }
            // Toggle DOB
            tvDob.visibility = View.GONE
        }
        tvGender.setOnClickListener {
            // Opening the sheet changes the title and hides the save item; isAvailable undoes both
            // when the sheet closes.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            setScreenTitle(getString(R.string.gender))
            setHomeAsUpEnabled(true)
            hideKeyboard(edtFirstName)
            saveItem?.isVisible = false
        }

        tvDob.setOnClickListener { showDatePicker() }

        // Must run after the view exists because it reads rgGender's layout params.
        openLogin()
    }

    private fun openLogin() {
        // Hook up the gender bottom sheet and its radio group
        (rgGender.layoutParams as CoordinatorLayout.LayoutParams).behavior.apply {
            // Any other behavior type leaves behavior null, so tapping tvGender changes the title
            // but opens no sheet.
            if (this is QUpBottomSheetBehavior<*>) {
                behavior = this
                // A collapse, including a swipe down, calls isAvailable to restore the title and
                // save item. This does not loop: the sheet is already collapsed, so isAvailable
                // does not set the state again.
                UiUtils.setOnStateChangedListener(this, { newState ->
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            try {
                                isAvailable()
                            } catch (ignored: Throwable) { }
                        }
                    }
                })
            }
        }
        // Any id other than male or female maps to 2. genderLabel checks buttons programmatically,
        // which also fires this listener, so loading a profile sets the gender field too.
        rgGender.setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.rbMale -> {
                    gender = 0
                    tvGenderValue.text = getString(R.string.male)
                }
                R.id.rbFemale -> {
                    gender = 1
                    tvGenderValue.text = getString(R.string.female)
                }
                else -> {
                    gender = 2
                    tvGenderValue.text = getString(R.string.other)
                }
            }
            updateSaveButton()
        }
    }

    @SuppressLint("InflateParams")
    private fun showDatePicker() {
        val dialog = UiUtils.createBottomSheetDialog(context!!)
        val view = layoutInflater.inflate(R.layout.dialog_date_picker, null)
        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)
        // Blocks dates after the current moment.
        datePicker.maxDate = Date().time
        val calendar = Calendar.getInstance()

        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)

        // Seeds the picker from the stored dob; without one it opens on today. Calendar months are
        // zero-based, so a March date yields month 2, which is what DatePicker.init expects.
        if (!TextUtils.isEmpty(dob)) {
            val date = DateUtils.instance.parseDateLenient(dob!!)
            calendar.time = date
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        datePicker.init(year, month, day) { _, selectedYear, selectedMonth, selectedDay -> Calendar.getInstance().set(selectedYear, selectedMonth, selectedDay) }

        val btnYes = view.findViewById<Button>(R.id.btnYes)
        val btnNo = view.findViewById<Button>(R.id.btnNo)

        btnYes.setOnClickListener {
            // Reuses the same calendar. Picker 1990, 2, 15 formats as "03/15/1990" with the fixed
            // US pattern.
            calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            dob = format.format(calendar.time)
            tvDobValue.text = dob
            dialog.cancel()
        }

        // Closing with No leaves dob and the label unchanged.
        btnNo.setOnClickListener { dialog.cancel() }

        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * With a null userInfo nothing changes, and the avatar progress indicator stays visible.
     */
    override fun populateProfile(userInfo: UserInfo?, imageUrl: String) {
        userInfo?.let {
            edtFirstName.setText(it.firstName)
            // The cursor goes after the last character; a null first name, profile or gender
            // leaves the matching field empty.
            edtFirstName.setSelection(it.firstName?.length ?: 0)
            edtLastName.setText(it.lastName)
            edtMail.setText(it.email)
            // A missing gender maps to -1, which gives an empty label and checks no button.
            tvGenderValue.text = genderLabel(it.profile?.gender ?: -1)
            tvDobValue.text = it.profile?.dob

            if (!it.avatar.isNullOrEmpty()) {
                // The stored avatar is a path appended to the imageUrl base.
                val avatarUrl = imageUrl + it.avatar
                // Both callbacks return false so Glide still handles the result into imvAvatar;
                // the progress indicator hides on success or failure.
                Glide.with(this).load(avatarUrl).asBitmap().listener(object : RequestListener<String, Bitmap> {
                    override fun onException(e: Exception, model: String, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        mProgressAvatar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: String, target: Target<Bitmap>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        mProgressAvatar.visibility = View.GONE
                        return false
                    }
                }).into(imvAvatar)
            } else {
                mProgressAvatar.visibility = View.GONE
            }
            // Revalidates once all fields have been filled.
            updateSaveButton()
        }
    }

    override fun showUpdateFailed() {
        activity?.let {
            UiUtils.showNotificationToast(it, R.string.update_profile_fail, false)
        }
    }

    /**
     * Called after a successful update and finishes the activity in both modes.
     */
    override fun onProfileUpdated() {
        activity?.let {
            UiUtils.showToast(it, R.string.change_profile_ok, false)

            // If is first step => add profile
            if (profileMode != MODE_EDIT) {
                val intent = Intent(it, HomeActivity::class.java)
                startActivity(intent)
            } else {
                // Notify user profile was changed
                eventBus?.post(ProfileUpdatedEvent())
            }
            it.finish()
        }
    }

    /**
     * Returns true only when the sheet was expanded and this call collapsed it. The title, up
     * button and save item are restored in every case.
     */
    override fun isAvailable(): Boolean {
        val shouldHandle = behavior != null && behavior!!.state == BottomSheetBehavior.STATE_EXPANDED
        if (shouldHandle) {
            behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        // If is edit profile => back to home page
        if (profileMode == MODE_EDIT) {
            setHomeAsUpEnabled(true)
            setScreenTitle(getString(R.string.edit_profile))
        } else {
            setHomeAsUpEnabled(false)
            setScreenTitle(getString(R.string.add_profile))
        }
        saveItem?.isVisible = true

        return shouldHandle
    }

    @SuppressLint("InflateParams")
    private fun showAvatarDialog() {
        val view = layoutInflater.inflate(R.layout.profile_avatar_dialog, null)
        val dialog = UiUtils.createBottomSheetDialog(context!!)
        val btnTakePhoto = view.findViewById<Button>(R.id.btnTakePhoto)
        val btnLibrary = view.findViewById<Button>(R.id.btnLibrary)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)

        // The dialog is dismissed before the picker starts.
        btnTakePhoto.setOnClickListener {
            dialog.cancel()
            launchImagePicker(PICK_FROM_CAMERA)
        }
        btnLibrary.setOnClickListener {
            dialog.cancel()
            launchImagePicker(PICK_IMAGE)
        }
        btnCancel.setOnClickListener { dialog.cancel() }
        dialog.setContentView(view)
        dialog.show()
    }
    
    private fun launchImagePicker(source: Int) {
        //Request for permission first, then send an intent to capture image / gallery
        permissionsToRequest = ArrayList()
        // Camera and storage permissions are both required for either source, so choosing the
        // gallery also asks for camera access.
        if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest!!.add(Manifest.permission.CAMERA)
        }
        if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest!!.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissionsToRequest!!.isNotEmpty()) {
            requestPermissions(permissionsToRequest!!.toTypedArray(), REQUEST_FOR_PERMISSION)
            // Remembered so onRequestPermissionsResult can relaunch the same source.
            pendingImageSource = source
        } else {
            //Launch the picker
            var intent = Intent()
            when (source) {
                PICK_FROM_CAMERA -> {
                    try {
                        imageUri = CropActivity.createImageUri(context!!)
                    } catch (ignored: Throwable) {
                    }
                    intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                    // The camera app writes the photo to imageUri instead of returning it in the
                    // result intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                }
                PICK_IMAGE -> {
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_PICK
                    // Wraps the pick intent in a chooser so the user can choose which app supplies
                    // the image.
                    intent = Intent.createChooser(intent, "Select Picture")
                }
            }
            // The source constant is used as the request code, and onActivityResult matches on it.
            startActivityForResult(intent, source)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // When permissions are denied nothing is launched and pendingImageSource keeps its
            // value.
            REQUEST_FOR_PERMISSION -> if (PermissionHelper.INSTANCE.arePermissionsGranted(permissions, grantResults, permissionsToRequest!!.toTypedArray())) {
                // Cleared before relaunching; launchImagePicker checks permissions again and now
                // finds them granted.
                val sourcePicker = pendingImageSource
                pendingImageSource = -1
                launchImagePicker(sourcePicker)
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results, such as backing out of the camera, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                PICK_FROM_CAMERA -> imageUri?.let { startCrop(it) }
                // The cropper returns the image Uri in the "data" extra; a failed load only prints
                // the stack trace and leaves the avatar unchanged.
                GET_FROM_CAMERA_CROPPER -> if (intent != null && intent.hasExtra("data")) {
                    var thumbnail: Bitmap? = null
                    try {
                        thumbnail = MediaStore.Images.Media.getBitmap(activity!!.contentResolver, intent.getParcelableExtra<Uri>("data"))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (thumbnail != null) {
                        val bytes = ByteArrayOutputStream()
                        // PNG is lossless, so the quality argument has no effect; Base64.DEFAULT
                        // inserts line breaks into the encoded text.
                        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes)
                        avatarBase64 = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
                        imvAvatar.setImageBitmap(thumbnail)
                    }
                }
                // Gallery results carry the chosen image as the intent's data Uri.
                PICK_IMAGE -> intent?.data?.let {
                    startCrop(it)
                }
            }
        }
    }

    /*
    *    CROPPING IMAGE
    */

    private fun startCrop(imageUri: Uri) {
        try {
            // The cropped result returns under GET_FROM_CAMERA_CROPPER; a failure to start is only
            // printed.
            startActivityForResult(CropActivity.newIntent(activity!!, imageUri), GET_FROM_CAMERA_CROPPER)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    *   VALIDATE EMPTY FIELDS
    */
    private fun updateSaveButton() {
        // Email and gender count as valid unless the presenter makes them required.
        var emailValid = true
        var genderValid = true
        
        if (!presenter!!.isEmailOptional()) {
            emailValid = (edtMail.text?.isNotEmpty() == true && EmailValidator.isValid(edtMail.text.toString()))
        }

        if (presenter!!.isGenderRequired()) {
            // Gender validity is read from the label, which the radio listener or populateProfile
            // fills.
            genderValid = tvGenderValue.text?.isNotEmpty() == true
        }

        // Enabled only when first and last name are non-empty and the checks above pass; for
        // example, an empty last name disables it whatever the other fields hold.
        saveItem?.isEnabled =
                edtFirstName.text?.isNotEmpty() == true &&
                edtLastName.text?.isNotEmpty() == true &&
                emailValid && genderValid
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.action_save, menu)
        // Validated right after lookup so the item's first state matches the fields.
        saveItem = menu?.findItem(R.id.actionSave)
        updateSaveButton()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item!!.itemId) {
            R.id.actionSave -> {
                submitProfile()
            }
            else ->  return super.onOptionsItemSelected(item)
        }
        // The save action is consumed here; other items go to the superclass.
        return true
    }

    private fun submitProfile() {
        // Get all required information and submit
        val firstName = edtFirstName.text.toString()
        val lastName = edtLastName.text.toString()
        var email = edtMail.text.toString()
        // Read from the label, so a date loaded by populateProfile is sent even if the picker was
        // never used.
        val dob = tvDobValue.text.toString()

        // Gender goes out as stored, -1 if never chosen, and avatarBase64 is empty unless a new
        // image was cropped.
        val finalJson = ProfileRequestBuilder.buildProfileJson(
                avatarBase64,
                email, firstName, lastName,
                0, gender, dob, "", "", ",", "", ""
        )

        presenter!!.updateProfile(finalJson)
    }

    /**
     * Also checks the matching radio button, which triggers the rgGender listener; any unknown
     * value returns an empty label and checks nothing.
     */
    private fun genderLabel(g: Int) = when(g) {
        0 -> {
            rbMale.isChecked = true
            getString(R.string.male)
        }
        1 -> {
            rbFemale.isChecked = true
            getString(R.string.female)
        }
        2 -> {
            rbOther.isChecked = true
            getString(R.string.other)
        }
        else -> {
            ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
