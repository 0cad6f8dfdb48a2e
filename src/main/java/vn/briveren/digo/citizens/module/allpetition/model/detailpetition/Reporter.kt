/*
 * A reporter with an optional id and name and a required identity id, phone and type.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class Reporter(
    val id: String?,
    val fullname: String?,
    val identityId: String,
    val phone: String,
    val type: Int
)
