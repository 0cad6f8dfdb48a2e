/*
 * Binds the "branches" layout attribute. The container is emptied and then refilled with one
 * inflated row per branch, each bound to the branch's target name and its list position. A null
 * list leaves the container empty.
 */
package vn.briveren.digo.citizens.module.newpetition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import vn.briveren.digo.citizens.databinding.PeProcessBranchSelectionBinding
import vn.briveren.digo.citizens.model.newpetition.PetitionProcessBranch

/** One `_pe_process_branch_selection` row per branch. */
@BindingAdapter("branches")
fun setBranches(group: ViewGroup, branches: List<PetitionProcessBranch>?) {
    group.removeAllViews()
    branches?.forEachIndexed { index, branch ->
        PeProcessBranchSelectionBinding.inflate(LayoutInflater.from(group.context), group, true).apply {
            label = branch.targetName
            position = index
            executePendingBindings()
        }
    }
}
