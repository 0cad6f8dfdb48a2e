/*
 * Holds a read-only list of T named content, with data-class equality.
 */
package vn.briveren.digo.citizens.network.base.responses.pagable

data class PageableResponse<T>(val content: List<T>)
