/*
 * Client-side Binder proxy for a remote karaoke feature. enableKaraoke, getParamValue and
 * applyConfig each write the interface token and their arguments into a pooled request Parcel.
 * Each then makes a blocking transact on the held IBinder, with transaction codes 2, 4 and 5
 * respectively, and lets readException rethrow any remote failure before the reply is read. The
 * proxy keeps no state beyond the IBinder, so calls need no particular order.
 */
package app.audioengine.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AudioKaraokeFeature extends IInterface {

    int enableKaraoke(boolean param) throws RemoteException;

    int getParamValue(String param1, int param2) throws RemoteException;

    void applyConfig(String param) throws RemoteException;

    abstract class AudioKaraokeFeatureStub extends Binder implements AudioKaraokeFeature {

        public final static class AudioKaraokeFeatureProxy implements AudioKaraokeFeature {

            public final IBinder remote;

            public AudioKaraokeFeatureProxy(IBinder iBinder) {
                this.remote = iBinder;
            }


            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int enableKaraoke(boolean param1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // The boolean travels as an int: true as 1, false as 0.
                    data.writeInt(param1 ? 1 : 0);
                    remote.transact(2, data, reply, DEFAULT_FLAGS);
                    reply.readException();
                    // The reply int is returned unchanged, with no mapping to success or failure
                    // on this side.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getParamValue(String param1, int param2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // The string goes first and the int second; swapping them would misalign what
                    // the remote side reads.
                    data.writeString(param1);
                    data.writeInt(param2);
                    remote.transact(4, data, reply, DEFAULT_FLAGS);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void applyConfig(String param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    data.writeString(param);
                    remote.transact(5, data, reply, DEFAULT_FLAGS);
                    // Nothing is read after readException: the call returns only to confirm that
                    // the remote side raised no exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Zero leaves FLAG_ONEWAY unset, so each transact waits until the reply parcel is filled.
         */
        public static final int DEFAULT_FLAGS = 0;
    }

}
