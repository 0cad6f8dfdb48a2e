/*
 * Wraps one optional candidate position id.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class CandidatePosition(
    val id: String?
)
