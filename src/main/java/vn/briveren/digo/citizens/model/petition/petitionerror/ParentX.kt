/*
 * Wraps a single required parent id string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class ParentX(
    val id: String
)
