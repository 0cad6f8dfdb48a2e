/*
 * Carries fourteen non-null boolean flags in a data class, so instances compare by value and
 * support copy.
 */
package vn.briveren.digo.citizens.model.newpetition

/**
 * No flag has a default, so every construction must pass all fourteen.
 */
data class DynamicVariable(
    val canApproveResult: Boolean,
    val canAttachResultFile: Boolean,
    val canPublicizeResult: Boolean,
    val canSendSMSToCitizens: Boolean,
    val canSendSMSToOfficers: Boolean,
    val canUpdateSMSContent: Boolean,
    val childAgenciesHidden: Boolean,
    val defaultSendNotificationToApp: Boolean,
    val defaultSendSMSToCitizens: Boolean,
    val defaultSendSMSToOfficers: Boolean,
    val mustSuggestAgency: Boolean,
    val primaryTask: Boolean,
    val sendSMSWithAgency: Boolean,
    val sendToUbmttq: Boolean,
)
