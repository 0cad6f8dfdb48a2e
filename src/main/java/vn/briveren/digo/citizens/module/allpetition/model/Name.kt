/*
 * A name string with its integer language id.
 */
package vn.briveren.digo.citizens.module.allpetition.model

data class Name(
    val languageId: Int,
    val name: String
)
