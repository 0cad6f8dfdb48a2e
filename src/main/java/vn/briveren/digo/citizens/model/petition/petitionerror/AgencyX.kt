/*
 * Holds an agency code and id, with its names as Name entries.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class AgencyX(
    val code: String,
    val id: String,
    val name: List<Name>
)
