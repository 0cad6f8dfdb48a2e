/*
 * Serializable address text paired with waitingreceive.update Place entries, not this package's
 * Place.
 */
package vn.briveren.digo.citizens.model.petition

import java.io.Serializable
import java.util.ArrayList

data class AddressCreate(
    var address: String,
    var place: ArrayList<vn.briveren.digo.citizens.model.waitingreceive.update.Place>
) : Serializable
