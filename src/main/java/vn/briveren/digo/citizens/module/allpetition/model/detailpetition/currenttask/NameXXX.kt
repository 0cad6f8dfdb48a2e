/*
 * Stores a single name together with its integer language id.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

data class NameXXX(
    val languageId: Int,
    val name: String
)
