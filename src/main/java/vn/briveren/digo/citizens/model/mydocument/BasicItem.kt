/*
 * A plain item with an optional integer id and an optional name.
 */
package vn.briveren.digo.citizens.model.mydocument

data class BasicItem(val id: Int?, val name: String?)
