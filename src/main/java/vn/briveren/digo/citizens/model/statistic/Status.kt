/*
 * Holds four counts, one each for waiting reception, in progress, completed and canceled.
 */
package vn.briveren.digo.citizens.model.statistic

data class Status(
    val waitingReception: Int,
    val inprogress: Int,
    val completed: Int,
    val canceled: Int
)
