/*
 * A query body that wraps one set of SMS pattern parameters.
 */
package vn.briveren.digo.citizens.model.newpetition

class GetSMSPatternQuery(
    val parameters: GetSMSPatternQueryParameters
)
