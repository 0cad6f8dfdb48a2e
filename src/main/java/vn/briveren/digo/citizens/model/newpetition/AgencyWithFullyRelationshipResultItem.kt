package vn.briveren.digo.citizens.model.newpetition

import java.util.ArrayList

import vn.briveren.digo.citizens.module.allpetition.model.Name

/**
 * parent may be null; AgencyTreeNodeInfo.from reads only the first name entry.
 */
class AgencyWithFullyRelationshipResultItem(
        val id: String,
        val code: String,
        val name: ArrayList<Name>,
        val parent: AgencyWithFullyRelationshipResultItem?,
        val ancestors: ArrayList<AgencyWithFullyRelationshipResultItem>
)
