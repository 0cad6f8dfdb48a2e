/*
 * Immutable result record with the same fields as Result, except agency is typed AgencyXXX.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class ResultArray(
    val agency: AgencyXXX,
    val approved: Boolean,
    val content: String,
    val date: String,
    val done: Boolean,
    val isPublic: Boolean,
    val sendSms: Boolean,
    val ubmttqResult: Boolean
)
