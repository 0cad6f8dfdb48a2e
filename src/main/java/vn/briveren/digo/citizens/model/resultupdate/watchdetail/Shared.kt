/*
 * An entry in the watch detail model with an optional id and an optional full name.
 */
package vn.briveren.digo.citizens.model.resultupdate.watchdetail

data class Shared(
    val id: String?,
    val fullname: String?
)
