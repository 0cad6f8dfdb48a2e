/*
 * A tag with a required id and an optional name.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class Tag(
    val id: String,
    val name: String?
)
