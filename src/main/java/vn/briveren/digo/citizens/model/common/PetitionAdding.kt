/*
 * Holds petition-adding settings; the checked flags are integers, and showedEnable may be null.
 */
package vn.briveren.digo.citizens.model.common

data class PetitionAdding(
        val smsSendingChecked: Int,
        val petitionPublicizingChecked: Int,
        val provinceDefaultId: String,
        val showedEnable: Boolean?
)
