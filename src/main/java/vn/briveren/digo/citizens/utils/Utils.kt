/*
 * Holds small view and date helpers, plus an avatar loader. The loader fetches file bytes with the
 * shared OkHttp client on the io scheduler and sets the decoded bitmap on the main thread.
 */
package vn.briveren.digo.citizens.utils

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import vn.briveren.digo.citizens.data.Constant
import vn.briveren.digo.citizens.network.RetrofitConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun View.visibility(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Date.getFormattedDate(pattern: String, tz: TimeZone): String {
    // Locale.US keeps the digits and month names the same on every device locale.
    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = tz
    return format.format(this)
}

fun changeDateFormat(
    input: String,
    inPattern: String,
    outPattern: String,
    inTimeZone: TimeZone? = null,
    outTimeZone: TimeZone? = null
): String {
    val parser = SimpleDateFormat(inPattern, Locale.US)
    // Without inTimeZone the parser uses the device zone, unless the pattern reads an offset from
    // the text.
    inTimeZone?.let { parser.timeZone = it }
    return try {
        // A null parse result or a ParseException returns the input unchanged, so callers always
        // get text back.
        val date = parser.parse(input) ?: return input
        date.getFormattedDate(outPattern, outTimeZone ?: TimeZone.getDefault())
    } catch (e: ParseException) {
        input
    }
}

fun loadAvatarFromId(imageView: ImageView, id: String) {
    // Uses the base client, which has no BackendRewrite, so the URL is built straight from
    // Constant.domainBase.
    val request = Request.Builder().url(Constant.domainBase + "fi/file/$id").build()
    Single.fromCallable {
        RetrofitConfig.httpClient.newCall(request).execute().use { response ->
            val bytes = response.body?.bytes()
            // A non-2xx status or a missing body becomes an error, which is only printed, and the
            // image stays as it was.
            if (!response.isSuccessful || bytes == null) throw IllegalStateException("file $id: ${response.code}")
            // decodeByteArray returns null for bytes that are not an image, and that is turned
            // into an error here.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalStateException("file $id: not an image")
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ imageView.setImageBitmap(it) }, { it.printStackTrace() })
}
