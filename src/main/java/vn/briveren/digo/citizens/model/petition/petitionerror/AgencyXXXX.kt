/*
 * Agency record that adds untyped ancestors and a Parent to code, id and NameX names.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class AgencyXXXX(
    val ancestors: List<Any>,
    val code: String,
    val id: String,
    val name: List<NameX>,
    val parent: Parent
)
