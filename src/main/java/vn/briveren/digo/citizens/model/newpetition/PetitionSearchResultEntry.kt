/*
 * One petition search hit: a required id; an optional code, title, creation date and status text;
 * an agency from the detail model; and an optional list of current tasks.
 */
package vn.briveren.digo.citizens.model.newpetition

import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.Agency
import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.currenttask.CurrentTask

data class PetitionSearchResultEntry(
    val id: String,
    val code: String?,
    val title: String?,
    val createdDate: String?,
    val statusDescription: String?,
    val agency: Agency?,
    val currentTask: List<CurrentTask>?
)
