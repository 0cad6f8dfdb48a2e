/*
 * Wraps a single required parent id.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Parent(
    val id: String
)
