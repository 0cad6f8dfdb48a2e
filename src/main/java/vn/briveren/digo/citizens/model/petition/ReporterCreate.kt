/*
 * Reporter data whose properties all default to null; id, typeDescription and username cannot
 * change after construction.
 */
package vn.briveren.digo.citizens.model.petition

data class ReporterCreate(
    var address: AddressCreate? = null,
    var fullname: String? = null,
    val id: String? = null,
    var identityId: String? =null,
    var phone: String? = null,
    var type: Int? = null,
    val typeDescription: String? = null,
    val username: String? = null
)
