/*
 * One page of results: its items, the total count, and flags for the first and last page.
 */
package vn.briveren.digo.citizens.model.common

data class PageableResponse<T>(
    val content: List<T>,
    val totalElements: Int,
    val first: Boolean,
    val last: Boolean
)
