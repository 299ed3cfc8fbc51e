/*
 * Declares the Java entry points into the native ppcomp library, which is loaded when the class is
 * initialized. Most methods are static synchronized, so they lock PPCompNative.class and run one
 * at a time across threads, while the unsynchronized ones can run alongside them. Most return an
 * int status that the caller can pass to PPCompException.throwForErrorCode.
 */
package br.com.alvonia.ppcomp;

public class PPCompNative
{
	static
	{
		try
		{
			// Runs once before the first native call, so every method below binds to libppcomp
			// found on the library path.
			System.loadLibrary("ppcomp");
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public synchronized native static int PP_Open(String config);
	
	public synchronized native static int PP_Close(String config);
	
	/**
	 * Not synchronized, so it can be called while another thread is inside a synchronized call
	 * such as PP_GetCard that holds the class lock.
	 */
	public native static int PP_Abort();
	
	public synchronized native static int PP_GetInfo(String what, byte[] buffer);
	
	public synchronized native static int PP_DefineWKPAN(String command, byte[] buffer);
	
	public synchronized native static int PP_Display(String message);
	
	public synchronized native static int PP_DisplayEx(String message);
	
	/**
	 * Each Start call and its matching poll take the lock separately, so another thread's
	 * synchronized call can run between them.
	 */
	public synchronized native static int PP_StartGetKey();
	
	public synchronized native static int PP_GetKey();
	
	public synchronized native static int PP_StartGetPIN(String command);
	
	public synchronized native static int PP_GetPIN(byte[] buffer, byte[] output);
	
	public synchronized native static int PP_StartCheckEvent(String command);
	
	public synchronized native static int PP_CheckEvent(byte[] buffer);
	
	public synchronized native static int PP_EncryptBuffer(String command,byte[] buffer);
	
	public synchronized native static int PP_EncryptBufferEx(String command,byte[] buffer);
	
	public synchronized native static int PP_GetDUKPT(String command, byte[] output);
	
	public synchronized native static int PP_StartChipDirect(String command);
	
	public synchronized native static int PP_ChipDirect(byte[] buffer);
	
	public synchronized native static int PP_StartRemoveCard(String command);
	
	public synchronized native static int PP_RemoveCard(byte[] buffer);
	
	public synchronized native static int PP_StartGenericCmd(String command);
	
	public synchronized native static int PP_GenericCmd(byte[] input, byte[] output);
	
	public synchronized native static int PP_StartGetCard(String command);
	
	public synchronized native static int PP_GetCard(byte[] input, byte[] output);
	
	public synchronized native static int PP_ResumeGetCard();
	
	public synchronized native static int PP_ChangeParameter(String command);
	
	public synchronized native static int PP_StartGoOnChip(String data1, String data2, String param1);
	
	public synchronized native static int PP_GoOnChip(byte[] buffer, byte[] output);

	public synchronized native static int PP_FinishChip(String data1, String data2, byte[] output);
	
	public synchronized native static int PP_TableLoadInit(String tableID);
	
	public synchronized native static int PP_TableLoadRec(String tabReg);
	
	public synchronized native static int PP_TableLoadEnd();

	public synchronized native static int PP_GetTimeStamp(String stg, byte[] debugData);
	
	/**
	 * PP_InitLib, GetVersion and PP_SetDirectory skip the class lock; PPComp calls PP_InitLib on
	 * its initialization thread before PP_Open.
	 */
	public native static void PP_InitLib();
	public static native String GetVersion();
	public native static int PP_SetDirectory(String mDirectory);
	
	public synchronized native static void PP_SendCmd(String msgId, byte[] data);
	
	/**
	 * These two are also outside the lock; PPComp calls them from background threads after
	 * initialization, so they may overlap synchronized calls from other threads.
	 */
	public native static void PP_SelectLanguage(int language);
	public native static void PP_SetGPinTout(int timeout);
	
	public synchronized native static int PP_GetCtlsVersion(byte[] pOutCtlsVersion);
	public synchronized native static int PP_GetParameter(String stg, byte[] stgOut);
	
	/**
	 * Receives the PPCompBase object itself, and unlike the other methods it passes a Java object
	 * into native code.
	 */
	public native static int PP_DspCallbacks(PPCompBase ppcomp);
}
