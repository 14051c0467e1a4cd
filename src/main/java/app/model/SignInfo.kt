/*
 * Carries a sign status, a title and a list of ShareItem entries through Android Parcels.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class SignInfo(val signStatus: Int, val title: String, val data: List<ShareItem>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(signStatus)
        dest.writeString(title)
        // The count is written before the items so createFromParcel knows how many ShareItems to
        // read. An empty list writes only 0.
        dest.writeInt(data.size)
        for (b in data) b.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInfo> = SignInfoCreator()
    }

    class SignInfoCreator : Parcelable.Creator<SignInfo> {

        override fun createFromParcel(source: Parcel): SignInfo = source.run {
            val signStatus = readInt()
            // A null title in the parcel throws here because of !!.
            val title = readString()!!
            val size = readInt()
            val data = ArrayList<ShareItem>(size)
            for (i in 0 until size) {
                data.add(ShareItem.CREATOR.createFromParcel(this))
            }
            SignInfo(signStatus, title, data as List<ShareItem>)
        }

        override fun newArray(size: Int) = arrayOfNulls<SignInfo>(size)
    }
}
