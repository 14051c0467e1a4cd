/*
 * Banner data that can pass through an Android Parcel and report its image URL. writeToParcel and
 * CREATOR.createFromParcel move the seven fields in one fixed order, so any change to one must be
 * matched in the other.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class Banner2 constructor(
    val id: Int = 0,
    val title: String? = null,
    val imageUrl: String? = null,
    val link: String? = null,
    val tispType: Int,
    val tispImg: String? = null,
    val showIndex: Int
) : Parcelable, ImgUrlProvider {

    /**
     * Reports imageUrl, not tispImg, as the image.
     */
    override fun getImgUrl() = imageUrl

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Banner2> {
        override fun createFromParcel(parcel: Parcel): Banner2 {
            return Banner2(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Banner2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(link)
        out.writeInt(tispType)
        out.writeString(tispImg)
        out.writeInt(showIndex)
    }
}
