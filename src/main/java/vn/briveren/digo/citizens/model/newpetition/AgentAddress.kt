/*
 * Holds an address text, a place id and an integer type.
 */
package vn.briveren.digo.citizens.model.newpetition

    class AgentAddress(
            val address: String,
            val placeId: String,
            val type: Int
    )
