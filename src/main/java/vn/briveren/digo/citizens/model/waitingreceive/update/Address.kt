package vn.briveren.digo.citizens.model.waitingreceive.update

/**
 * place holds the province, district and ward, in that order.
 */
data class Address(
    var address: String? = null,
    var place: ArrayList<Place> = arrayListOf()
)
