/*
 * Pairs an integer language id with a name string; equality compares both.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Name(
    val languageId: Int,
    val name: String
)
