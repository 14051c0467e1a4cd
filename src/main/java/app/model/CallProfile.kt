/*
 * Describes one call's parties, type and pricing, and moves it between a binary buffer and an
 * Android Parcel. from() reads three ids and a type straight from the buffer, skips one int, and
 * parses a JSON string for everything else. It then overwrites the parsed object's ids and type
 * with the buffer values. createFromParcel and writeToParcel must keep the same field order,
 * because Parcel reads are positional.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.buffer2.ByteReader
import app.json.JsonUtil

class CallProfile(
        var userId: Long,
        var otherId: Long,
        var fromId: Long,
        var type: Int,
        val nickname: String,
        val headPic: String,
        val videoCash: Float,
        val originalCash: Float,
        val vip: String? = null,
        val freeCall: Int,
        val explain: String? = null,
        val noCash: Int,
        val discount: Int,
        val income: Float,
        val city: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallProfile> = object : Parcelable.Creator<CallProfile> {
            // Reads fields in exactly the order writeToParcel writes them; a null nickname or
            // headPic throws at the !! assertion.
            override fun createFromParcel(parcel: Parcel): CallProfile =
                CallProfile(parcel.readLong(), parcel.readLong(),
                    parcel.readLong(), parcel.readInt(),
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readFloat(), parcel.readFloat(),
                    parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readFloat(),
                    parcel.readString())

            override fun newArray(size: Int): Array<CallProfile?> = arrayOfNulls(size)
        }

        // Header ids and type come from the buffer, the remaining fields from the JSON payload
        fun from(buffer: ByteReader): CallProfile {
            val userId = buffer.readLong()
            val otherId = buffer.readLong()
            val fromId = buffer.readLong()
            val type = buffer.readInt()
            // One int between the header and the JSON string is read and discarded.
            buffer.skipInt()
            val profile = JsonUtil.fromJson(buffer.readString(), CallProfile::class.java)!!
            // These fields are vars so that the buffer values replace whatever the JSON parse
            // produced; the !! above throws if parsing returns null.
            profile.userId = userId
            profile.otherId = otherId
            profile.fromId = fromId
            profile.type = type
            return profile
        }
    }

    fun fromMe() = fromId == userId
    fun isDiscountCall() = discount == 1
    fun isFreeCall() = freeCall == 1
    /**
     * Only type 0 counts as video; every other type value returns false.
     */
    fun isVideoCall() = type == 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeLong(otherId)
        out.writeLong(fromId)
        out.writeInt(type)
        out.writeString(nickname)
        out.writeString(headPic)
        out.writeFloat(videoCash)
        out.writeFloat(originalCash)
        out.writeString(vip)
        out.writeInt(freeCall)
        out.writeString(explain)
        out.writeInt(noCash)
        out.writeInt(discount)
        out.writeFloat(income)
        out.writeString(city)
    }
}
