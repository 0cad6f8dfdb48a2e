/*
 * Gives a tag's name and description for the language that languageId identifies.
 */
package vn.briveren.digo.citizens.model.statistic

data class TransTag(
    val languageId: Int,
    val name: String,
    val description: String
)
