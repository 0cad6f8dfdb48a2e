/*
 * Two flags that tell whether files may be deleted or updated.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class Variable(
    val canDeleteFile: Boolean,
    val canUpdateFile: Boolean
)
