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
     * Returns once the worker thread has bound the interface, so it blocks like EmvBinder's
     * constructor until the shared pool connects.
     */
    public ExceptPAN(final Context context) {
        // Binding runs on a worker thread, which the caller waits for
        Thread binding = new Thread(new Runnable(){
            @Override
            public void run()
            {
                // Blocks this worker thread until the shared pool connects.
                EmvBinder.getInstance(context);
                IBinder ibinder = queryBinder(BINDER_EXCEPT_PAN);
                // Seen by the caller once join() below returns.
                mIExceptPANInterface = IExceptPANInterface.Stub.asInterface(ibinder);
            }
        });
        binding.start();
        try {
            binding.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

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
