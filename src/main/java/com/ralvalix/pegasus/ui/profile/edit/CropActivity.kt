package com.ralvalix.pegasus.ui.profile.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the photo at the intent's data to its centred square, at most MAX_SIDE pixels a side, and
 * returns it as a PNG file's Uri in the "data" extra (RESULT_OK); RESULT_CANCELED when the photo
 * can't be read.
 */
class CropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure to open or decode, including a missing data Uri, ends as null and so as
        // RESULT_CANCELED.
        val source = try {
            contentResolver.openInputStream(intent.data!!)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (source == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val side = Math.min(source.width, source.height)
        // Cuts the centred square. For example, a 3000x2000 photo gives side 2000 and a crop
        // starting at (500, 0).
        var square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
        // Only scales down: a 300-pixel square stays 300, while a 2000 one becomes 512.
        if (side > MAX_SIDE) square = Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true)
        // A fixed name, so each crop overwrites the previous one.
        val file = File(cacheDir, "avatar_crop.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        FileOutputStream(file).use { square.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(Activity.RESULT_OK, Intent().putExtra("data", Uri.fromFile(file)))
        finish()
    }

    companion object {
        private const val MAX_SIDE = 512

        fun newIntent(activity: Activity, uri: Uri): Intent = Intent(activity, CropActivity::class.java).setData(uri)

        /**
         * A new file for the camera to write the photo to, shared through the app's FileProvider.
         */
        fun createImageUri(context: Context): Uri {
            val dir = File(context.cacheDir, "photos")
            dir.mkdirs()
            // The timestamp keeps each photo in its own file.
            val file = File(dir, "photo_" + System.currentTimeMillis() + ".jpg")
            // The authority must match a declared FileProvider whose paths cover cacheDir/photos,
            // or getUriForFile throws.
            return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
    }
}
