package vn.briveren.digo.citizens.model.common

import com.google.gson.Gson
import java.util.Base64

class ReactionCodeContent(
    val petitionId: String,
    val accountId: String
) {
    /**
     * A URL-safe token of this content, null when it cannot be made.
     */
    val encryptedString: String?
        get() = runCatching { Base64.getUrlEncoder().withoutPadding().encodeToString(Gson().toJson(this).toByteArray()) }.getOrNull()
}
