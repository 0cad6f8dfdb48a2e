/*
 * Holds fifteen read-only Boolean flags covering result approval and publishing, SMS and app
 * notification defaults, and agency routing, as one value object.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

/**
 * No flag is nullable or has a default, so every caller must pass all fifteen.
 */
data class DynamicVariableX(
    val acceptMultipleResults: Boolean,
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
    val sendToUbmttq: Boolean
)
