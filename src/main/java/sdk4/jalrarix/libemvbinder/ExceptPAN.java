package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import jalrarix.sdk4.emv.IExceptPANInterface;

/**
 * Wrapper over the remote exception-file record interface.
 */
public class ExceptPAN extends EmvBinder{

    public IExceptPANInterface mIExceptPANInterface;

    /**
     * Returns before the interface is bound. Until the thread finishes, mIExceptPANInterface is
     * null, and calls throw NullPointerException.
     */
    public ExceptPAN(final Context context) {
        // Binding blocks until connected, so it runs off the calling thread
        new Thread(new Runnable(){
            @Override
            public void run()
            {
                // Blocks this worker thread, not the caller, until the shared pool connects.
                EmvBinder.getInstance(context);
                IBinder ibinder = queryBinder(BINDER_EXCEPT_PAN);
                // Assigned from the worker thread, with no synchronization on the field.
                mIExceptPANInterface = IExceptPANInterface.Stub.asInterface(ibinder);
            }
        }).start();

    }

    public byte[] toByteArray() throws RemoteException {
        return mIExceptPANInterface.toByteArray();
    }

    public int parseByteArray(byte[] value) throws RemoteException {
        return mIExceptPANInterface.parseByteArray(value);
    }

    public String getValidFlag() throws RemoteException {
        return mIExceptPANInterface.getValidFlag();
    }

    public int setValidFlag(String value) throws RemoteException {
        return mIExceptPANInterface.setValidFlag(value);
    }

    /**
     * The PAN is sent as ASCII text. Its length is set separately with setPANASCIILen.
     */
    public int setPANASCII(String value) throws RemoteException {
        return mIExceptPANInterface.setPANASCII(value);
    }
    public String getPANASCII() throws RemoteException {
        return mIExceptPANInterface.getPANASCII();
    }

    public int getPANASCIILen() throws RemoteException {
        return mIExceptPANInterface.getPANASCIILen();
    }
    public int setPANASCIILen(int value) throws RemoteException {
        return mIExceptPANInterface.setPANASCIILen(value);
    }

    public String getPANSeq() throws RemoteException {
        return mIExceptPANInterface.getPANSeq();
    }

    public int setPANSeq(String value) throws RemoteException {
        return mIExceptPANInterface.setPANSeq(value);
    }

    public String print() throws RemoteException {
        return mIExceptPANInterface.print();
    }
}
