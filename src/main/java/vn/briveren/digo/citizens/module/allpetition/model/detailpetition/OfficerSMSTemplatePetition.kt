/*
 * Wraps the required id of an officer SMS template.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class OfficerSMSTemplatePetition(
    val id: String
)
