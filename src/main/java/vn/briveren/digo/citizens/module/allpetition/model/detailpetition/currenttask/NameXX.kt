/*
 * Pairs a name string with the integer id of the language it uses.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class NameXX(
    val languageId: Int,
    val name: String
)
