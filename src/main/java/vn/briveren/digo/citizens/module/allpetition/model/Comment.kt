/*
 * A comment whose createdDateDMY parses the timestamp in GMT and reformats it to day/month/year
 * with the time. It gives an empty string when the date is absent.
 */
package vn.briveren.digo.citizens.module.allpetition.model

import java.util.TimeZone
import vn.briveren.digo.citizens.utils.changeDateFormat

data class Comment(
    val user: User?,
    val content: String?,
    val createdDate: String?
) {
    val createdDateDMY: String
        get() = createdDate?.let { changeDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy HH:mm", TimeZone.getTimeZone("GMT")) } ?: ""
}
