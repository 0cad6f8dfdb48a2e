/*
 * Holds one petition tag as an immutable value: id, name and parentId.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Tag(
    val id: String,
    val name: String,
    val parentId: String
)
