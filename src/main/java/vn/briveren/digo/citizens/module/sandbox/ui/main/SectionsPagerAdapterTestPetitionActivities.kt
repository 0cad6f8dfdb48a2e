/*
 * Supplies the pages of a tabbed test screen for one petition. Position 0 is the in-progress
 * detail fragment and every other position is the general detail fragment, both built for the same
 * petition id. The page count comes from the caller, and only the current page is resumed.
 */
package vn.briveren.digo.citizens.module.sandbox.ui.main

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.module.allpetition.DetailPetitionFragment
import vn.briveren.digo.citizens.module.detaipetition.ChiTietDangXuLyFragment

class SectionsPagerAdapterTestPetitionActivities(
    private val context: Context,
    private val pageCount: Int,
    private val petitionId: String,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) ChiTietDangXuLyFragment.getInstance(petitionId, null) else DetailPetitionFragment.getInstance(petitionId)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(if (position == 0) R.string.tab_text_dang_xu_ly else R.string.tab_text_detail)
    }

    override fun getCount(): Int = pageCount
}
