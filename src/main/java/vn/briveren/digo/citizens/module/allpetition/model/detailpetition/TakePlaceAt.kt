/*
 * A location given only as an optional full address string.
 */
package vn.briveren.digo.citizens.module.allpetition.model.detailpetition

data class TakePlaceAt(
    val fullAddress: String?
)
