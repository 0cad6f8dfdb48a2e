/*
 * Holds one tag's statistic: the tag, its name, a total and per-status counts; only idIcon can be
 * set after construction.
 */
package vn.briveren.digo.citizens.model.statistic

import java.io.Serializable

data class Detail(
    val tag: StatisticTag,
    val tagName: String,
    val total: Int,
    val status: Status,
    var idIcon: String? = null
) : Serializable
