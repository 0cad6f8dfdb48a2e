/*
 * A name string paired with an integer language id.
 */
package vn.briveren.digo.citizens.module.allpetition.model

data class NameX(
    val languageId: Int,
    val name: String
)
