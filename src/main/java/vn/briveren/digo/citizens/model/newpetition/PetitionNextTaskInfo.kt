/*
 * Describes the next task of a petition process. Its methods classify the transfer by comparing
 * variable.levelTransfer?.id with fixed id strings. Each of those checks returns false when
 * levelTransfer or its id is null, and at most one of them can be true at a time.
 */
package vn.briveren.digo.citizens.model.newpetition

import java.util.ArrayList

import vn.briveren.digo.citizens.module.allpetition.model.Activiti
import vn.briveren.digo.citizens.module.allpetition.model.AgencyX
import vn.briveren.digo.citizens.module.allpetition.model.NameX

class PetitionNextTaskInfo(
        val id: String,
        val name: NameX,
        val activiti: Activiti,
        val assignee: PetitionTaskAssignee?,
        val candidatePosition: CandidatePosition?,
        val candidateGroup: ArrayList<AgencyX>? = null,
        val variable: PetitionNextTaskInfoVariable,
        val processDefinition: NextTaskProcessDefinition,
        val dynamicVariable: DynamicVariable

) {
    /**
     * True for any non-null id, even one that matches none of the fixed checks below.
     */
    fun isTransferByLevel(): Boolean {
        return variable.levelTransfer?.id != null
    }

    fun isTransferLevelUp(): Boolean {
        return variable.levelTransfer?.id == "601bbdb8e43243af3fc00002"
    }

    fun isTransferSameLevel(): Boolean {
        return variable.levelTransfer?.id == "601bbdb8e43243af3fc00001"
    }

    fun isTransferLevelDown(): Boolean {
        return variable.levelTransfer?.id == "601bbdb8e43243af3fc00003"
    }

    fun isTransferSameDepartment() : Boolean{
        return variable.levelTransfer?.id == "601bbdb8e43243af3fc00005"
    }

    /**
     * Yields an empty string when assignee or its fullname is null.
     */
    fun getAssigneeFullname(): String {
        return assignee?.fullname ?: ""
    }

    fun isTransferLevelUpDouble(): Boolean {
        return variable.levelTransfer?.id == "601bbdb8e43243af3fc00004"
    }
}
