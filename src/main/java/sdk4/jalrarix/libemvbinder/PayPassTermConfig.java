/*
 * Gives typed access to a remote terminal configuration fetched through the binder pool. The
 * constructor calls EmvBinder.getInstance(context), asks queryBinder for one module's binder, and
 * converts that binder to IPayPassTermConfigInterface. Every other method forwards exactly one
 * call to that interface and returns its result unchanged. As a result, this class keeps no copy
 * of any value, and each call is a separate remote round trip that can throw RemoteException.
 * Fields are exchanged as Strings, mostly in pairs of a value and a matching Flg field.
 * toByteArray and parseMCByteArray move the whole configuration out and in as bytes.
 */
package sdk4.jalrarix.libemvbinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.emv.IPayPassTermConfigInterface;

public class PayPassTermConfig extends EmvBinder {

	/**
	 * This is assigned once in the constructor, and every method below dereferences it. Because it
	 * is public, code outside the class can also replace it.
	 */
	public IPayPassTermConfigInterface payPassTermConfig;
	
	/**
	 * getInstance's return value is discarded and runs before the query. queryBinder is then
	 * called on this wrapper itself, through the method inherited from EmvBinder.
	 */
	public PayPassTermConfig(Context context)
	{
		EmvBinder.getInstance(context);
		// The module id BINDER_MC_TERMCONFIG picks which service binder the pool hands back.
		// Passing a different id would bind this wrapper to a different module's binder, which
		// this wrapper's interface would then be used against.
		payPassTermConfig = IPayPassTermConfigInterface.Stub
				.asInterface(queryBinder(BINDER_MC_TERMCONFIG));
	}
	
	/**
	 * This returns the service's whole configuration as one byte array and is the counterpart of
	 * parseMCByteArray.
	 */
	public byte[] toByteArray() throws RemoteException
	{
		return payPassTermConfig.toByteArray();
	}
	
	/**
	 * The array goes to the service as is, with no null or length check here. The int result is
	 * whatever the service returns, so its meaning is defined remotely.
	 */
	public int  parseMCByteArray(byte[] value) throws RemoteException
	{
		return payPassTermConfig.parseMCByteArray(value);
	}
	
	/**
	 * From here on, each field has a getter and setter that map one-to-one onto the remote
	 * interface. This class does not link a Flg field to its value field, so setting one makes no
	 * local change to the other.
	 */
	public String getUcMaxLifeTimeTornFlg() throws RemoteException
	{
		return payPassTermConfig.getUcMaxLifeTimeTornFlg();
	}
	
	/**
	 * The String is forwarded without validation, so null or malformed text reaches the service
	 * untouched.
	 */
	public void setUcMaxLifeTimeTornFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcMaxLifeTimeTornFlg(value);
	}
	
	public String getAucMaxLifeTimeTorn() throws RemoteException
	{
		return payPassTermConfig.getAucMaxLifeTimeTorn();
	}
	
	public void setAucMaxLifeTimeTorn(String value) throws RemoteException
	{
		payPassTermConfig.setAucMaxLifeTimeTorn(value);
	}
	
	public String getUcMaxNumberTornFlg() throws RemoteException
	{
		return payPassTermConfig.getUcMaxNumberTornFlg();
	}
	
	public void setUcMaxNumberTornFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcMaxNumberTornFlg(value);
	}
	
	public String getUcMaxNumberTorn() throws RemoteException
	{
		return payPassTermConfig.getUcMaxNumberTorn();
	}
	
	public void setUcMaxNumberTorn(String value) throws RemoteException
	{
		payPassTermConfig.setUcMaxNumberTorn(value);
	}

	/**
	 * Both getters re-query the service on every call, so two reads can differ if something else
	 * changes the remote configuration in between.
	 */
	public String getUcBalanceBeforeGACFlg() throws RemoteException
	{
		return payPassTermConfig.getUcBalanceBeforeGACFlg();
	}
	
	public void setUcBalanceBeforeGACFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcBalanceBeforeGACFlg(value);
	}
	
	public String getAucBalanceBeforeGAC() throws RemoteException
	{
		return payPassTermConfig.getAucBalanceBeforeGAC();
	}
	
	public void setAucBalanceBeforeGAC(String value) throws RemoteException
	{
		payPassTermConfig.setAucBalanceBeforeGAC(value);
	}

	public String getUcBalanceAfterGACFlg() throws RemoteException
	{
		return payPassTermConfig.getUcBalanceAfterGACFlg();
	}
	
	public void setUcBalanceAfterGACFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcBalanceAfterGACFlg(value);
	}
	
	public String getAucBalanceAfterGAC() throws RemoteException
	{
		return payPassTermConfig.getAucBalanceAfterGAC();
	}
	
	public void setAucBalanceAfterGAC(String value) throws RemoteException
	{
		payPassTermConfig.setAucBalanceAfterGAC(value);
	}

	/**
	 * A batch of setters is several transactions with no grouping here. If one setter throws
	 * RemoteException, the earlier setters stay applied and no rollback is attempted.
	 */
	public String getUcMobileSupFlg() throws RemoteException
	{
		return payPassTermConfig.getUcMobileSupFlg();
	}
	
	public void setUcMobileSupFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcMobileSupFlg(value);
	}
	
	public String getUcMobileSup() throws RemoteException
	{
		return payPassTermConfig.getUcMobileSup();
	}
	
	public void setUcMobileSup(String value) throws RemoteException
	{
		payPassTermConfig.setUcMobileSup(value);
	}

	/**
	 * This is the same pass-through pattern as above; only the method name chosen on the remote
	 * interface differs.
	 */
	public String getUcHoldTimeValueFlg() throws RemoteException
	{
		return payPassTermConfig.getUcHoldTimeValueFlg();
	}
	
	public void setUcHoldTimeValueFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcHoldTimeValueFlg(value);
	}
	
	public String getUcHoldTimeValue() throws RemoteException
	{
		return payPassTermConfig.getUcHoldTimeValue();
	}
	
	public void setUcHoldTimeValue(String value) throws RemoteException
	{
		payPassTermConfig.setUcHoldTimeValue(value);
	}

	/**
	 * The Auc- and Uc- prefixes are kept exactly as the remote interface names them, so renaming
	 * them here would not change the remote call.
	 */
	public String getUcInterDevSerNumFlg() throws RemoteException
	{
		return payPassTermConfig.getUcInterDevSerNumFlg();
	}
	
	public void setUcInterDevSerNumFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcInterDevSerNumFlg(value);
	}
	
	public String getAucInterDevSerNum() throws RemoteException
	{
		return payPassTermConfig.getAucInterDevSerNum();
	}
	
	public void setAucInterDevSerNum(String value) throws RemoteException
	{
		payPassTermConfig.setAucInterDevSerNum(value);
	}

	/**
	 * The kernel id is carried as a String like every other field, so any format is decided by the
	 * service.
	 */
	public String getUcKernelIDFlg() throws RemoteException
	{
		return payPassTermConfig.getUcKernelIDFlg();
	}
	
	public void setUcKernelIDFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcKernelIDFlg(value);
	}
	
	public String getUcKernelID() throws RemoteException
	{
		return payPassTermConfig.getUcKernelID();
	}
	
	public void setUcKernelID(String value) throws RemoteException
	{
		payPassTermConfig.setUcKernelID(value);
	}
	
	/**
	 * Note that the value getter is named getAucMsgHoldTime while its flag is getUcMsgHoldTimeFlg,
	 * which matches the remote method names one-to-one.
	 */
	public String getUcMsgHoldTimeFlg() throws RemoteException
	{
		return payPassTermConfig.getUcMsgHoldTimeFlg();
	}
	
	public void setUcMsgHoldTimeFlg(String value) throws RemoteException
	{
		payPassTermConfig.setUcMsgHoldTimeFlg(value);
	}
	
	public String getAucMsgHoldTime() throws RemoteException
	{
		return payPassTermConfig.getAucMsgHoldTime();
	}
	
	public void setAucMsgHoldTime(String value) throws RemoteException
	{
		payPassTermConfig.setAucMsgHoldTime(value);
	}
	
	/**
	 * The values of the MinimumRRGP and MaximumRelayRGP groups are here, while their Flg fields
	 * are defined further down.
	 */
	public String getMinimumRRGP() throws RemoteException
	{
		return payPassTermConfig.getMinimumRRGP();
	}
	
	public void setMinimumRRGP(String value) throws RemoteException
	{
		payPassTermConfig.setMinimumRRGP(value);
	}
	
	public String getMaximumRelayRGP() throws RemoteException
	{
		return payPassTermConfig.getMaximumRelayRGP();
	}
	
	public void setMaximumRelayRGP(String value) throws RemoteException
	{
		payPassTermConfig.setMaximumRelayRGP(value);
	}

	/**
	 * These are two distinct fields, one ending in CAPDU and one in RAPDU, so each needs its own
	 * setter call.
	 */
	public String getTerminalETTFRRCAPDU() throws RemoteException
	{
		return payPassTermConfig.getTerminalETTFRRCAPDU();
	}
	
	public void setTerminalETTFRRCAPDU(String value) throws RemoteException
	{
		payPassTermConfig.setTerminalETTFRRCAPDU(value);
	}
	
	public String getTerminalETTFRRRAPDU() throws RemoteException
	{
		return payPassTermConfig.getTerminalETTFRRRAPDU();
	}
	
	public void setTerminalETTFRRRAPDU(String value) throws RemoteException
	{
		payPassTermConfig.setTerminalETTFRRRAPDU(value);
	}

	/**
	 * RelayRAT and RelayRTTMT close out the value fields, and their Flg partners follow below.
	 */
	public String getRelayRAT() throws RemoteException
	{
		return payPassTermConfig.getRelayRAT();
	}
	
	public void setRelayRAT(String value) throws RemoteException
	{
		payPassTermConfig.setRelayRAT(value);
	}
	
	public String getRelayRTTMT() throws RemoteException
	{
		return payPassTermConfig.getRelayRTTMT();
	}
	
	public void setRelayRTTMT(String value) throws RemoteException
	{
		payPassTermConfig.setRelayRTTMT(value);
	}

	/**
	 * The Flg accessors for the RRGP and relay values above follow, and each is forwarded
	 * separately.
	 */
	public String getMinimumRRGPFlg() throws RemoteException
	{
		return payPassTermConfig.getMinimumRRGPFlg();
	}
	
	public void setMinimumRRGPFlg(String value) throws RemoteException
	{
		payPassTermConfig.setMinimumRRGPFlg(value);
	}
	
	public String getMaximumRelayRGPFlg() throws RemoteException
	{
		return payPassTermConfig.getMaximumRelayRGPFlg();
	}
	
	public void setMaximumRelayRGPFlg(String value) throws RemoteException
	{
		payPassTermConfig.setMaximumRelayRGPFlg(value);
	}

	/**
	 * The flags for the two CAPDU and RAPDU fields are written independently, in the same way as
	 * their values.
	 */
	public String getTerminalETTFRRCAPDUFlg() throws RemoteException
	{
		return payPassTermConfig.getTerminalETTFRRCAPDUFlg();
	}
	
	public void setTerminalETTFRRCAPDUFlg(String value) throws RemoteException
	{
		payPassTermConfig.setTerminalETTFRRCAPDUFlg(value);
	}
	
	public String getTerminalETTFRRRAPDUFlg() throws RemoteException
	{
		return payPassTermConfig.getTerminalETTFRRRAPDUFlg();
	}
	
	public void setTerminalETTFRRRAPDUFlg(String value) throws RemoteException
	{
		payPassTermConfig.setTerminalETTFRRRAPDUFlg(value);
	}

	public String getRelayRATFlg() throws RemoteException
	{
		return payPassTermConfig.getRelayRATFlg();
	}
	
	public void setRelayRATFlg(String value) throws RemoteException
	{
		payPassTermConfig.setRelayRATFlg(value);
	}
	
	public String getRelayRTTMTFlg() throws RemoteException
	{
		return payPassTermConfig.getRelayRTTMTFlg();
	}
	
	/**
	 * This is the last forwarding method, and it too may throw RemoteException if the remote
	 * binder has gone away.
	 */
	public void setRelayRTTMTFlg(String value) throws RemoteException
	{
		payPassTermConfig.setRelayRTTMTFlg(value);
	}

}
