/*
 * Carries a reporter's coordinates and address across Android components through a Parcel, so
 * writing and reading must keep one field order.
 */
package vn.briveren.digo.citizens.model.petition

import android.os.Parcel
import android.os.Parcelable

class ReporterLocation(
    val latitude: Double,
    val longitude: Double,
    val fullAddress: String

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(fullAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReporterLocation> {
        override fun createFromParcel(parcel: Parcel): ReporterLocation {
            // Reads latitude, longitude, then address, matching writeToParcel; a null address in
            // the parcel throws at the !! check.
            return ReporterLocation(parcel.readDouble(), parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReporterLocation?> {
            return arrayOfNulls(size)
        }
    }
}
