/*
 * Same three non-null string fields as AgencyXXX, but a distinct, never-equal type.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class AgencyXXXX(
    val code: String,
    val id: String,
    val name: String
)
