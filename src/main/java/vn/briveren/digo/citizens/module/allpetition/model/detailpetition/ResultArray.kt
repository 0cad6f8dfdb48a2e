/*
 * Models one agency's result on a petition and turns raw fields into display text: a
 * day/month/year date, plus Vietnamese labels for the public and approved states.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import vn.briveren.digo.citizens.utils.changeDateFormat

data class ResultArray(
    val agency: AgencyXXX,
    val approved: Boolean,
    val content: String,
    @Expose
    @SerializedName("date")
    val dateStr: String?,
    val done: Boolean,
    val isPublic: Boolean,
    val sendSms: Boolean,
    val ubmttqResult: Boolean
) {
    fun getDataDateDMY(): String {
        // A missing date yields an empty string, so it never reaches the formatter.
        if (dateStr == null)
            return ""

        val tz = TimeZone.getTimeZone("GMT")
        // Reads the text as a timestamp with milliseconds and a zone offset, and renders only
        // dd/MM/yyyy in the GMT zone.
        return changeDateFormat(dateStr, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy", tz, null)
    }

    fun getDataPublicDesc(): String {
        if (isPublic)
            return "Đã công khai"
        else
            return "Chưa công khai"
    }
    fun getDataApproved(): String {
        if (approved)
            return "Đã phê duyệt"
        else
            return "Chưa phê duyệt"
    }
}
