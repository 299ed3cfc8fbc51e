/*
 * Defines a Binder IPC contract with one call, queryBinder, which maps an integer module code to
 * another IBinder. Stub is the service side: a subclass implements queryBinder, and onTransact
 * unpacks incoming calls and passes them to it. On the client side, asInterface either returns the
 * in-process Stub directly or wraps a remote binder in a proxy that packs the call. Proxy and Stub
 * must write and read parcel fields in the same order.
 */
package jalrarix.sdk4.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBinderPool extends IInterface
{
	public static abstract class Stub extends Binder implements IBinderPool
	{
		public static final String	DESCRIPTOR			= "jalrarix.sdk4.emv.IBinderPool";
		public static final int		TRANSACTION_queryBinder	= 0x00000001;

		public Stub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder yields null. The constructor attaches the Stub under DESCRIPTOR, so
		 * queryLocalInterface finds it only when the binder lives in this process. Such calls skip
		 * parcels; any other binder gets a proxy.
		 */
		public static IBinderPool asInterface(IBinder obj)
		{
			if (obj == null)
			{
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IBinderPool)
			{
				return (IBinderPool) iin;
			}
			return new BinderPoolProxy(obj);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		private static class BinderPoolProxy implements IBinderPool {
			public IBinder	binder;

			public BinderPoolProxy(IBinder ibinder)
			{
				binder = ibinder;
			}

			@Override
			public IBinder asBinder()
			{
				return binder;
			}

			@Override
			public IBinder queryBinder(int binderCode) throws RemoteException
			{
				IBinder result = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					// The token is written first and the int second, matching the order in which
					// onTransact calls enforceInterface and then readInt.
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(binderCode);
					binder.transact(TRANSACTION_queryBinder, data, reply, 0);
					// This rethrows any exception the service wrote through writeNoException's
					// counterpart, so it must run before readStrongBinder reads the result.
					reply.readException();
					result = reply.readStrongBinder();

				} finally
				{
					// Recycling in finally returns both parcels to the pool even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}

				return result;
			}
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			switch (code)
			{
				// Asks the binder for its descriptor.
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_queryBinder:
				{
					// This throws if the caller's token differs from DESCRIPTOR, so a mismatched
					// client is rejected before any data is read.
					data.enforceInterface(DESCRIPTOR);
					IBinder result = queryBinder(data.readInt());
					reply.writeNoException();
					reply.writeStrongBinder(result);
					return true;
				}

			}
			// Codes not handled above fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}

	/**
	 * @功能   根据模块Id来获取不同模块功能的Binder
	 * @return Binder
	 * @throws RemoteException
	 */
	public abstract IBinder queryBinder(int binderCode) throws RemoteException;
}
