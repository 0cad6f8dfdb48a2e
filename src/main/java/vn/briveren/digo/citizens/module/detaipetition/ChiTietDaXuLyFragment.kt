/*
 * Provides ChiTietBaseFragment with the screen for a petition in the "closed" list. It inflates a
 * data-bound layout, binds a ChiTietDaXuLyViewModel into it and answers the base class's view
 * lookups and its update-status flag. Two things must happen before onViewCreated runs:
 * onCreateView has to assign viewDataBinding, and createViewModelInstance has to assign
 * _viewModel, because getViewModel reads that field there. getInstance builds the fragment and
 * stores the petition id, task id and list type in its arguments.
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
import vn.briveren.digo.citizens.databinding.FragmentChiTietDaXuLyBinding
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.File
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietBaseViewModel
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietDaXuLyViewModel

class ChiTietDaXuLyFragment : ChiTietBaseFragment() {
    /**
     * getRequiredToCallApiToUpdateClaimStatus returns this flag, and it is fixed at false for this
     * fragment.
     */
    private val requiredToCallApiToUpdateClaimStatus = false
    /**
     * Only createViewModelInstance sets this. Reading it earlier through getViewModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _viewModel: ChiTietDaXuLyViewModel
    /**
     * onCreateView assigns this, so onViewCreated may use it only after that call.
     */
    private lateinit var viewDataBinding: FragmentChiTietDaXuLyBinding

    // Data binding variable id of the view model in the layout
    private val bindingViewModel = 6

    override fun getRequiredToCallApiToUpdateClaimStatus() : Boolean { return requiredToCallApiToUpdateClaimStatus }

    override fun getViewModel(): ChiTietBaseViewModel { return _viewModel }

    /**
     * Each view getter goes through requireView. It throws IllegalStateException before
     * onCreateView has returned a view or after that view is destroyed.
     */
    override fun getVBack(): View? { return requireView().findViewById<Button>(R.id.iv_back) }

    override fun getVHistoryList(): RecyclerView {
        // Throws if the id is missing from the layout, because findViewById then returns null.
        return requireView().findViewById(R.id.pe_detail_activities_histories)
    }

    override fun getVCommentList(): RecyclerView  {
        return requireView().findViewById(R.id.pe_detail_activities_comments)
    }

    override fun getVResultProcess(): RecyclerView {
        return requireView().findViewById(R.id.rv_result_arr)
    }

    override fun getVActivitiesTab(): TabLayout{ return requireView().findViewById(R.id.pe_detail_activities_tab) }

    /**
     * This layout is given no share/follow view, so the base class receives null.
     */
    override fun getVShareFollow(): View? { return null }

    override fun getVBtnAddComment(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_add_comment) }

    override fun getVBtnHenXuLy(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_hen_xu_ly) }

    /**
     * The return type is the narrower Button?, which an AppCompatButton lookup satisfies because
     * AppCompatButton extends Button.
     */
    override fun getVBtnHoanThanh(): Button? { return requireView().findViewById<AppCompatButton>(R.id.btn_start_process) }

    override fun getVBtnUpdateResult(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_update_result) }

    override fun getVBtnPlayback(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_playback) }

    override fun getVBtnSendMTTQ(): View? { return requireView().findViewById<AppCompatButton>(R.id.btn_send_mttq) }

    override fun createViewModelInstance() {
        // ViewModelProvider(this) scopes the model to this fragment. The same instance is returned
        // across configuration changes instead of a new one being created.
        _viewModel = ViewModelProvider(this).get(ChiTietDaXuLyViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            getRootLayoutId(),
            container,
            false
        )
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds on every view creation, a restored one included.
        // setVariable returns false and binds nothing if this id is not a variable of the
        // inflated layout.
        viewDataBinding.setVariable(bindingViewModel, getViewModel())
        viewDataBinding.executePendingBindings()
        // Setting a lifecycle owner lets LiveData expressions in the layout refresh the views as
        // values change.
        viewDataBinding.lifecycleOwner = this
    }

    override fun getRootLayoutId(): Int { return R.layout.fragment_chi_tiet_da_xu_ly }

    /**
     * A click on an attachment shows its name in a short toast.
     */
    override fun onItemClick(image: File) { Toast.makeText(activity, image.name, Toast.LENGTH_SHORT).show() }

    companion object {
        /**
         * Arguments set here are kept when the system recreates the fragment. A null currentTaskId
         * is stored as null under its key.
         */
        fun getInstance(id: String, currentTaskId: String?) : ChiTietDaXuLyFragment {
            return ChiTietDaXuLyFragment().apply {
                this.arguments = Bundle().apply {
                    putString("key_petition_id", id)
                    putString("current_task_id", currentTaskId)
                    // "closed" is the list type written for this fragment, next to the petition
                    // and task ids.
                    putString("key_list_type", "closed")
                }
            }
        }
    }
}
