/*
 * Holds a location's full address text, latitude, longitude and a list of Place entries.
 */
package vn.briveren.digo.citizens.model.petition.petitionerror

data class TakePlaceAt(
    val fullAddress: String,
    val latitude: Double,
    val longitude: Double,
    val place: List<Place>
)
