/*
 * Holds one name string paired with the integer id of its language.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class Name(
    val languageId: Int,
    val name: String
)
