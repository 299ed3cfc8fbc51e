// Stand-in for the terminal's EMV service, which the terminal brings and no registry serves. It
// holds what it is given and hands it back; it computes no kernel logic. Left out of the
// library's jar.
package jalrarix.sdk4.emv.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import jalrarix.sdk4.emv.IBinderPool;
import jalrarix.sdk4.emv.ICAPKInterface;
import jalrarix.sdk4.emv.IEmvAppListInterface;
import jalrarix.sdk4.emv.IEmvParamInterface;
import jalrarix.sdk4.emv.IExceptPANInterface;
import jalrarix.sdk4.emv.IPayPassPreProcInterInfoInterface;
import jalrarix.sdk4.emv.IPayPassTermConfigInterface;

import sdk4.jalrarix.libemvbinder.EmvBinder;

/**
 * The service EmvBinder binds: its pool hands out the service's one core and a new record for each
 * record query.
 */
public class BinderPoolService extends Service {
    private final Core core = new Core();

    private final IBinderPool.Stub pool = new IBinderPool.Stub() {
        @Override
        public IBinder queryBinder(int id) {
            switch (id) {
                case EmvBinder.BINDER_CORE:
                    return core.asBinder();
                case EmvBinder.BINDER_EMV_APP_LIST:
                    return Record.create(IEmvAppListInterface.class);
                case EmvBinder.BINDER_CAPK:
                    return Record.create(ICAPKInterface.class);
                case EmvBinder.BINDER_EMV_PARAM:
                    return Record.create(IEmvParamInterface.class);
                case EmvBinder.BINDER_EXCEPT_PAN:
                    return Record.create(IExceptPANInterface.class);
                case EmvBinder.BINDER_MC_PREPROCINTERINFO:
                    return Record.create(IPayPassPreProcInterInfoInterface.class);
                case EmvBinder.BINDER_MC_TERMCONFIG:
                    return Record.create(IPayPassTermConfigInterface.class);
                default:
                    return null;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return pool;
    }
}
