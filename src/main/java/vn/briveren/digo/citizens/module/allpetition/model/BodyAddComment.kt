/*
 * The request body for adding a comment: a group id, an item id, a user and the content.
 */
package vn.briveren.digo.citizens.module.allpetition.model

data class BodyAddComment(
    val groupId: Int,
    val itemId: String,
    val user: User,
    val content: String
)
