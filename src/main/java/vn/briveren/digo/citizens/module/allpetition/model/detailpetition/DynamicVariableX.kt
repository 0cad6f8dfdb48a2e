/*
 * Pairs the multiple-results flag with the list of agencies a process definition offers.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class DynamicVariableX(
    val acceptMultipleResults: Boolean,
    val listAgency: List<AgencyXXXX>
)
