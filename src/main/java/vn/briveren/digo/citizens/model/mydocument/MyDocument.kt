/*
 * A document record holding a code, a status, a procedure and an agency as basic items, the
 * applicant's name and a returned date string, all optional.
 */
package vn.briveren.digo.citizens.model.mydocument

data class MyDocument(
    val code: String?,
    val dossierStatus: BasicItem?,
    val procedure: BasicItem?,
    val agency: BasicItem?,
    val applicant: Applicant?,
    val returnedDate: String?
) {
    data class Applicant(val name: String?)
}
