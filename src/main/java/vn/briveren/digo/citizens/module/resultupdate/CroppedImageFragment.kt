/*
 * Lets the user crop a photo to its centred square and passes the result back. getInstance sets
 * the path and the list position before the fragment is shown, and setUpUI decodes the file once.
 * The crop button writes a JPEG copy to the cache directory, reports its path and position to the
 * target fragment through onActivityResult, and then navigates back.
 */
package vn.briveren.digo.citizens.module.resultupdate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Button
import android.widget.ImageView
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.base.BaseFragment
import java.io.File

/**
 * Shows a photo and crops it to its centred square. The cropped copy goes to the cache; the
 * target fragment gets its path as "cropped_image" and the list index as "position".
 */
class CroppedImageFragment : BaseFragment() {
    private var path = ""
    private var position = 0

    companion object {
        fun getInstance(path: String, position: Int): CroppedImageFragment =
            CroppedImageFragment().apply {
                this.path = path
                this.position = position
            }
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_cropped_image

    override fun needShowTitleToolBar(): String = getString(R.string.pe_process_crop)

    override fun setUpUI(view: View) {
        val bitmap = BitmapFactory.decodeFile(path)
        view.findViewById<ImageView>(R.id.cropped_image_view).setImageBitmap(bitmap)
        view.findViewById<Button>(R.id.cropped_image_crop).setOnClickListener {
            // A file that cannot be decoded gives a null bitmap. The popup then shows the path,
            // and nothing is returned to the target.
            if (bitmap == null) {
                showPopupError(path)
                return@setOnClickListener
            }
            // Example: a 4000×3000 photo gives side 3000 and offsets 500 and 0, which is the
            // middle square.
            val side = minOf(bitmap.width, bitmap.height)
            val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
            // The timestamp prefix gives each crop of the same photo a different file name.
            val out = File(requireContext().cacheDir, "crop_${System.currentTimeMillis()}_${File(path).nameWithoutExtension}.jpg")
            out.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                Intent().putExtra("cropped_image", out.absolutePath).putExtra("position", position))
            mMainListener?.onBackPress()
        }
    }
}
