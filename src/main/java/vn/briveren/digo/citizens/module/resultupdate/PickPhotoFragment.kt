/*
 * Lets the user tick images from the app's picture folder and adds them to a list owned by the
 * caller. getInstance keeps a reference to that list, and setUpUI shows only the matching files
 * not already in it. The done button appends the checked paths to the same list and then signals
 * RESULT_OK with no data, so the caller reads the list itself rather than an intent.
 */
package vn.briveren.digo.citizens.module.resultupdate

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.utils.visibility
import java.io.File

/**
 * Lists the images in the app's picture storage; the checked ones are added to the caller's list,
 * then the target fragment gets RESULT_OK for its request code.
 */
class PickPhotoFragment : BaseFragment() {
    private var selectedPaths: ArrayList<String>? = null

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "bmp", "gif")

        fun getInstance(paths: ArrayList<String>?): PickPhotoFragment =
            PickPhotoFragment().apply { selectedPaths = paths }

        /**
         * Uses internal storage when external files storage is unavailable.
         */
        fun photoDir(activity: Activity): File =
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_pick_photo

    override fun needShowTitleToolBar(): String = getString(R.string.pe_process_pick_photo)

    override fun setUpUI(view: View) {
        // The extension check ignores case, so "PHOTO.JPG" is listed. Paths already selected are
        // left out, and the rest are sorted by name.
        val files = photoDir(requireActivity()).listFiles { f -> f.extension.lowercase() in IMAGE_EXTENSIONS }
            ?.filter { it.absolutePath !in selectedPaths.orEmpty() }?.sortedBy { it.name }.orEmpty()
        val list = view.findViewById<ListView>(R.id.pick_photo_list)
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, files.map { it.name })
        view.findViewById<View>(R.id.pick_photo_empty).visibility(files.isEmpty())

        view.findViewById<Button>(R.id.pick_photo_done).setOnClickListener {
            val checked = list.checkedItemPositions
            // checkedItemPositions is indexed like files, because the adapter was built from files
            // in the same order.
            files.filterIndexed { i, _ -> checked[i] }.forEach { selectedPaths?.add(it.absolutePath) }
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            mMainListener?.onBackPress()
        }
    }
}
