/*
 * A reporter's name, phone, identity id, numeric type and address, all optional.
 */
package vn.briveren.digo.citizens.model.waitingreceive.update

data class Reporter(
    var fullname: String? = null,
    var phone: String? = null,
    var identityId: String? = null,
    var type: Int? = null,
    var address: Address? = null
)
