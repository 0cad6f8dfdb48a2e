/*
 * An agent's required id and required full name.
 */
package vn.briveren.digo.citizens.model.newpetition

class PetitionProcessAgentInfo(
    val id: String,
    val fullname: String
)
