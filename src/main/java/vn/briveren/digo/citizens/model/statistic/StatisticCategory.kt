/*
 * A category used in statistics, with an optional id and an optional name.
 */
package vn.briveren.digo.citizens.model.statistic

data class StatisticCategory(
    val id: String?,
    val name: String?
)
