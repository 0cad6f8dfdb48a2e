/*
 * Holds two integer process settings as an immutable data class.
 */
package vn.briveren.digo.citizens.model.common

data class Process(
        val requireAssignee: Int,
        val childAgenciesEnable: Int
)
