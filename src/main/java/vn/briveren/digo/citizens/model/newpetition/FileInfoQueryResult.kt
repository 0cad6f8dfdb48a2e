/*
 * Pairs a non-null file name with its size, held as a Long.
 */
package vn.briveren.digo.citizens.model.newpetition

class FileInfoQueryResult(
    val filename: String,
    val size: Long
)
