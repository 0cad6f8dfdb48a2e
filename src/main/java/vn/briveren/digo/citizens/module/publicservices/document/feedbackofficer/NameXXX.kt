/*
 * Holds a name together with the numeric id of its language.
 */
package vn.briveren.digo.citizens.module.publicservices.document.feedbackofficer

data class NameXXX(
    val languageId: Int,
    val name: String
)
