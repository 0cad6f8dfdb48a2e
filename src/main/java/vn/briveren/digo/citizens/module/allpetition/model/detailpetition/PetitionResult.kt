/*
 * A processing result: an agency, content and a date, plus approval and public flags.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class PetitionResult(
    val agency: Agency?,
    val content: String?,
    val date: String?,
    val approved: Boolean,
    val isPublic: Boolean
)
