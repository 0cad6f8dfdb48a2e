/*
 * Holds a multiple-results flag plus an untyped agency list.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class DynamicVariable(
    val acceptMultipleResults: Boolean,
    val listAgency: List<Any>
)
