/*
 * Immutable holder of three integer counts: normal, satisfied and unsatisfied reactions.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Reaction(
    val normal: Int,
    val satisfied: Int,
    val unsatisfied: Int
)
