/*
 * A phone number value with an optional flag that marks it as primary.
 */
package vn.briveren.digo.citizens.model.newpetition

class AgentPhoneNumber(
    val primary: Boolean?,
    val value: String?
)
