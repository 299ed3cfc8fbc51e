/*
 * Wraps the EMV service's application record for one AID: the constructor connects the shared
 * binder pool and takes the app-list interface from it, and every method forwards a single call
 * and returns the service's answer. A record is filled through the setters and read back as bytes
 * with toByteArray, plus toMCByteArray for the Mastercard part. The one field holds no values, so
 * the record itself lives in the service.
 */
package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.emv.IEmvAppListInterface;

/**
 * EMV application (AID) record held by the service. Setters forward to it and answer its
 * status.
 */
public class EmvAppList extends EmvBinder {
    /**
     * The only state: a proxy set once by the constructor and shared by all setters.
     */
    public IEmvAppListInterface mIEmvAppListInterface;

    /**
     * Blocks until the shared pool connects, like EmvParam's constructor.
     */
    public EmvAppList(Context context) {
        EmvBinder.getInstance(context);
        // getInstance above must come first so the pool is connected before queryBinder is asked
        // for the app-list binder.
        mIEmvAppListInterface =
                IEmvAppListInterface.Stub.asInterface(queryBinder(BINDER_EMV_APP_LIST));
    }

    public byte[] toByteArray() throws RemoteException {
        return mIEmvAppListInterface.toByteArray();
    }

    /**
     * The Mastercard (PayPass) part of the record, which addAID_MC takes beside toByteArray.
     */
    public byte[] toMCByteArray() throws RemoteException {
        return mIEmvAppListInterface.toMCByteArray();
    }

    /**
     * String setters carry hex digits as text; MainTest expects the stored record to read
     * AID=A0000000031010 for a 9F06 value of A0000000031010.
     */
    public int setAID(String value) throws RemoteException {
        return mIEmvAppListInterface.setAID(value);
    }

    /**
     * MainTest's Visa settings send 9F1A 0076, which reaches the record as CountryCode=0076 with
     * its leading zero kept.
     */
    public int setCountryCode(String value) throws RemoteException {
        return mIEmvAppListInterface.setCountryCode(value);
    }

    public int setTransCurrCode(String value) throws RemoteException {
        return mIEmvAppListInterface.setTransCurrCode(value);
    }

    public int setMerchName(String value) throws RemoteException {
        return mIEmvAppListInterface.setMerchName(value);
    }

    public int setTermTransQuali(String value) throws RemoteException {
        return mIEmvAppListInterface.setTermTransQuali(value);
    }

    /**
     * Contactless limits are plain longs: in MainTest the BCD amount 000000001000 from the
     * settings ends up as CL_FloorLimit=1000.
     */
    public int setCL_FloorLimit(long value) throws RemoteException {
        return mIEmvAppListInterface.setCL_FloorLimit(value);
    }

    /**
     * Likewise DF8124 000000010000 gives CL_TransLimit=10000 for the Visa AID.
     */
    public int setCL_TransLimit(long value) throws RemoteException {
        return mIEmvAppListInterface.setCL_TransLimit(value);
    }

    public int setCL_CVMLimit(long value) throws RemoteException {
        return mIEmvAppListInterface.setCL_CVMLimit(value);
    }

    public int setSelFlag(String value) throws RemoteException {
        return mIEmvAppListInterface.setSelFlag(value);
    }

    /**
     * The contact floor-limit check takes an int, while the contactless CL_b flags below take
     * strings.
     */
    public int setFloorLimitCheck(int value) throws RemoteException {
        return mIEmvAppListInterface.setFloorLimitCheck(value);
    }

    public int setCL_bFloorLimitCheck(String value) throws RemoteException {
        return mIEmvAppListInterface.setCL_bFloorLimitCheck(value);
    }

    public int setCL_bAmount0Check(String value) throws RemoteException {
        return mIEmvAppListInterface.setCL_bAmount0Check(value);
    }

    public int setCL_bAmount0Option(String value) throws RemoteException {
        return mIEmvAppListInterface.setCL_bAmount0Option(value);
    }

    public int setCL_bCVMLimitCheck(String value) throws RemoteException {
        return mIEmvAppListInterface.setCL_bCVMLimitCheck(value);
    }

    public int setCL_bTransLimitCheck(String value) throws RemoteException {
        return mIEmvAppListInterface.setCL_bTransLimitCheck(value);
    }

    /**
     * MainTest expects TermInfoEnableFlag=1 in the stored Visa record.
     */
    public int setTermInfoEnableFlag(int value) throws RemoteException {
        return mIEmvAppListInterface.setTermInfoEnableFlag(value);
    }

    public int setExTermCapab(String value) throws RemoteException {
        return mIEmvAppListInterface.setExTermCapab(value);
    }

    public int setVersion(String value) throws RemoteException {
        return mIEmvAppListInterface.setVersion(value);
    }

    /**
     * This and the following byte[] setters take raw bytes rather than hex text.
     */
    public int setUcCardDataInputCap(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUcCardDataInputCap(value);
    }

    public int setUcCVMCap(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUcCVMCap(value);
    }

    public int setUcCVMCapNoCVM(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUcCVMCapNoCVM(value);
    }

    public int setUDOL(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUDOL(value);
    }

    public int setUDOLLen(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUDOLLen(value);
    }

    public int setUcKernelConfig(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUcKernelConfig(value);
    }

    public int setMagAvn(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setMagAvn(value);
    }

    public int setUcMagStrCVMCapWithCVM(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUcMagStrCVMCapWithCVM(value);
    }

    public int setUcMagStrCVMCapNoCVM(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUcMagStrCVMCapNoCVM(value);
    }

    public int setRiskManData(String value) throws RemoteException {
        return mIEmvAppListInterface.setRiskManData(value);
    }

    public int setTDOL(String value) throws RemoteException {
        return mIEmvAppListInterface.setTDOL(value);
    }

    public int setDDOL(String value) throws RemoteException {
        return mIEmvAppListInterface.setDDOL(value);
    }

    public int setPPassRdClssTxnLmtNoONdeviceFlg(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassRdClssTxnLmtNoONdeviceFlg(value);
    }

    /**
     * In MainTest's Mastercard record this limit matches CL_TransLimit, both 30000 from the same
     * DF8124 value.
     */
    public int setRdClssTxnLmtNoONdevice(long value) throws RemoteException {
        return mIEmvAppListInterface.setRdClssTxnLmtNoONdevice(value);
    }

    public int setPPassRdClssTxnLmtONdeviceFlg(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassRdClssTxnLmtONdeviceFlg(value);
    }

    public int setRdClssTxnLmtONdevice(long value) throws RemoteException {
        return mIEmvAppListInterface.setRdClssTxnLmtONdevice(value);
    }

    public int setSecurityCap(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setSecurityCap(value);
    }

    /**
     * Each TAC comes as a plain and a PPass setter; MainTest expects PPassTACDenial=0000000000 in
     * the Mastercard record.
     */
    public int setTACDefault(String value) throws RemoteException {
        return mIEmvAppListInterface.setTACDefault(value);
    }

    public int setPPassTACDefault(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassTACDefault(value);
    }

    public int setTACDenial(String value) throws RemoteException {
        return mIEmvAppListInterface.setTACDenial(value);
    }

    public int setPPassTACDenial(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassTACDenial(value);
    }

    public int setTACOnline(String value) throws RemoteException {
        return mIEmvAppListInterface.setTACOnline(value);
    }

    public int setPPassTACOnline(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassTACOnline(value);
    }

    public int setTerminalType(int value) throws RemoteException {
        return mIEmvAppListInterface.setTerminalType(value);
    }

    /**
     * Terminal capabilities packed into one int: MainTest's 9F33 bytes E0 68 C8 become 0xE068C8,
     * stored as TermCapab=14706888.
     */
    public int setTermCapab(int value) throws RemoteException {
        return mIEmvAppListInterface.setTermCapab(value);
    }

    /**
     * The PPass limit flags are strings, paired with the long limit values set above.
     */
    public int setPPassTermFLmtFlg(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassTermFLmtFlg(value);
    }

    public int setPPassRdClssTxnLmtFlg(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassRdClssTxnLmtFlg(value);
    }

    public int setPPassRdCVMLmtFlg(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassRdCVMLmtFlg(value);
    }

    public int setPPassRdClssFLmtFlg(String value) throws RemoteException {
        return mIEmvAppListInterface.setPPassRdClssFLmtFlg(value);
    }

    /**
     * MainTest expects UcMagSupportFlg=01 in the Mastercard record.
     */
    public int setUcMagSupportFlg(byte[] value) throws RemoteException {
        return mIEmvAppListInterface.setUcMagSupportFlg(value);
    }
}
