/*
 * A name string tagged with an integer language id.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class NameXX(
    val languageId: Int,
    val name: String
)
