/*
 * Exposes the EMV parameter sub-service of the shared binder pool as plain Java methods. The
 * constructor first makes sure the pool is connected through EmvBinder.getInstance, then asks the
 * pool for the BINDER_EMV_PARAM binder and wraps it in the generated AIDL proxy. Every other
 * method is a one-line forward to that proxy. Arguments go out unchanged, and the service's return
 * value or exception comes back unchanged, with no checks or caching in between. Values set here
 * live in the service; this object holds no copy of them.
 */
package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.emv.IEmvParamInterface;

public class EmvParam extends EmvBinder{
    public IEmvParamInterface mIEmvParamInterface;

    /**
     * Java first runs EmvBinder's no-argument constructor, which neither binds nor sets mContext
     * on this object; binding happens in getInstance on the singleton instead. queryBinder then
     * reads the static pool, so it works from this object too. If the pool is null or the lookup
     * fails, queryBinder returns null and asInterface yields null, so later calls throw
     * NullPointerException rather than RemoteException.
     */
    public EmvParam(Context context) {
        EmvBinder.getInstance(context);
        mIEmvParamInterface = IEmvParamInterface.Stub.asInterface(queryBinder(BINDER_EMV_PARAM));
    }

    /**
     * The array crosses the binder, so the caller receives its own copy, and changing that copy
     * does not alter the service's state.
     */
    public byte[] toByteArray() throws RemoteException {
        return mIEmvParamInterface.toByteArray();
    }

    /**
     * The whole array is sent in one transaction. Its layout and the meaning of the int result are
     * set by the service, and nothing here checks either.
     */
    public int parseByteArray(byte[] value) throws RemoteException {
        return mIEmvParamInterface.parseByteArray(value);
    }

    public String print() throws RemoteException {
        return mIEmvParamInterface.print();
    }

    /**
     * The setters from here on share one pattern: a single remote call per field that returns the
     * service's int status untouched. A caller that ignores the status will not notice a rejected
     * value.
     */
    public int setMerchCateCode(String value) throws RemoteException {
        return mIEmvParamInterface.setMerchCateCode(value);
    }
    public String getMerchCateCode() throws RemoteException {
        return mIEmvParamInterface.getMerchCateCode();
    }

    public int setMerchId(String value) throws RemoteException {
        return mIEmvParamInterface.setMerchId(value);
    }
    public String getMerchId() throws RemoteException {
        return mIEmvParamInterface.getMerchId();
    }

    public int setTermId(String value) throws RemoteException {
        return mIEmvParamInterface.setTermId(value);
    }
    public String getTermId() throws RemoteException {
        return mIEmvParamInterface.getTermId();
    }

    public int setMerchName(String value) throws RemoteException {
        return mIEmvParamInterface.setMerchName(value);
    }
    public String getMerchName() throws RemoteException {
        return mIEmvParamInterface.getMerchName();
    }

    /**
     * Numeric fields such as this take a raw int. No range check happens on this side, so
     * out-of-range values reach the service as given.
     */
    public int setTerminalType(int value) throws RemoteException {
        return mIEmvParamInterface.setTerminalType(value);
    }
    public int getTerminalType() throws RemoteException {
        return mIEmvParamInterface.getTerminalType();
    }

    public int setTermCapab(int value) throws RemoteException {
        return mIEmvParamInterface.setTermCapab(value);
    }
    public int getTermCapab() throws RemoteException {
        return mIEmvParamInterface.getTermCapab();
    }

    public int setExTermCapab(String value) throws RemoteException {
        return mIEmvParamInterface.setExTermCapab(value);
    }
    public String getExTermCapab() throws RemoteException {
        return mIEmvParamInterface.getExTermCapab();
    }

    public int setCountryCode(String value) throws RemoteException {
        return mIEmvParamInterface.setCountryCode(value);
    }
    public String getCountryCode() throws RemoteException {
        return mIEmvParamInterface.getCountryCode();
    }

    public int setTransCurrCode(String value) throws RemoteException {
        return mIEmvParamInterface.setTransCurrCode(value);
    }
    public String getTransCurrCode() throws RemoteException {
        return mIEmvParamInterface.getTransCurrCode();
    }

    public int setTransCurrExp(String value) throws RemoteException {
        return mIEmvParamInterface.setTransCurrExp(value);
    }
    public String getTransCurrExp() throws RemoteException {
        return mIEmvParamInterface.getTransCurrExp();
    }

    public int setReferCurrCode(String value) throws RemoteException {
        return mIEmvParamInterface.setReferCurrCode(value);
    }
    public String getReferCurrCode() throws RemoteException {
        return mIEmvParamInterface.getReferCurrCode();
    }

    public int setReferCurrExp(String value) throws RemoteException {
        return mIEmvParamInterface.setReferCurrExp(value);
    }
    public String getReferCurrExp() throws RemoteException {
        return mIEmvParamInterface.getReferCurrExp();
    }

    public int setReferCurrCon(int value) throws RemoteException {
        return mIEmvParamInterface.setReferCurrCon(value);
    }
    public int getReferCurrCon() throws RemoteException {
        return mIEmvParamInterface.getReferCurrCon();
    }

    /**
     * Transaction type and the fixed amounts below travel as long, not int, and are read back with
     * the matching long getters.
     */
    public int setTransType(long value) throws RemoteException {
        return mIEmvParamInterface.setTransType(value);
    }

    public long getTransType() throws RemoteException {
        return mIEmvParamInterface.getTransType();
    }

    public int setGetDataPIN(int value) throws RemoteException {
        return mIEmvParamInterface.setGetDataPIN(value);
    }
    public int getGetDataPIN() throws RemoteException {
        return mIEmvParamInterface.getGetDataPIN();
    }

    public int setForceOnline(int value) throws RemoteException {
        return mIEmvParamInterface.setForceOnline(value);
    }
    public int getForceOnline() throws RemoteException {
        return mIEmvParamInterface.getForceOnline();
    }

    public int setSupportDefaultTDOL(int value) throws RemoteException {
        return mIEmvParamInterface.setSupportDefaultTDOL(value);
    }
    public int getSupportDefaultTDOL() throws RemoteException {
        return mIEmvParamInterface.getSupportDefaultTDOL();
    }

    public int setSupportDefaultDDOL(int value) throws RemoteException {
        return mIEmvParamInterface.setSupportDefaultDDOL(value);
    }
    public int getSupportDefaultDDOL() throws RemoteException {
        return mIEmvParamInterface.getSupportDefaultDDOL();
    }

    public int setSupportPSESel(int value) throws RemoteException {
        return mIEmvParamInterface.setSupportPSESel(value);
    }
    public int getSupportPSESel() throws RemoteException {
        return mIEmvParamInterface.getSupportPSESel();
    }

    public int setECTSI(int value) throws RemoteException {
        return mIEmvParamInterface.setECTSI(value);
    }
    public int getECTSI() throws RemoteException {
        return mIEmvParamInterface.getECTSI();
    }

    public int setTermTransQuali(String value) throws RemoteException {
        return mIEmvParamInterface.setTermTransQuali(value);
    }
    public String getTermTransQuali() throws RemoteException {
        return mIEmvParamInterface.getTermTransQuali();
    }

    /**
     * The amount passes through with no sign or size check, so a negative value reaches the
     * service unchanged.
     */
    public int setFixedTransAmount(long value) throws RemoteException {
        return mIEmvParamInterface.setFixedTransAmount(value);
    }
    public long getFixedTransAmount() throws RemoteException {
        return mIEmvParamInterface.getFixedTransAmount();
    }

    public int setFixedCashBackAmount(long value) throws RemoteException {
        return mIEmvParamInterface.setFixedCashBackAmount(value);
    }
    public long getFixedCashBackAmount() throws RemoteException {
        return mIEmvParamInterface.getFixedCashBackAmount();
    }

    /**
     * String values, including this one, are marshalled as they are. A null argument is sent to
     * the service rather than rejected here.
     */
    public int setFixedPasswd(String value) throws RemoteException {
        return mIEmvParamInterface.setFixedPasswd(value);
    }
    public String getFixedPasswd() throws RemoteException {
        return mIEmvParamInterface.getFixedPasswd();
    }


    public int setUcDataCaptureFlag(int value) throws RemoteException {
        return mIEmvParamInterface.setUcDataCaptureFlag(value);
    }
    public int getUcDataCaptureFlag() throws RemoteException {
        return mIEmvParamInterface.getUcDataCaptureFlag();
    }

    /**
     * Unlike the setters above, this one and the three CL_b setters after it return void, so no
     * status reaches the caller. A RemoteException is the only failure signal.
     */
    public void setDRLSupportFlag(String value) throws RemoteException {
        mIEmvParamInterface.setDRLSupportFlag(value);
    }
    public String getDRLSupportFlag() throws RemoteException {
        return mIEmvParamInterface.getDRLSupportFlag();
    }

    public void setCL_bCashAUCCheck(String value) throws RemoteException {
        mIEmvParamInterface.setCL_bCashAUCCheck(value);
    }
    public String getCL_bCashAUCCheck() throws RemoteException {
        return mIEmvParamInterface.getCL_bCashAUCCheck();
    }

    public void setCL_bCashBackAUCCheck(String value) throws RemoteException {
        mIEmvParamInterface.setCL_bCashBackAUCCheck(value);
    }
    public String getCL_bCashBackAUCCheck() throws RemoteException {
        return mIEmvParamInterface.getCL_bCashBackAUCCheck();
    }

    /**
     * This is the last of the void setters. To confirm a change, call the matching getter, which
     * reads the value back from the service.
     */
    public void setCL_bExceptionFileCheck(String value) throws RemoteException {
        mIEmvParamInterface.setCL_bExceptionFileCheck(value);
    }
    public String getCL_bExceptionFileCheck() throws RemoteException {
        return mIEmvParamInterface.getCL_bExceptionFileCheck();
    }
}
