/*
 * Backs the petition detail screen by filling in the view and layout hooks of ChiTietBaseFragment.
 * Each getV override finds a view by id in the inflated layout, while getVShareFollow and
 * getVBtnSendMTTQ return null. getInstance puts the petition id and a fixed list type into the
 * fragment arguments. onCreateView inflates the layout through data binding and keeps the binding,
 * which onViewCreated then points at the view model. createViewModelInstance must run before
 * anything reads getViewModel, because the lateinit _viewModel is only assigned there.
 */
package vn.briveren.digo.citizens.module.allpetition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.databinding.FragmentDetailPetitionBinding
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.File
import vn.briveren.digo.citizens.module.detaipetition.ChiTietBaseFragment
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietBaseViewModel

class DetailPetitionFragment : ChiTietBaseFragment() {

    /**
     * These lookups go through requireView, so calling one before onCreateView has returned a
     * view, or after that view is destroyed, throws IllegalStateException.
     */
    override fun getVBack(): View? = requireView().findViewById(R.id.iv_back)
    override fun getVHistoryList(): RecyclerView = requireView().findViewById(R.id.pe_detail_activities_histories)
    override fun getVCommentList(): RecyclerView = requireView().findViewById(R.id.pe_detail_activities_comments)
    override fun getVResultProcess(): RecyclerView = requireView().findViewById(R.id.rv_result_arr)
    override fun getVActivitiesTab(): TabLayout = requireView().findViewById(R.id.pe_detail_activities_tab)
    override fun getVBtnAddComment(): View? = requireView().findViewById(R.id.btn_add_comment)
    override fun getVBtnHenXuLy(): View? = requireView().findViewById(R.id.btn_hen_xu_ly)
    override fun getVBtnHoanThanh(): Button? = requireView().findViewById(R.id.btn_start_process)
    override fun getVBtnUpdateResult(): View? = requireView().findViewById(R.id.btn_update_result)
    override fun getVBtnPlayback(): View? = requireView().findViewById(R.id.btn_playback)
    override fun getRootLayoutId() = R.layout.fragment_detail_petition
    override fun getVShareFollow(): View? = null
    override fun getVBtnSendMTTQ(): View? = null

    companion object {
        fun getInstance(id: String): DetailPetitionFragment {
            val fragment = DetailPetitionFragment()
            val bundle = Bundle()
            bundle.putString("key_petition_id", id)
            // The list type is always reschedule, whatever id is passed.
            bundle.putString("key_list_type", "reschedule")
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModel(): ChiTietBaseViewModel = _viewModel
    /**
     * Read through getViewModel(), which throws until createViewModelInstance has run.
     */
    lateinit var _viewModel: DetailPetitionViewModel
    private lateinit var viewDataBinding: FragmentDetailPetitionBinding

    override fun getRequiredToCallApiToUpdateClaimStatus(): Boolean = true
    // Data binding variable id of the layout's view model
    private val bindingViewModel = 8

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getRootLayoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds on every view creation, a restored one included.
        viewDataBinding.setVariable(bindingViewModel, getViewModel())
        // Runs pending bindings at once, so the views show view model values straight away instead
        // of waiting for the next frame.
        viewDataBinding.executePendingBindings()
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // while this fragment is active.
        viewDataBinding.lifecycleOwner = this
    }

    override fun onItemClick(image: File) {
        Toast.makeText(activity, image.name, Toast.LENGTH_SHORT).show()
    }

    override fun createViewModelInstance() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back across configuration changes.
        _viewModel = ViewModelProvider(this).get(DetailPetitionViewModel::class.java)
        // This runs on every call, so showChucVu is false even when the provider returns an
        // existing instance.
        getViewModel().showChucVu.value = false
    }
}
