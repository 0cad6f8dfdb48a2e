/*
 * An account user's id and full name; either may be null.
 */
package vn.briveren.digo.citizens.model.account

data class InfoUser(val id: String?, val fullname: String?)
