/*
 * Limits a MaterialDatePicker's selectable days through CalendarConstraints, comparing each day
 * against today in UTC; it holds no state, so parcelling writes nothing and rebuilds a fresh
 * instance.
 */
package vn.briveren.digo.citizens.module.waitingreceive

import android.os.Parcel
import android.os.Parcelable

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Accepts today and the days before it: a petition cannot be dated in the future.
 */
class WaitingReceiveDateValidator : CalendarConstraints.DateValidator {

    /**
     * Both values are UTC midnights, so today passes as equal and tomorrow fails.
     */
    override fun isValid(date: Long): Boolean = date <= MaterialDatePicker.todayInUtcMilliseconds()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitingReceiveDateValidator> = object : Parcelable.Creator<WaitingReceiveDateValidator> {
            override fun createFromParcel(source: Parcel): WaitingReceiveDateValidator = WaitingReceiveDateValidator()

            override fun newArray(size: Int): Array<WaitingReceiveDateValidator?> = arrayOfNulls(size)
        }
    }
}
