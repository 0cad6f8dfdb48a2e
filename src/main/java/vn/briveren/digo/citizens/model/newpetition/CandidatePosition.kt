/*
 * Wraps a single optional position id.
 */
package vn.briveren.digo.citizens.model.newpetition

class CandidatePosition(
    val id: String?
)
