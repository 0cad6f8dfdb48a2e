/*
 * A tag id that is Serializable, so it can travel inside a Bundle or an Intent.
 */
package vn.briveren.digo.citizens.model.statistic

import java.io.Serializable

data class StatisticTag(
    val id: String
) : Serializable
