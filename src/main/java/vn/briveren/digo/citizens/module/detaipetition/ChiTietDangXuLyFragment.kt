/*
 * Provides ChiTietBaseFragment with the screen for a petition in the "under.processing" list, and
 * its flag tells the base class that an API call to update claim status is required. onCreateView
 * inflates the data-bound layout, and onViewCreated binds the ChiTietDangXuLyViewModel that
 * createViewModelInstance must already have created. The getters hand the base class this layout's
 * views, including a share/follow view. getInstance writes the ids and list type into the
 * fragment's arguments.
 */
package vn.briveren.digo.citizens.module.detaipetition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.databinding.FragmentChiTietDangXuLyBinding
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.File
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietBaseViewModel
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietDangXuLyViewModel

class ChiTietDangXuLyFragment : ChiTietBaseFragment() {
    /**
     * getRequiredToCallApiToUpdateClaimStatus returns this value, which is true for this fragment.
     */
    private val requiredToCallApiToUpdateClaimStatus: Boolean = true
    /**
     * Assigned in onCreateView. onViewCreated reads it, so that callback has to come after.
     */
    private lateinit var viewDataBinding: FragmentChiTietDangXuLyBinding
    /**
     * getViewModel reads this. It throws UninitializedPropertyAccessException if
     * createViewModelInstance has not run yet.
     */
    lateinit var _viewModel: ChiTietDangXuLyViewModel

    // Data binding variable id of the view model in the layout
    private val bindingViewModel = 7

    override fun getRequiredToCallApiToUpdateClaimStatus() : Boolean { return requiredToCallApiToUpdateClaimStatus }

    override fun getViewModel(): ChiTietBaseViewModel { return _viewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here, because the fragment manager adds it to the container.
        viewDataBinding = DataBindingUtil.inflate(inflater, getRootLayoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds on every view creation, a restored one included.
        // Returns false and binds nothing when this id is not a variable of the inflated
        // layout.
        viewDataBinding.setVariable(bindingViewModel, getViewModel())
        viewDataBinding.executePendingBindings()
        // This gives bound LiveData a lifecycle, so layout expressions update while this fragment
        // is active.
        viewDataBinding.lifecycleOwner = this
    }

    /**
     * Unlike the closed-list screen, this layout has a share/follow view, and it is looked up by
     * id as a Button.
     */
    override fun getVShareFollow(): View? { return requireView().findViewById<Button>(R.id.img_share_follow) }

    /**
     * requireView throws IllegalStateException if this is called while no view exists.
     */
    override fun getVBack(): View? { return requireView().findViewById<Button>(R.id.iv_back) }

    override fun getVActivitiesTab(): TabLayout { return requireView().findViewById(R.id.pe_detail_activities_tab) }

    override fun getVHistoryList(): RecyclerView {
        // Throws if the id is missing, since a null result cannot be returned as a RecyclerView.
        return requireView().findViewById(R.id.pe_detail_activities_histories)
    }

    override fun getVCommentList(): RecyclerView {
        return requireView().findViewById(R.id.pe_detail_activities_comments)
    }

    override fun getVBtnAddComment(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_add_comment) }

    override fun getVBtnHenXuLy(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_hen_xu_ly) }

    /**
     * AppCompatButton is a Button subclass, so the lookup fits the Button? return type.
     */
    override fun getVBtnHoanThanh(): Button? { return requireView().findViewById<AppCompatButton>(R.id.btn_start_process) }

    override fun getVBtnUpdateResult(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_update_result) }

    override fun getVBtnPlayback(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_playback) }

    override fun getVBtnSendMTTQ(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_send_mttq) }

    override fun getVResultProcess(): RecyclerView {
        return requireView().findViewById(R.id.rv_result_arr)
    }

    override fun createViewModelInstance() {
        // The model is scoped to this fragment, so repeated calls and configuration changes return
        // the same instance.
        _viewModel = ViewModelProvider(this).get(ChiTietDangXuLyViewModel::class.java)
    }

    override fun getRootLayoutId(): Int { return R.layout.fragment_chi_tiet_dang_xu_ly }

    /**
     * A click on an attachment shows its id, not its name, in a short toast.
     */
    override fun onItemClick(image: File) { Toast.makeText(activity, image.id, Toast.LENGTH_SHORT).show() }

    companion object {
        /**
         * Arguments survive recreation of the fragment. currentTaskId may be null, in which case
         * the key holds null.
         */
        fun getInstance(petitionId: String, currentTaskId: String?): ChiTietDangXuLyFragment {
            return ChiTietDangXuLyFragment().apply {
                this.arguments = Bundle().apply {
                    putString("key_petition_id", petitionId)
                    putString("current_task_id", currentTaskId)
                    // "under.processing" is the list type stored for this fragment, alongside the
                    // petition and task ids.
                    putString("key_list_type", "under.processing")
                }
            }
        }
    }
}
