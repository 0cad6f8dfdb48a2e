/*
 * A timesheet reference with a required id and a required name.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Timesheet(
    val id: String,
    val name: String
)
