/*
 * A named reference with an optional id and an optional name.
 */
package vn.briveren.digo.citizens.model.waitingreceive.update

data class Tag(
    var id: String?,
    var name: String?
)
