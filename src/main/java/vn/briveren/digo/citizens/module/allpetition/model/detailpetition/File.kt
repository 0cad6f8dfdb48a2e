/*
 * An attachment whose isImageFile compares the lowercase extension with six image types. A name
 * with no dot has an empty extension and never matches.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class File(
    val id: String,
    val name: String,
    val group: List<Int>?
) {
    fun isImageFile(): Boolean {
        return name.substringAfterLast('.', "").lowercase() in listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
    }

    companion object {
        const val GROUPID_FILE_KET_QUA_XU_LY = 3
    }
}
