/*
 * Holds a call's elapsed time and countdown as two ints. They are decoded from a ByteReader by
 * from or passed through Android Parcels.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.buffer2.ByteReader

class CallTiming(val callTime: Int, val countdown: Int) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes callTime before countdown, which is the same order createFromParcel and from read
     * them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.callTime)
        dest.writeInt(this.countdown)
    }

    class CallTimingCreator : Parcelable.Creator<CallTiming> {

        override fun createFromParcel(source: Parcel): CallTiming = source.run {
            CallTiming(readInt(), readInt())
        }

        override fun newArray(size: Int): Array<CallTiming?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallTiming> = CallTimingCreator()

        fun from(buffer: ByteReader): CallTiming {
            val callTime = buffer.readInt()
            val countdown = buffer.readInt()
            return CallTiming(callTime, countdown)
        }
    }
}
