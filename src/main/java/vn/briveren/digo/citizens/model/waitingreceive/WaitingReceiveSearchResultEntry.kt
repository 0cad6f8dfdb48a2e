/*
 * A search entry for a petition that is waiting for reception, with values derived for display.
 * The creation date is reformatted, the reporter's name and phone are read through, and only image
 * attachments are kept.
 */
package vn.briveren.digo.citizens.model.waitingreceive

import vn.briveren.digo.citizens.model.waitingreceive.update.File
import vn.briveren.digo.citizens.model.petition.petitionerror.Reporter
import vn.briveren.digo.citizens.model.petition.petitionerror.Tag
import vn.briveren.digo.citizens.model.waitingreceive.update.TakePlaceAt
import vn.briveren.digo.citizens.utils.changeDateFormat

data class WaitingReceiveSearchResultEntry(
    val id: String,
    val code: String?,
    val title: String,
    val createdDate: String?,
    val reporter: Reporter,
    val tag: Tag,
    val takePlaceAt: TakePlaceAt,
    val file: List<File>?
) {
    val createdAt: String?
        get() = createdDate?.let { changeDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSSX", "HH:mm dd/MM/yyyy") }
    val reporterFullName: String?
        get() = reporter.fullname
    val reporterPhone: String?
        get() = reporter.phone
    val imageAttachments: List<File>
        get() = file.orEmpty().filter { it.isImage }
}
