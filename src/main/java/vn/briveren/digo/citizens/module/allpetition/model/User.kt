/*
 * A user with a required id and a required full name.
 */
package vn.briveren.digo.citizens.module.allpetition.model

data class User(
    val id: String,
    val fullname: String
)
