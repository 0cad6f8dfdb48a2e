/*
 * A mutable attachment record built by chained withX setters, each of which returns the same
 * object.
 */
package vn.briveren.digo.citizens.model.waitingreceive.update

class File {
    var id: String? = null
    var name: String? = null
    var updatedDate: String? = null
    var group: List<Int>? = null

    val isImage: Boolean
        get() = name?.substringAfterLast('.')?.lowercase() in listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")

    fun withId(id: String?): File {
        this.id = id
        return this
    }

    fun withName(name: String?): File {
        this.name = name
        return this
    }

    fun withUpdatedDate(updatedDate: String): File {
        this.updatedDate = updatedDate
        return this
    }

    fun withGroup(group: List<Int>): File {
        this.group = group
        return this
    }
}
