/*
 * Wraps the required id of a citizen SMS template.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class CitizenSMSTemplatePetition(
    val id: String
)
