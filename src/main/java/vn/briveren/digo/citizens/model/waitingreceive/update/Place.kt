package vn.briveren.digo.citizens.model.waitingreceive.update

import java.io.Serializable

/**
 * A place with an optional id, name and type id, made Serializable so it can be passed in a
 * Bundle.
 */
data class Place(
    var id: String?,
    var name: String?,
    var typeId: String? = null
) : Serializable
