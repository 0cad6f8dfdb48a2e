/*
 * Pairs an overall total and Status counts with a list of per-tag Detail rows.
 */
package vn.briveren.digo.citizens.model.statistic

import java.io.Serializable
import java.util.ArrayList

data class StatisticByTag(
    val total: Int,
    val status: Status,
    val detail: ArrayList<Detail>
): Serializable
