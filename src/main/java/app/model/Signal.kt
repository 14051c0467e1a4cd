/*
 * Holds a typed message that carries a user id and a content string, and can be built from a
 * ByteReader or from a Parcel. Both paths read the int type, then the long user id, then the
 * string content. This is the same order that writeToParcel uses.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.buffer2.ByteReader

class Signal(
        val type: Int,
        val userId: Long,
        val content: String
) : Parcelable {

    companion object {
        fun from(buffer: ByteReader): Signal {
            val type = buffer.readInt()
            val userId = buffer.readLong()
            // Content is read with no length argument here, unlike the sized readString calls in
            // other readers.
            val content = buffer.readString()
            return Signal(type, userId, content)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Signal> = object : Parcelable.Creator<Signal> {
            // Throws if the parcel holds a null content string, because content is non-null.
            override fun createFromParcel(parcel: Parcel) = Signal(parcel.readInt(), parcel.readLong(), parcel.readString()!!)

            override fun newArray(size: Int): Array<Signal?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeLong(userId)
        out.writeString(content)
    }

}
