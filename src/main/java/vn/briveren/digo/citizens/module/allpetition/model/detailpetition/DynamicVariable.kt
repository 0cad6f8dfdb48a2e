/*
 * Holds the boolean flags of a petition's process configuration. They cover whether SMS goes to
 * citizens or officers and whether it is sent by default, whether results may be publicized,
 * approved, attached or given more than once, and whether an agency must be suggested.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class DynamicVariable(
    val primaryTask: Boolean,
    val canSendSMSToCitizens: Boolean,
    val canSendSMSToOfficers: Boolean,
    val sendSMSWithAgency: Boolean,
    val canUpdateSMSContent: Boolean,
    val defaultSendSMSToCitizens: Boolean,
    val defaultSendSMSToOfficers: Boolean,
    val defaultSendNotificationToApp: Boolean,
    val sendToUbmttq: Boolean,
    val childAgenciesHidden: Boolean,
    val canPublicizeResult: Boolean,
    val canApproveResult: Boolean,
    val canAttachResultFile: Boolean,
    val acceptMultipleResults: Boolean,
    val mustSuggestAgency: Boolean
)
