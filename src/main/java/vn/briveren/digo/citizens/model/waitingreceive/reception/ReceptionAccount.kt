/*
 * An account with an optional id and an optional name.
 */
package vn.briveren.digo.citizens.model.waitingreceive.reception

data class ReceptionAccount(
    val id: String?,
    val name: String?
)
