/*
 * Keeps one process-wide connection to a remote binder pool service and hands out sub-service
 * binders by integer code. Binding blocks on a latch until onServiceConnected stores the pool in a
 * static field. A death recipient clears that field and binds again. Subclasses reuse queryBinder,
 * which reads the same static pool.
 */
package sdk4.jalrarix.libemvbinder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import jalrarix.sdk4.emv.IBinderPool;

public class EmvBinder {
    public static final String TAG = "EmvBinder";

    public static final int BINDER_NONE = -1;

    public static final int BINDER_EMV_APP_LIST = 0;
    public static final int BINDER_CAPK = 1;
    public static final int BINDER_CAPK_REVOKE = 2;
    public static final int BINDER_EMV_PARAM = 3;
    public static final int BINDER_EXCEPT_PAN = 4;
    public static final int BINDER_CORE = 5;

    public static final int BINDER_MC_PREPROCINTERINFO = 7;
    public static final int BINDER_MC_TERMCONFIG = 8;

    public static EmvBinder mInstance;
    public Context mContext;
    public boolean mBinderConnected = false;
    /**
     * Static, so every instance and subclass sees one pool. It is null until the service connects,
     * and null again after the service dies.
     */
    public static IBinderPool mBinderPool;


    public CountDownLatch mCountDownLatch;
    public ServiceConnection mBinderPoolConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "mBinderPoolConnection onServiceConnected start 1 --->>>");
            mBinderPool = IBinderPool.Stub.asInterface(service);
            Log.e(TAG, "mBinderPoolConnection onServiceConnected start 2 --->>>");
            try {
                Log.e(TAG, "mBinderPoolConnection onServiceConnected start 3 --->>>");
                // Lets binderDied run if the service process dies. If linking fails, the latch
                // below is still released.
                mBinderPool.asBinder().linkToDeath(mBinderPoolDeathRecipient, 0);
                Log.e(TAG, "mBinderPoolConnection onServiceConnected start 4 --->>>");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mCountDownLatch.countDown();
            mBinderConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    public IBinder.DeathRecipient mBinderPoolDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Reconnecting waits on a new latch, so this death callback thread stays blocked until
            // the service is bound again.
            mBinderPool.asBinder().unlinkToDeath(mBinderPoolDeathRecipient, 0);
            mBinderPool = null;
            connectBinderPoolService();
        }
    };

    public EmvBinder(Context context) {
        mContext = context;
        mBinderPool = null;
        connectBinderPoolService();
    }

    public EmvBinder() {


    }

    public static EmvBinder getInstance(Context context) {
        // The gate is the pool, not mInstance. While the pool is null (on the first call, or after
        // a death before reconnecting), a new instance binds and waits. Once the pool is set,
        // later calls return the same mInstance.
        if (mBinderPool == null) {
            synchronized (EmvBinder.class) {
                if (mBinderPool == null) {
                    mInstance = new EmvBinder(context);
                }
            }
        }
        return mInstance;
    }

    // Binds the EMV binder pool service and blocks until it is connected
    private synchronized void connectBinderPoolService() {
        // A CountDownLatch cannot be reset, so each connect makes a fresh one. Its count of 1
        // matches the single countDown in onServiceConnected.
        mCountDownLatch = new CountDownLatch(1);
        Intent service = new Intent("jalrarix.sdk4.emv.service.BinderPoolService");
        service.setPackage("jalrarix.sdk4.emv");
        mContext.bindService(service, mBinderPoolConnection, Context.BIND_AUTO_CREATE);

        Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 1 --->>>");
        try {
            Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 2 --->>>");
            // Android delivers onServiceConnected on the main thread, so this await returns only
            // when called from another thread.
            mCountDownLatch.await();
            Log.e(TAG, "mBinderPoolConnection connectBinderPoolService start 3 --->>>");
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    public IBinder queryBinder(int binderCode) {
        IBinder binder = null;
        try {
            // Gives null when there is no pool yet or the remote call fails.
            if (mBinderPool != null) {
                binder = mBinderPool.queryBinder(binderCode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return binder;
    }
}
