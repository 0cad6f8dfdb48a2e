/*
 * Groups the settings carried by a petition's current task in one immutable value: automatic
 * transfer, approval, email, SMS and app notice, stopping, attaching and publishing results, plus
 * process comments and separate SMS templates for officers and citizens. It holds no logic and
 * only carries these values.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask

import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.CitizenSMSTemplatePetition
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.OfficerSMSTemplatePetition

/**
 * Twelve of the sixteen properties are typed Int rather than Boolean, so the code that reads them
 * decides what each value means.
 */
data class Variable(
    val automaticTaskTransfer: Int,
    val automaticTaskTransferString: String,
    val canApprovalResultPetition: Int,
    val canSendEmailPetition: Int,
    val canSendNotiOnAppCitizen: Int,
    val canSendSMSPetition: Int,
    val canStopProcedureHandlingPetition: Int,
    val mustApprovalResultPetition: Int,
    val mustAttachResultFilePetition: Int,
    val mustPublicReflectPetition: Int,
    val mustPublicResultPetition: Int,
    val mustSendSMSToCitizenPetition: Int,
    val mustUpdateResultPetition: Int,
    val processComments: String,
    val officerSMSTemplatePetition: OfficerSMSTemplatePetition,
    val citizenSMSTemplatePetition: CitizenSMSTemplatePetition
)
