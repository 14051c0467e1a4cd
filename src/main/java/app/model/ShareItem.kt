/*
 * Describes one share option with a title, name, icon and mutable status, and passes it between
 * Android components as a Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class ShareItem(val title: String,
                val name: String,
                val icon: String,
                var status: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareItem> = object : Parcelable.Creator<ShareItem> {
            // Reads the three strings and the int in the order writeToParcel writes them; any null
            // string throws at its !! assertion.
            override fun createFromParcel(parcel: Parcel): ShareItem =
                ShareItem(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<ShareItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(name)
        out.writeString(icon)
        out.writeInt(status)
    }
}
