/*
 * Data holder pairing a definitionKey string with a name string.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Activiti(
    val definitionKey: String,
    val name: String
)
