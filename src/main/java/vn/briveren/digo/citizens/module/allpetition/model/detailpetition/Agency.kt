/*
 * An agency with a required id, an optional code and a single name string.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class Agency(
    val id: String,
    val code: String?,
    val name: String
)
