/*
 * A nation entry with an optional id and an optional name.
 */
package vn.briveren.digo.citizens.model.account

data class Nation(val id: String?, val name: String?)
