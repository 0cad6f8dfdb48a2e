package vn.briveren.digo.citizens.model.newpetition

import java.util.ArrayList

import vn.briveren.digo.citizens.module.allpetition.model.Name

data class AgencyTreeNodeInfo(
    var treeLayer: Int,
    val code: String?,
    val id: String, val name: String,
    val status: Int,
    val level: Any? = null,
    var children: ArrayList<AgencyTreeNodeInfo> = arrayListOf()
) {
    companion object {
        /**
         * Uses only the first entry of d.name, so an empty name list throws
         * IndexOutOfBoundsException. Status always starts at 0, and children starts empty.
         */
        fun From(
            treeLayer: Int,
            d: AgencyWithFullyRelationshipResultItem
        ): AgencyTreeNodeInfo {
            return AgencyTreeNodeInfo(
                treeLayer = treeLayer,
                code = d.code,
                id = d.id,
                name = (d.name[0] as Name).name,
                status = 0
            )
        }
    }
}
