/*
 * Immutable agency record holding code, id and name as non-null strings.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class AgencyXXX(
    val code: String,
    val id: String,
    val name: String
)
