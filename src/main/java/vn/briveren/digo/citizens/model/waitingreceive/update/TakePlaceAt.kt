/*
 * Mutable location holder: address text, optional coordinates and a list of Place entries.
 */
package vn.briveren.digo.citizens.model.waitingreceive.update

data class TakePlaceAt(
    var fullAddress: String?=null,
    var latitude: Double?=null,
    var longitude: Double?=null,
    var place: ArrayList<Place> = arrayListOf()
)
