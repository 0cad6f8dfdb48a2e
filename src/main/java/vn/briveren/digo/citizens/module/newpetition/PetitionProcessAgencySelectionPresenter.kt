package vn.briveren.digo.citizens.module.newpetition

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.briveren.digo.citizens.R
import vn.briveren.digo.citizens.model.newpetition.AgencyTreeNodeRef
import vn.briveren.digo.citizens.module.newpetition.PetitionProcessAgencySelectionController.Companion.childrenAt
import vn.briveren.digo.citizens.utils.visibility

/**
 * The agency selectors (one spinner a layer, its first entry meaning "none") and the staff
 * selector of the host. It keeps no state: the spinners and adapters live in the host, the
 * selection in the view model.
 */
class PetitionProcessAgencySelectionPresenter(private val host: PetitionStartProcessFragment) {
    val petitionProcessAgencySelectionViewModel: PetitionStartProcessViewModel get() = host.vm
    private val vm get() = host.vm

    /** Builds the selectors and loads the agency tree; [onTreeLoaded] runs once it is in place. */
    fun setupUI(onTreeLoaded: () -> Unit) {
        val view = host.requireView()
        host.agencySelectors.clear()
        host.agencyAdapters.clear()
        listOf(R.id.agency_selector_1, R.id.agency_selector_2, R.id.agency_selector_3, R.id.agency_selector_4).forEach {
            val adapter = ArrayAdapter<String>(host.requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayListOf())
            host.agencySelectors.add(view.findViewById<AppCompatSpinner>(it).apply { this.adapter = adapter })
            host.agencyAdapters.add(adapter)
        }
        host.staffSpinnerAdapter = ArrayAdapter(host.requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayListOf())
        view.findViewById<AppCompatSpinner>(R.id.agency_staff_selector).adapter = host.staffSpinnerAdapter

        vm.loadDepartmenttree(host) {
            loadLowerLevels(vm.getRequireAgencyTreeRootRef().childs) {
                // A host re-created meanwhile (rotation) loads its own tree; this one has no view.
                if (host.view == null) return@loadLowerLevels
                reloadSubAgencyAndStaffList(0, -1)
                onTreeLoaded()
            }
        }
    }

    /** Below the top agencies, each branch is loaded by LoadAllChildAgencyCallback. */
    private fun loadLowerLevels(tops: List<AgencyTreeNodeRef>, onDone: () -> Unit) {
        var left = tops.size
        if (left == 0) onDone()
        tops.forEach {
            vm.apiService.getChildAgencies(it.id).enqueue(LoadAllChildAgencyCallback(it, { if (--left == 0) onDone() }, vm))
        }
    }

    fun setUpAgencySelectionEvents() {
        host.agencySelectors.forEachIndexed { layer, spinner ->
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    val chosen = childrenAt(layer, vm).getOrNull(pos - 1)
                    if (chosen?.id != vm.selectedAgencyAddress[layer]?.id) {
                        PetitionProcessAgencySelectionController.selectAgency(layer, pos - 1, vm)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Shows the selection of [level] (-1: everything was reset), refills the layers below it and
     * loads the staff of the deepest chosen agency.
     */
    fun reloadSubAgencyAndStaffList(agencyIndexOrId: Int, level: Int) {
        vm.d("reloadSubAgencyAndStaffList $agencyIndexOrId at $level")
        host.agencySelectors.forEachIndexed { layer, spinner ->
            if (layer < level) return@forEachIndexed
            val children = childrenAt(layer, vm)
            if (layer > level || level < 0) {
                host.agencyAdapters[layer].run {
                    clear()
                    add(host.getString(R.string.pe_process_choose_agency))
                    addAll(children.map { it.name })
                }
            }
            if (level < 0) spinner.isEnabled = true
            if (layer > 0) spinner.visibility(children.isNotEmpty())
            spinner.setSelection(1 + children.indexOfFirst { it.id == vm.selectedAgencyAddress[layer]?.id })
        }
        loadStaff(vm.selectedAgencyAddress.lastOrNull { it != null })
    }

    private fun loadStaff(agency: AgencyTreeNodeRef?) {
        showStaff(emptyList())
        if (agency == null) return
        vm.apiService.getAgentsOfAgency(agency.id, vm.getFilterAgentByPosition())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ staff ->
                if (vm.selectedAgencyAddress.lastOrNull { it != null }?.id == agency.id) showStaff(staff)
            }, {
                vm.e("getAgentsOfAgency ${agency.id} FAILED ${it.localizedMessage}")
            })
            .apply { vm.addDisposable(this) }
    }

    /** The next task's assignee is chosen when listed, else the first one. */
    private fun showStaff(staff: List<vn.briveren.digo.citizens.model.newpetition.PetitionProcessAgentInfo>) {
        vm.staffList.value = staff
        host.staffSpinnerAdapter.run {
            clear()
            addAll(vm.getStaffNameList())
        }
        val assignee = vm.nextTaskLD.value?.assignee?.id
        vm.selectedStaffIndex = if (staff.isEmpty()) -1 else maxOf(0, staff.indexOfFirst { it.id == assignee })
        if (staff.isNotEmpty()) host.requireView().findViewById<AppCompatSpinner>(R.id.agency_staff_selector).setSelection(vm.selectedStaffIndex)
    }

    fun lockAllSelectors() {
        host.agencySelectors.forEach { it.isEnabled = false }
    }

    /** Locks the layers above [level], so only [level] and below can change. */
    fun lockSelectorUpper(level: Int) {
        host.agencySelectors.forEachIndexed { layer, spinner -> spinner.isEnabled = layer >= level }
    }

    fun setAgencySelectionVisible(visible: Boolean) {
        host.requireView().findViewById<View>(R.id.fr_pe_process_section_agency_selection).visibility(visible)
    }
}
