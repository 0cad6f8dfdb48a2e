/*
 * An upload reply with the stored file's optional id and optional file name.
 */
package vn.briveren.digo.citizens.model.waitingreceive.update

data class UploadFileResult(
    val id: String?,
    val filename: String?
)
