/*
 * Shows the waiting-reception screen for one petition. It reads the petition's tag id, id, name
 * and phone from the fragment arguments, loads the processing procedures for that tag, and lets
 * the user pick one before accepting. setUpEvent and setUpUI use the viewModel and fields that
 * setUpViewModel fills, so setUpViewModel has to run before them. Tapping a procedure stores it
 * and tints the accept button, and accepting sends the chosen procedure and the two checkbox flags
 * to the view model. The statusReception observer then reports the result, asks the petition list
 * to reload, may send an SMS and always posts the typed comment.
 */
package vn.briveren.digo.citizens.module.waitingreceive

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import vn.briveren.digo.citizens.CitizensApp
import vn.briveren.digo.citizens.EventHub
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.adapter.DataListProcedurePeAdapter
import vn.briveren.digo.citizens.base.BaseFragment
import vn.briveren.digo.citizens.model.waitingreceive.reception.CommentRequest
import vn.briveren.digo.citizens.model.waitingreceive.reception.ProcedurePetition
import vn.briveren.digo.citizens.model.waitingreceive.reception.ReceptionAccount
import vn.briveren.digo.citizens.module.waitingreceive.viewmodel.PetitionReceptionViewModel

class PetitionReceptionFragment : BaseFragment(), DataListProcedurePeAdapter.OnItemListener {

    companion object {
        const val TAG_ID = "tag_id"
        const val ID = "id"
        const val NAME = "name"
        const val PHONE = "phone"
        /**
         * Puts the four strings into the arguments bundle under the keys above, and setUpViewModel
         * reads them back by the same keys, so the fragment has to be created through this method.
         */
        fun getInstance(tagId: String, id: String, name: String, phone: String): PetitionReceptionFragment {
            val f = PetitionReceptionFragment()
            val b = Bundle()
            b.putSerializable(TAG_ID, tagId)
            b.putSerializable(ID, id)
            b.putSerializable(NAME, name)
            b.putSerializable(PHONE, phone)
            f.arguments = b
            return f
        }
    }

    private lateinit var viewModel: PetitionReceptionViewModel
    private lateinit var adapter: DataListProcedurePeAdapter
    /**
     * Stays null until a procedure row is tapped in onItemClick, and while it is null the accept
     * button shows a warning instead of submitting.
     */
    private var procedure: ProcedurePetition? = null
    lateinit var tagId: String
    private var sms = false
    /**
     * Declared nullable but only ever given a Boolean here: it is false unless the public checkbox
     * has been checked.
     */
    private var isPublic: Boolean? = false
    lateinit var id: String
    lateinit var name: String
    lateinit var phone: String
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_petition_reception
    }

    override fun needShowLogo1022(): Boolean {
        return false
    }

    override fun needShowTitleToolBar(): String {
        return getString(R.string.petition_status_waiting_reception)
    }

    override fun needShowBackgoundToolBar(): Boolean {
        return true
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    override fun needShowButtonDrawer(): Boolean {
        return false
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    override fun needShowAvatar(): Boolean {
        return false
    }

    override fun setUpEvent() {
        requireView().findViewById<MaterialButton>(R.id.btn_reception_back)?.setOnClickListener {
            mMainListener?.onBackPress()
        }
        // sms is read twice: it goes into the reception request, and it is checked again when the
        // result arrives to decide whether to send the SMS.
        requireView().findViewById<CheckBox>(R.id.checkBox_sms_wr).setOnCheckedChangeListener { _, isChecked ->
            sms = isChecked
        }

        requireView().findViewById<CheckBox>(R.id.checkBox_isPblic_wr)?.setOnCheckedChangeListener { _, isChecked ->
            isPublic = isChecked
        }
        requireView().findViewById<LinearLayout>(R.id.btn_agree_reception)?.setOnClickListener {
            if (procedure == null) {
                Toast.makeText(activity, getString(R.string.petition_status_waiting_constraint), Toast.LENGTH_SHORT).show()
            } else {
                // procedure was checked for null just above, so the safe calls pass the chosen
                // procedure's id, name and process definition id as they are.
                viewModel.fetchReception(id, procedure?.id, procedure?.name, procedure?.processDefinitionId, sms, isPublic)
            }
        }
        // On success this shows a popup, posts the reload event for the petition list and, if SMS
        // was ticked, sends the confirmation text to phone. On failure it shows the fail popup. In
        // both cases the comment from edt_content_wr is then posted.
        viewModel.statusReception.observe(viewLifecycleOwner, Observer {
            if (it) {
                showPopupPetitionCancelSuccess("Tiếp nhận phản ánh thành công")
                EventHub.post("EVT_REQUEST_RELOAD_PETITION_LIST", null)
                if (sms) {
                    // The SMS is skipped without notice when the app has no agency id for the
                    // current user.
                    CitizensApp.instance.exp?.agency?.id?.let { agencyId ->
                        viewModel.sendSMS(
                            agencyId = agencyId,
                            subsystemId = "5f7c16069abb62f511880002",
                            content = "Phản ánh kiến nghị của bạn đã được tiếp nhận",
                            phoneNumber = phone
                        )
                    }
                }
            } else {
                showPopupPetitionFail("Tiếp nhận phản ánh thất bại!")
            }
            val account = ReceptionAccount(id = CitizensApp.instance.infoUser?.id, name = CitizensApp.instance.infoUser?.fullname)
            // The comment is tied to this petition through item id id, uses group id 1 and is
            // signed with the current user's id and full name.
            val comment = CommentRequest().withContent(requireView().findViewById<EditText>(R.id.edt_content_wr)?.text.toString()).withGroupId(1).withItemId(id).withUser(account)
            viewModel.callComment(comment)

        })
    }

    override fun setUpViewModel() {
        // Each cast throws if its argument is missing, because casting null to the non-null String
        // type fails.
        tagId = arguments?.getSerializable(TAG_ID) as String
        id = arguments?.getSerializable(ID) as String
        name = arguments?.getSerializable(NAME) as String
        phone = arguments?.getSerializable(PHONE) as String
        viewModel = ViewModelProvider(this).get(PetitionReceptionViewModel::class.java)
        // Starts the procedure load for tagId; setUpUI observes procedurePetition.
        viewModel.getProcedurePetition(tagId)
        viewModel.dataLoading.observe(viewLifecycleOwner, Observer {
            if (it) mMainListener?.showLoading()
            else mMainListener?.hideLoading()
        })
        // Any error message hides the loader and shows the same procedure-load error popup,
        // whatever the message says.
        viewModel.errorMessages.observe(viewLifecycleOwner, Observer {
            mMainListener?.hideLoading()
            showPopupError("Không thể lấy qui trình phản ánh", true)
        })
        // Only a failed SMS is reported, and a successful send shows nothing.
        viewModel.statusSMS.observe(viewLifecycleOwner, Observer {
            if (!it) Toast.makeText(activity, "Gửi sms thất bại", Toast.LENGTH_SHORT).show()
        })

    }

    override fun setUpUI(view: View) {
        requireView().findViewById<TextView>(R.id.tv2)?.setText(name)
        // Each emission builds a new adapter with this fragment as its item listener, so row taps
        // arrive in onItemClick.
        viewModel.procedurePetition.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.rv_procedure)?.apply { layoutManager = LinearLayoutManager(requireActivity()) }
            adapter = DataListProcedurePeAdapter(requireActivity(), this, it)
            requireView().findViewById<RecyclerView>(R.id.rv_procedure)?.apply { adapter = this@PetitionReceptionFragment.adapter }
            requireView().findViewById<RecyclerView>(R.id.rv_procedure)?.setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rv_procedure)?.setNestedScrollingEnabled(false)


        })
    }

    override fun onItemClick(procedurePetition: ProcedurePetition) {
        procedure = procedurePetition
        // The button's current background is wrapped so the tint can be applied, and each tap
        // simply wraps and tints it again with the same color.
        val wrapDrawable: Drawable = DrawableCompat.wrap(requireView().findViewById<LinearLayout>(R.id.btn_agree_reception).background!!)
        DrawableCompat.setTint(wrapDrawable, resources.getColor(R.color.button1022))
        requireView().findViewById<LinearLayout>(R.id.btn_agree_reception).background = wrapDrawable
    }

}
