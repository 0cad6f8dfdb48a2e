/*
 * Describes a tag by code, primary colour, per-language TransTag names, order, status, parent and
 * categories; only iconId can be reassigned.
 */
package vn.briveren.digo.citizens.model.statistic

import java.io.Serializable
import java.util.ArrayList

data class DetailTag(
    val id: String,
    val code: String,
    val primaryColor: String,
    val trans: ArrayList<TransTag>,
    val order: Int,
    val status: Int,
    var iconId: String,
    val parent: String,
    val category: ArrayList<String>
): Serializable
