/*
 * Adds computed display values on top of the petition fields. Place names are picked by index, so
 * a short or missing list gives null for the absent levels instead of failing. The reporter type
 * number maps to a fixed label. takePlaceOn is reformatted to day/month/year, and isPublicPe turns
 * a null flag into false.
 */
package vn.briveren.digo.citizens.model.waitingreceive.update

import vn.briveren.digo.citizens.utils.changeDateFormat

/**
 * The petition as read for the update form and sent back when saved. Place lists hold the
 * province, district and ward, in that order.
 */
class UpdatePeDetail(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var reporter: Reporter? = null,
    var takePlaceAt: TakePlaceAt? = null,
    var takePlaceOn: String? = null,
    var tag: Tag? = null,
    var typeRequest: String? = null,
    var typeRequestName: String? = null,
    var receptionMethod: Tag? = null,
    var agency: Tag? = null,
    var isPublic: Boolean? = null,
    var file: ArrayList<File>? = null
) {
    /**
     * Example: a place list with two entries yields a province and a district, while reporterWards
     * is null.
     */
    val reporterProvince: String? get() = reporter?.address?.place?.getOrNull(0)?.name
    val reporterDistrict: String? get() = reporter?.address?.place?.getOrNull(1)?.name
    val reporterWards: String? get() = reporter?.address?.place?.getOrNull(2)?.name
    /**
     * Types 1, 2 and 3 each give their own fixed label; any other value, or a null type or
     * reporter, gives null.
     */
    val reporterType: String?
        get() = when (reporter?.type) {
            1 -> "Cá nhân"
            2 -> "Tổ chức"
            3 -> "Khác"
            else -> null
        }
    val peInfoProvince: String? get() = takePlaceAt?.place?.getOrNull(0)?.name
    val peInfoDistrict: String? get() = takePlaceAt?.place?.getOrNull(1)?.name
    val peInforWards: String? get() = takePlaceAt?.place?.getOrNull(2)?.name
    val peInfoCategory: String? get() = tag?.name
    val peInfoTypeRequest: String? get() = typeRequestName
    val peInfoReceptionMethod: String? get() = receptionMethod?.name
    val placeAgency: String? get() = agency?.name
    val takePlaceOnTime: String?
        get() = takePlaceOn?.let { changeDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss.SSSX", "dd/MM/yyyy") }
    val isPublicPe: Boolean get() = isPublic == true
}
