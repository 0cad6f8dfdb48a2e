/*
 * Immutable result record: an AgencyXX, content and date strings, and five boolean flags.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Result(
    val agency: AgencyXX,
    val approved: Boolean,
    val content: String,
    val date: String,
    val done: Boolean,
    val isPublic: Boolean,
    val sendSms: Boolean,
    val ubmttqResult: Boolean
)
