/*
 * Wraps the EMV service's CA public key record: the constructor connects the shared binder pool
 * and takes the CAPK interface from it, then every method forwards one call to that interface and
 * passes back its answer or its RemoteException.
 */
package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.emv.ICAPKInterface;

/**
 * Certification authority public key record held by the service. Setters forward to it and
 * answer its status.
 */
public class CAPK extends EmvBinder {
    /**
     * Set once by the constructor and used by every method.
     */
    public ICAPKInterface mICAPKInterface;

    /**
     * Blocks until the shared pool connects, like EmvParam's constructor.
     */
    public CAPK(Context context) {
        EmvBinder.getInstance(context);
        // getInstance above runs first so the pool is connected before queryBinder is asked for
        // the CAPK binder.
        mICAPKInterface = ICAPKInterface.Stub.asInterface(queryBinder(BINDER_CAPK));
    }

    public byte[] toByteArray() throws RemoteException {
        return mICAPKInterface.toByteArray();
    }

    public String print() throws RemoteException {
        return mICAPKInterface.print();
    }

    /**
     * Setters return the service's status code unchanged; nothing is checked or kept on this side.
     */
    public int setRID(String value) throws RemoteException {
        return mICAPKInterface.setRID(value);
    }

    public int setKeyID(String value) throws RemoteException {
        return mICAPKInterface.setKeyID(value);
    }

    public int setModul(String value) throws RemoteException {
        return mICAPKInterface.setModul(value);
    }

    public int setExponent(String value) throws RemoteException {
        return mICAPKInterface.setExponent(value);
    }

    public int setCheckSum(String value) throws RemoteException {
        return mICAPKInterface.setCheckSum(value);
    }

    public int setExpDate(String value) throws RemoteException {
        return mICAPKInterface.setExpDate(value);
    }

    public int setArithInd(String value) throws RemoteException {
        return mICAPKInterface.setArithInd(value);
    }

    public int setHashInd(String value) throws RemoteException {
        return mICAPKInterface.setHashInd(value);
    }
}
