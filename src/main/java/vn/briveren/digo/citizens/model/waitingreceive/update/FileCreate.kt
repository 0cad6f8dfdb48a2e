/*
 * A chained-setter file record whose group is a single string. Each withX assigns one field and
 * returns the same object, and the date and group setters require non-null values.
 */
package vn.briveren.digo.citizens.model.waitingreceive.update

class FileCreate {
    var id: String? = null
    var name: String? = null
    var updatedDate: String? = null
    var group: String? = null

    fun withId(id: String?): FileCreate {
        this.id = id
        return this
    }

    fun withName(name: String?): FileCreate {
        this.name = name
        return this
    }

    fun withUpdatedDate(updatedDate: String): FileCreate {
        this.updatedDate = updatedDate
        return this
    }

    fun withGroup(group: String): FileCreate {
        this.group = group
        return this
    }
}
