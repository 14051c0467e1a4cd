/*
 * Carries the details of a call partner, built either from a binary ByteReader message or from an
 * Android Parcel. from reads the channel, user id, other id and type as binary fields and parses
 * the rest from JSON. It then overwrites those four fields with the binary values. writeToParcel
 * and CallPartnerCreator must keep the same field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.buffer2.ByteReader
import app.json.JsonUtil

class CallPartner(var channelId: Int, var userId: Long, var otherId: Long,
                       var type: Int,                  val nickname: String,val headPic: String,
                       val videoCash: Float,           val freeCall: Int,
                       val explain: String? = null,val discount: Int,
                       val city: String? = null) : Parcelable {

    /**
     * 视频通话
     */
    val isVideoCall: Boolean
        get() = type == 0

    override fun describeContents() = 0

    /**
     * Fields are written in exactly the order createFromParcel reads them; the nullable explain
     * and city may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(channelId)
        dest.writeLong(userId)
        dest.writeLong(otherId)
        dest.writeInt(type)
        dest.writeString(nickname)
        dest.writeString(headPic)
        dest.writeFloat(videoCash)
        dest.writeInt(freeCall)
        dest.writeString(explain)
        dest.writeInt(discount)
        dest.writeString(city)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallPartner> = CallPartnerCreator()

        fun from(buffer: ByteReader): CallPartner {
            val channelId = buffer.readInt()
            val userId = buffer.readLong()
            val otherId = buffer.readLong()
            val type = buffer.readInt()
            // Skips one int field between type and the JSON string; its value is not used.
            buffer.skipInt()
            // The JSON supplies the remaining fields. The four binary values are applied after
            // parsing, so they replace any copies in the JSON. The !! throws if parsing yields
            // null.
            return JsonUtil.fromJson(buffer.readString(), CallPartner::class.java)!!.apply {
                this.channelId = channelId
                this.userId = userId
                this.otherId = otherId
                this.type = type
            }
        }
    }

    class CallPartnerCreator : Parcelable.Creator<CallPartner> {

        override fun createFromParcel(source: Parcel): CallPartner = source.run {
            // nickname and headPic are read with !!, so a null string at either position in the
            // parcel throws NullPointerException.
            CallPartner(readInt(), readLong(), readLong(),
                readInt(), readString()!!, readString()!!,
                readFloat(), readInt(), readString(),
                readInt(), readString()
            )
        }

        override fun newArray(size: Int): Array<CallPartner?> = arrayOfNulls(size)
    }
}
