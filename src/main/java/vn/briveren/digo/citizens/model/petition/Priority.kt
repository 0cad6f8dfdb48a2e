/*
 * Parcelable priority option carrying id, name and order so it can be passed through Android
 * Bundles and Intents.
 */
package vn.briveren.digo.citizens.model.petition

import android.os.Parcel
import android.os.Parcelable

class Priority : Parcelable {
    val id: String
    val name: String
    val order: Int

    constructor(id: String, name: String, order: Int) {
        this.id = id
        this.name = name
        this.order = order
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel, two strings then an int; reordering either side
     * scrambles the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Priority> = object : Parcelable.Creator<Priority> {
            override fun createFromParcel(parcel: Parcel): Priority {
                // The non-null assertions throw NullPointerException if the parcel holds a null
                // string in either slot.
                return Priority(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<Priority?> {
                return arrayOfNulls(size)
            }
        }
    }
}
