/*
 * Immutable value holding a petition result's content, agency, date, public flag and approved
 * flag.
 */
package vn.briveren.digo.citizens.model.newpetition

import vn.briveren.digo.citizens.module.allpetition.model.detailpetition.Agency

data class PetitionUpdateResultQuery(
    val content: String,
    val agency: Agency,
    val date: String,
    val isPublic: Boolean,
    val approved: Boolean
)
