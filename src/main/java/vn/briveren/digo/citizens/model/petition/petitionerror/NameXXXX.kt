/*
 * Language id plus name, both non-null and fixed after construction.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class NameXXXX(
    val languageId: Int,
    val name: String
)
