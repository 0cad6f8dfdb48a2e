/*
 * Holds a language id and a name; copy changes either field alone.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class NameXXX(
    val languageId: Int,
    val name: String
)
