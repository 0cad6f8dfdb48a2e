/*
 * Agency record with a code, an id and names held as NameXXXX entries.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class AgencyXXXXX(
    val code: String,
    val id: String,
    val name: List<NameXXXX>
)
