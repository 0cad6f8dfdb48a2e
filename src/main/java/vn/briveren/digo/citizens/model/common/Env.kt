/*
 * Groups the agency acceptance flag, process settings and petition-adding settings;
 * anonymousPetitionInfoShowed alone has a default.
 */
package vn.briveren.digo.citizens.model.common

data class Env(
        val acceptByAgency: Boolean,
        val process: Process,
        val anonymousPetitionInfoShowed: Boolean? = false,
        val petitionAddressToggle: Int,
        val petitionAdding: PetitionAdding
)
