/*
 * A result that carries the number of rows a request changed.
 */
package vn.briveren.digo.citizens.model.waitingreceive.reception

data class AffectedRowsResult(
    val affectedRows: Int
)
