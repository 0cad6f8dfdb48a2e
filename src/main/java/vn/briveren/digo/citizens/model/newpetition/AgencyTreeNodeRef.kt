/*
 * Models an agency tree whose nodes keep mutable child lists and an optional parent reference;
 * search and counting recurse through childs.
 */
package vn.briveren.digo.citizens.model.newpetition

import java.util.ArrayList

data class AgencyTreeNodeRef(val id: String, val name: String, val treeLayer: Int, var childs: ArrayList<AgencyTreeNodeRef> = arrayListOf(), var parent: AgencyTreeNodeRef? = null){

    fun searchAgencyByID(id: String): AgencyTreeNodeRef? {

        childs.forEach { item ->
            if( item.id == id ) return item
        }

        // Direct children are checked first, so a match one level down wins over a deeper one;
        // this node itself is never matched.
        childs.forEach {
            it.searchAgencyByID(id)?.let { item -> return item }
        }
        return null
    }

    fun getChildIndex(id: String): Int {
        for (index in childs.indices) {
            if (childs[index].id == id) {
                return index
            }
        }
        return -1
    }

    /**
     * Counts all descendants but not this node, and walks the whole subtree on every read.
     */
    val countAllChilds: Int get() {
        var totalSize = childs.size
        childs.forEach {
            totalSize += it.countAllChilds
        }
        return totalSize
    }
}
