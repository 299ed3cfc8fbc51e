/*
 * Gives local access to a PayPass pre-processing parameter object held by a service reached
 * through EmvBinder. The constructor looks up a binder under BINDER_MC_PREPROCINTERINFO and wraps
 * it with the AIDL Stub.asInterface. Every later method forwards its call unchanged to that one
 * interface instance and lets RemoteException reach the caller. Nothing is stored or converted
 * here: field values go in and out as raw byte arrays rather than the hex strings PID uses, and
 * the serialisation behind toByteArray and parseByteArray happens on the other side of the
 * interface.
 */
package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.emv.IPayPassPreProcInterInfoInterface;

/**
 * PayPass设置预交易信息类。
 *
 */
public class PayPassPreProcInterInfo extends EmvBinder {
    /**
     * Stays null if the lookup yields no binder, since Stub.asInterface returns null for a null
     * binder; every method below would then throw NullPointerException.
     */
    public IPayPassPreProcInterInfoInterface mIPayPassPreProcInterInfo = null;

    /**
     * EmvBinder.getInstance must run before queryBinder so that the service connection exists.
     * BINDER_MC_PREPROCINTERINFO is the index this interface is registered under in queryBinder.
     */
    public PayPassPreProcInterInfo(Context context) {
        // 先初始化EmvBinder，再获取PayPass预处理接口
        EmvBinder.getInstance(context);
        // Within one process asInterface hands back the service object itself; across processes it
        // returns a proxy that marshals each call.
        mIPayPassPreProcInterInfo = IPayPassPreProcInterInfoInterface.Stub
                .asInterface(queryBinder(BINDER_MC_PREPROCINTERINFO));
    }

    /**
     * 将参数转换为字节数组。
     *
     * @return 字节数组
     * @throws RemoteException
     */
    public byte[] toByteArray() throws RemoteException {
        // The buffer comes back from the other side of the interface, so its layout is defined
        // there, not in this class.
        return this.mIPayPassPreProcInterInfo.toByteArray();
    }

    /**
     * 将字节数组转换为参数。
     *
     * @param bytArrayTmp
     *            字节数组
     * @return 解析结果
     * @throws RemoteException
     */
    public int parseByteArray(byte[] bytArrayTmp) throws RemoteException {
        // The int result is passed through unchanged, so its meaning is set by the service side.
        return this.mIPayPassPreProcInterInfo.parseByteArray(bytArrayTmp);
    }

    /**
     * Getters read through the interface on every call and nothing is cached locally, so repeated
     * reads each make a separate interface call.
     */
    public byte[] getAucAID() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getAucAID();
    }

    /**
     * Setters likewise return the interface's int status as is and do no length or content check
     * on bytArrayTmp here.
     */
    public int setAucAID(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setAucAID(bytArrayTmp);
    }

    public byte[] getUcAidLen() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcAidLen();
    }

    public int setUcAidLen(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcAidLen(bytArrayTmp);
    }

    public byte[] getUcZeroAmtFlg() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcZeroAmtFlg();
    }

    public int setUcZeroAmtFlg(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcZeroAmtFlg(bytArrayTmp);
    }

    public byte[] getUcStatusCheckFlg() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcStatusCheckFlg();
    }

    public int setUcStatusCheckFlg(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcStatusCheckFlg(bytArrayTmp);
    }

    public byte[] getAucReaderTTQ() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getAucReaderTTQ();
    }

    public int setAucReaderTTQ(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setAucReaderTTQ(bytArrayTmp);
    }

    public byte[] getUcCLAppNotAllowed() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcCLAppNotAllowed();
    }

    public int setUcCLAppNotAllowed(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcCLAppNotAllowed(bytArrayTmp);
    }

    public byte[] getUcTermFLmtExceed() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcTermFLmtExceed();
    }

    public int setUcTermFLmtExceed(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcTermFLmtExceed(bytArrayTmp);
    }

    public byte[] getUcRdCLTxnLmtExceed() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcRdCLTxnLmtExceed();
    }

    public int setUcRdCLTxnLmtExceed(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcRdCLTxnLmtExceed(bytArrayTmp);
    }

    public byte[] getUcRdCVMLmtExceed() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcRdCVMLmtExceed();
    }

    public int setUcRdCVMLmtExceed(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcRdCVMLmtExceed(bytArrayTmp);
    }

    public byte[] getUcRdCLFLmtExceed() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcRdCLFLmtExceed();
    }

    public int setUcRdCLFLmtExceed(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcRdCLFLmtExceed(bytArrayTmp);
    }

    public byte[] getUcTermFLmtFlg() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getUcTermFLmtFlg();
    }

    public int setUcTermFLmtFlg(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setUcTermFLmtFlg(bytArrayTmp);
    }

    public byte[] getAucTermFLmt() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getAucTermFLmt();
    }

    public int setAucTermFLmt(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setAucTermFLmt(bytArrayTmp);
    }

    public byte[] getAucRFU() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.getAucRFU();
    }

    public int setAucRFU(byte[] bytArrayTmp) throws RemoteException {
        return this.mIPayPassPreProcInterInfo.setAucRFU(bytArrayTmp);
    }

    /**
     * The text is built behind the interface for the whole record and is returned unchanged.
     */
    public String print() throws RemoteException {
        return this.mIPayPassPreProcInterInfo.print();
    }
}
