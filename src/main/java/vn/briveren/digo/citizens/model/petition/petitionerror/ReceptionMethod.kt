/*
 * Immutable record pairing a string id with a list of Tran entries.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class ReceptionMethod(
    val id: String,
    val trans: List<Tran>
)
