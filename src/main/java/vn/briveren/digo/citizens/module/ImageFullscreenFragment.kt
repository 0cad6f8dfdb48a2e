/*
 * The factory stores the image id in the arguments. setUpUI reads it back and loads it into the
 * full-screen ImageView, and a tap on the image asks the main listener to go back. The toolbar
 * title and the black background come from the overrides.
 */
package vn.briveren.digo.citizens.module

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.utils.loadAvatarFromId

/**
 * Shows one attachment image, given by its file id, over the whole screen.
 */
class ImageFullscreenFragment : BaseFragment() {

    companion object {
        private const val IMAGE = "image"

        fun getInstance(image: String): BaseFragment {
            val fragment = ImageFullscreenFragment()
            fragment.arguments = Bundle().apply { putString(IMAGE, image) }
            return fragment
        }
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_image_fullscreen

    override fun needShowTitleToolBar(): String = getString(R.string.wr_image_title)

    override fun getBackgroundColorId(): Int = R.color.wr_black

    override fun setUpUI(view: View) {
        // If the argument is missing, nothing is loaded and the view stays empty.
        arguments?.getString(IMAGE)?.let { loadAvatarFromId(view.findViewById<ImageView>(R.id.iv_fullscreen), it) }
    }

    override fun setUpEvent() {
        requireView().findViewById<ImageView>(R.id.iv_fullscreen).setOnClickListener { mMainListener?.onBackPress() }
    }
}
