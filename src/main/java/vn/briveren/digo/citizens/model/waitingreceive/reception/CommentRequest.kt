/*
 * A mutable comment request. Each withX setter assigns one field and returns the same object, so
 * the calls chain; any field left unset stays null.
 */
package vn.briveren.digo.citizens.model.waitingreceive.reception

class CommentRequest {
    var content: String? = null
    var groupId: Int? = null
    var itemId: String? = null
    var user: ReceptionAccount? = null

    fun withContent(content: String?): CommentRequest {
        this.content = content
        return this
    }

    fun withGroupId(groupId: Int?): CommentRequest {
        this.groupId = groupId
        return this
    }

    fun withItemId(itemId: String?): CommentRequest {
        this.itemId = itemId
        return this
    }

    fun withUser(user: ReceptionAccount?): CommentRequest {
        this.user = user
        return this
    }
}
