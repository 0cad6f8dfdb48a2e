/*
 * Shows the detail screen for a petition waiting to be accepted. From it the user can open the
 * result-update screen, open the reception screen or cancel the petition with a reason. The base
 * fragment gets this layout's views through the overridden getters, and a getter that returns null
 * means the layout has no such control. createViewModelInstance must have filled _viewModel before
 * onViewCreated binds it, since getViewModel reads that lateinit field. A cancel runs from the
 * popup through cancelPetition to the view model's fetchCancelPetition, and its outcome comes back
 * through the res observer set in setUpEvent.
 */
package vn.briveren.digo.citizens.module.detaipetition

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.data.Constant
import vn.briveren.digo.citizens.databinding.FragmentChiTietChoTiepNhanBinding
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.File
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietBaseViewModel
import vn.briveren.digo.citizens.module.detaipetition.viewmodel.ChiTietChoTiepNhanViewModel
import vn.briveren.digo.citizens.module.waitingreceive.PetitionReceptionFragment
import vn.briveren.digo.citizens.module.waitingreceive.UpdatePetitionFragment

class ChiTietChoTiepNhanFragment : ChiTietCTNBaseFragment() {

    /**
     * Passed to setVariable in onViewCreated as the data-binding variable id for the view model.
     */
    private val bindingViewModel = 3

    /**
     * Private and never assigned in this class, so the base fragment always reads false from it
     * here.
     */
    private var requiredToCallApiToUpdateClaimStatus = false

    companion object {
        /**
         * Stores the petition id and a fixed list type in the arguments Bundle, so a recreated
         * fragment still has them.
         */
        fun getInstance(id: String): ChiTietChoTiepNhanFragment {
            val fragment = ChiTietChoTiepNhanFragment()
            val bundle = Bundle()
            bundle.putString("key_petition_id", id)
            bundle.putString("key_list_type", "wait_for_accept")
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var _viewModel: ChiTietChoTiepNhanViewModel

    private lateinit var viewDataBinding: FragmentChiTietChoTiepNhanBinding

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_chi_tiet_cho_tiep_nhan
    }

    override fun getViewModel(): ChiTietBaseViewModel {
        return _viewModel
    }

    override fun getVBack(): View {
        return requireView().findViewById<Button>(R.id.iv_back)
    }

    override fun getRequiredToCallApiToUpdateClaimStatus(): Boolean {
        return requiredToCallApiToUpdateClaimStatus
    }

    override fun getVActivitiesTab(): TabLayout {
        return requireView().findViewById(R.id.pe_detail_activities_tab)
    }

    override fun getVHistoryList(): RecyclerView {
        return requireView().findViewById(R.id.pe_detail_activities_histories)
    }

    override fun getVCommentList(): RecyclerView {
        return requireView().findViewById(R.id.pe_detail_activities_comments)
    }

    /**
     * This getter and the others here that return null tell the base fragment this layout has no
     * such control.
     */
    override fun getVBtnSendMTTQ(): View? {
        return null
    }

    override fun getVBtnHenXuLy(): View? {
        return null
    }

    override fun getVShareFollow(): View? {
        return null
    }

    override fun getVBtnPlayback(): View? {
        return null
    }

    override fun getVBtnAddComment(): View {
        return requireView().findViewById<Button>(R.id.btn_add_comment_ctn)
    }

    override fun getVBtnHoanThanh(): Button? {
        return null
    }

    override fun getVBtnUpdateResult(): View {
        return requireView().findViewById<AppCompatButton>(R.id.btn_update_result)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getRootLayoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds on every view creation, a restored one included.
        viewDataBinding.setVariable(bindingViewModel, getViewModel())
        viewDataBinding.executePendingBindings()
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        viewDataBinding.lifecycleOwner = this
    }

    override fun setUpEvent() {
        super.setUpEvent()
        // The safe call skips wiring when the layout has no button with this id.
        requireView().findViewById<Button>(R.id.btn_cap_nhat_kq)?.setOnClickListener {
            // A click before the petition detail has loaded does nothing.
            getViewModel().detailPetition.value?.let {
                mMainListener?.addFragment(UpdatePetitionFragment.getInstance(it.id))
            }
        }
        requireView().findViewById<Button>(R.id.btn_huy_cnkq)?.setOnClickListener {
            showPopupPetitionCancel()
        }
        requireView().findViewById<Button>(R.id.btn_tiep_nhan)?.setOnClickListener {
            val detailPetition = getViewModel().detailPetition.value
            if (detailPetition != null) {
                mMainListener?.addFragment(
                    PetitionReceptionFragment.getInstance(
                        detailPetition.tag.id, detailPetition.id, detailPetition.title, detailPetition.reporter.phone
                    )
                )
            }
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. A
        // true result shows the success popup and false shows the failure popup.
        _viewModel.res.observe(viewLifecycleOwner) {
            if (it) {
                showPopupCancelPetitionSuccess("Huỷ phản ánh thành công.", true)
            } else {
                showPopupCancelPetitionFail("Huỷ phản ánh thất bại.")
            }
        }
    }

    fun showPopupPetitionCancel() {
        // The return inside let leaves showPopupPetitionCancel entirely, so no dialog opens while
        // the detail is null.
        getViewModel().detailPetition.value.let {
            if (it == null) return
            // If exp or its agency is null, the agency id and name are passed on as null.
            val exp = CitizensApp.instance.getExp()
            // These locals are captured by the checkbox listeners below and read when the confirm
            // button is clicked. They hold the checked state from the last click.
            var isPublic = false
            var sendSms = false
            mMainListener?.hideLoading()
            val dialog = Constant.createDialog(requireActivity(), R.layout.popup_petition_cancel)
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<CheckBox>(R.id.checkBox_isPblic).setOnClickListener {
                isPublic = dialog.findViewById<CheckBox>(R.id.checkBox_isPblic).isChecked
            }

            dialog.findViewById<CheckBox>(R.id.checkBox_send_sms).setOnClickListener {
                sendSms = dialog.findViewById<CheckBox>(R.id.checkBox_send_sms).isChecked
            }

            dialog.findViewById<TextView>(R.id.tv_content_cancel_pe)?.text =
                Html.fromHtml("Phản ánh <b>" + it.title + "</b> sẽ được huỷ và không tiếp nhận xử lý")

            dialog.findViewById<Button>(R.id.btn_yes)?.setOnClickListener { _ ->
                if (dialog.findViewById<EditText>(R.id.edt_reason_cancel).text.toString().isEmpty()) {
                    dialog.findViewById<TextView>(R.id.tv_content_require)?.visibility = View.VISIBLE
                } else {
                    dialog.dismiss()
                    // The reason is read from the same EditText after dismiss, which still holds
                    // its text.
                    val reason = dialog.findViewById<EditText>(R.id.edt_reason_cancel)?.text.toString()
                    cancelPetition(reason, exp?.agency?.id, exp?.agency?.name, isPublic, it.code, sendSms)
                }
            }
            dialog.show()

        }
    }

    private fun cancelPetition(
        content: String,
        agencyId: String?,
        agencyName: String?,
        isPublic: Boolean,
        agencyCode: String,
        sendSms: Boolean
    ) {
        // petition_id is read from the base fragment. The arguments follow the view model's order,
        // with sendSms before isPublic.
        _viewModel.fetchCancelPetition(
            petition_id,
            content,
            agencyId,
            agencyName,
            agencyCode,
            sendSms,
            isPublic
        )
    }

    /**
     * Clicking an attached file only shows its name as a short toast.
     */
    override fun onItemClick(image: File) {
        Toast.makeText(activity, image.name, Toast.LENGTH_SHORT).show()
    }

    override fun createViewModelInstance() {
        // A provider scoped to this fragment returns the same view model instance across
        // configuration changes.
        _viewModel = ViewModelProvider(this)[ChiTietChoTiepNhanViewModel::class.java]
    }

}
