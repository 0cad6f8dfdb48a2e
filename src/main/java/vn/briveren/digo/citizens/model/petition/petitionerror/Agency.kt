/*
 * An agency with a required code and id and a list of names.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Agency(
    val code: String,
    val id: String,
    val name: List<Name>
)
