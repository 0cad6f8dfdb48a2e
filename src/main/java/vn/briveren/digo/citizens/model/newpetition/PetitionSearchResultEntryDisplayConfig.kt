/*
 * Two flags that choose whether a search entry shows its status and its agency.
 */
package vn.briveren.digo.citizens.model.newpetition

data class PetitionSearchResultEntryDisplayConfig(
    val showStatus: Boolean,
    val showAgency: Boolean
)
