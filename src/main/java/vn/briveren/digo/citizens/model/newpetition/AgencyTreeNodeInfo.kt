package vn.briveren.digo.citizens.model.newpetition

import java.util.ArrayList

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
         * Uses only the first entry of item.name, so an empty name list throws
         * IndexOutOfBoundsException. Status always starts at 0, and children starts empty.
         */
        fun from(
            treeLayer: Int,
            item: AgencyWithFullyRelationshipResultItem
        ): AgencyTreeNodeInfo {
            return AgencyTreeNodeInfo(
                treeLayer = treeLayer,
                code = item.code,
                id = item.id,
                name = item.name[0].name,
                status = 0
            )
        }
    }
}
