/*
 * Holds a fixed set of boolean flags in an immutable data class, so Kotlin generates equality,
 * hashing, copy and component functions over every flag.
 */
package vn.briveren.digo.citizens.module.publicservices.document.feedbackofficer

/**
 * All fourteen properties are required and non-null, so each construction must supply every flag.
 */
data class DynamicVariable(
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
    val primaryTask: Boolean,
    val sendSMSWithAgency: Boolean,
    val sendToUbmttq: Boolean
)
