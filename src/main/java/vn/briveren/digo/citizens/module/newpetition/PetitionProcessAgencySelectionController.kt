package vn.briveren.digo.citizens.module.newpetition

import vn.briveren.digo.citizens.EventHub
import vn.briveren.digo.citizens.model.newpetition.AgencyTreeNodeRef

/**
 * Keeps vm.selectedAgencyAddress: at layer L (0 = the top agencies) the chosen child of the agency
 * chosen at L - 1. Each change posts EVT_PE_AGENCY_SELECTION_CHANGED with [index, layer].
 */
class PetitionProcessAgencySelectionController {
    companion object {
        fun childrenAt(layer: Int, vm: PetitionStartProcessViewModel): List<AgencyTreeNodeRef> =
            if (layer == 0) vm.getRequireAgencyTreeRootRef().childs
            else vm.selectedAgencyAddress[layer - 1]?.childs ?: emptyList()

        /**
         * Selects child [index] at [layer] and clears the deeper layers; layer -1 clears all.
         * With [useModeValue] only the view model's value changes and no event is posted.
         */
        fun selectAgency(layer: Int, index: Int, vm: PetitionStartProcessViewModel, useModeValue: Boolean = false) {
            val address = vm.selectedAgencyAddress
            if (layer in address.indices) address[layer] = childrenAt(layer, vm).getOrNull(index)
            for (i in layer + 1 until address.size) address[i] = null
            if (!useModeValue) EventHub.post("EVT_PE_AGENCY_SELECTION_CHANGED", arrayOf(index, layer))
        }

        /** Selects the path down to [id]; returns the layer of [id], or -1 when it is not in the tree. */
        fun selectAgencyByID(presenter: PetitionProcessAgencySelectionPresenter, id: String, vm: PetitionStartProcessViewModel): Int {
            val path = getAgencyAddressTo(id, vm)
            if (path.isEmpty()) vm.e("selectAgencyByID: $id is not in the agency tree")
            path.forEachIndexed { layer, node ->
                selectAgency(layer, childrenAt(layer, vm).indexOfFirst { it.id == node.id }, vm)
            }
            return path.size - 1
        }

        /** The agencies from the top layer down to [id] itself; empty when [id] is not in the tree. */
        fun getAgencyAddressTo(id: String, vm: PetitionStartProcessViewModel): List<AgencyTreeNodeRef> {
            fun pathFrom(node: AgencyTreeNodeRef): List<AgencyTreeNodeRef>? {
                node.childs.forEach { child ->
                    if (child.id == id) return listOf(child)
                    pathFrom(child)?.let { return listOf(child) + it }
                }
                return null
            }
            return pathFrom(vm.getRequireAgencyTreeRootRef()) ?: emptyList()
        }
    }
}
