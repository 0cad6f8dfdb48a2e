/*
 * Immutable set of boolean switches for a workflow task, covering result handling, SMS and app
 * notification defaults, and agency suggestion and visibility.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

/**
 * All fifteen properties are non-null Booleans without defaults, so each must be given when
 * constructing.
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
	val mustSuggestAgency: Boolean,
	val primaryTask: Boolean,
	val sendSMSWithAgency: Boolean,
	val sendToUbmttq: Boolean
)
