/*
 * Gson-mapped place reference with nullable id, name and typeId; id and name stay mutable, while
 * typeId is fixed at construction.
 */
package vn.briveren.digo.citizens.model.petition

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Place(
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("typeId")
    @Expose
    val typeId: String?
)
