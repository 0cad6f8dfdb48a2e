/*
 * Wraps one required parent id string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class ParentXX(
    val id: String
)
