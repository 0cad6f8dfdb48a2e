/*
 * Same shape as Name but a separate type, so they don't mix.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class NameX(
    val languageId: Int,
    val name: String
)
