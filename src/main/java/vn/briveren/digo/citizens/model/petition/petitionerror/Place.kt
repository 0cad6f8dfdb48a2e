/*
 * Holds a place's id, name and type id, all non-null strings.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Place(
    val id: String,
    val name: String,
    val typeId: String
)
