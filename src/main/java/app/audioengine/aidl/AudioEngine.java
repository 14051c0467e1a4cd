/*
 * Client-side Binder proxy for a remote audio engine service. Each call packs its arguments into a
 * pooled request Parcel behind a fixed interface token, makes a blocking transact on the held
 * IBinder with a numbered transaction code, and lets readException rethrow any exception the
 * remote wrote into the reply before a result is read. Both parcels are recycled in a finally
 * block whether or not the call fails. The remote side must read fields in the same order they are
 * written here.
 */
package app.audioengine.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AudioEngine extends IInterface {

    void initEngine(String param) throws RemoteException;

    boolean checkFeature(int param) throws RemoteException;

    abstract class AudioEngineStub extends Binder implements AudioEngine {

        public final static class AudioEngineProxy implements AudioEngine {

            public final IBinder remote;

            public AudioEngineProxy(IBinder iBinder) {
                this.remote = iBinder;
            }


            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void initEngine(String sourcePackage) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    obtain.writeString(sourcePackage);
                    // A fixed string literal follows the package name, so the remote side reads
                    // two strings for transaction code 3.
                    obtain.writeString("1.0.1");
                    remote.transact(3, obtain, obtain2, DEFAULT_FLAGS);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean checkFeature(int param) throws RemoteException {
                boolean result = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    obtain.writeInt(param);
                    remote.transact(2, obtain, obtain2, DEFAULT_FLAGS);
                    obtain2.readException();
                    // Any non-zero int in the reply counts as true; a reply of 0 leaves the result
                    // false.
                    if (obtain2.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Zero means FLAG_ONEWAY is not set, so transact blocks until the remote writes its reply.
         */
        public static final int DEFAULT_FLAGS = 0;
    }

}
