/*
 * Parameters for an SMS pattern query: an API link, a name and a code, the current and next
 * status, action and processor, plus a sponsor, an assigned agency name and a conclusion, all
 * optional.
 */
package vn.briveren.digo.citizens.model.newpetition

class GetSMSPatternQueryParameters(
    val urlapiLink: String?,
    val name: String?,
    val code: String?,
    val currentAction: String?,
    val currentStatus: String?,
    val nextStatus: String?,
    val nextAction: String?,
    val currentProcessor: String?,
    val nextProcessor: String?,
    val sponsor: String?,
    val assignAgencyName: String?,
    val conclusion: String?
)
