/*
 * An agency with a required id, an optional code and a list of Name entries.
 */
package vn.briveren.digo.citizens.module.allpetition.model

data class AgencyX(
    val id: String,
    val code: String?,
    val name: List<Name>
)
