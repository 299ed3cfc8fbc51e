/*
 * Wraps a native PINpad library for Android: most methods log their input, reject a null argument
 * where checked, call PPCompNative with a fixed-size output buffer, decode its zero-terminated
 * text, and turn a nonzero result into an exception through PPCompException.throwForErrorCode.
 * Building with a Context starts a background thread that gets the GEDI instance, initializes the
 * library, sets its directory and opens the device, and several methods join that thread before
 * touching the library. Many commands come as a Start call plus a follow-up call that collects the
 * result. The native side also calls back Clear, Text, MenuStart and MenuShow, which are relayed
 * to a registered IPPCompDSPCallbacks, and the aborted flag links PP_Abort with PP_CheckEvent.
 */
package br.com.alvonia.ppcomp;

import app.logging.TagLogger;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import br.com.alvonia.gedi.GEDI;
import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;
import br.com.alvonia.ppcomp.enums.LANGUAGE;
import br.com.alvonia.ppcomp.exceptions.PPCompExecErrorException;
import br.com.alvonia.ppcomp.exceptions.PPCompNotifyException;
import br.com.alvonia.ppcomp.exceptions.PPCompParameterNullPointerException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base level PINpad API that wraps the calls of {@link PPCompNative}.
 */
public abstract class PPCompBase implements IPPCompConstants {

	public static final TagLogger logger = new TagLogger("PPComp");

	/**
	 * Assigned only by mInitializeThread, so it stays null until that thread has run its first
	 * step.
	 */
	public GEDI gedi;
	/**
	 * Set by PP_Abort and read and reset to false by PP_CheckEvent, which picks its polling loop
	 * from it.
	 */
	public boolean aborted = false;
	public Context mContext;

	/**
	 * Receives the display callbacks relayed by the methods at the end of the class; while it is
	 * null, Clear and Text do nothing and MenuStart and MenuShow return 0.
	 */
	public IPPCompDSPCallbacks mDspCallbackObject;

	/**
	 * Runs the library setup in a fixed order: GEDI instance, library init, working directory,
	 * then opening the device with "01". PP_GetInfo, PP_TableLoadInit, PP_SelectLanguage,
	 * PP_SetGPinTout and PP_GetCtlsVersion join it before their native call.
	 */
	public Thread mInitializeThread = new Thread() {

		@Override
		public void run() {
			gedi = GEDI.getInstance(mContext);
			PPCompNative.PP_InitLib();
			SetDirectory();

			PPCompNative.PP_Open("01");
		}

	};

	/**
	 * Leaves mContext null and never starts mInitializeThread; join on a thread that was never
	 * started returns at once, so the methods that join do not wait here.
	 */
	public PPCompBase() {
	}

	public PPCompBase(Context context) {

		mContext = context;

		// The constructor returns while setup is still running, so calls that do not join this
		// thread may reach the library before it is opened.
		mInitializeThread.start();

	}

	/**
	 *
	 * @throws PPCompException
	 *             when the native call returns an error code
	 */
	public synchronized void PP_Open() throws PPCompException {
		logger.debug("PP_Open()");

		int res;

		res = PPCompNative.PP_Open("01");

		logger.debugFormat("PP_Open. res={}", res);

		PPCompException.throwForErrorCode(res);
	}

	/**
	 *
	 * @param sCom
	 *            Only logged; the default port is always opened
	 */
	public synchronized void PP_Open(String sCom) throws PPCompException {
		logger.debugFormat("PP_Open(sCom={})", sCom);

		PP_Open();
	}

	/**
	 *
	 * @param sIdleMsg
	 *            Message to be displayed in PINpad when returns to idle state
	 */
	public synchronized void PP_Close(String sIdleMsg) throws PPCompException {
		logger.debugFormat("PP_Close(sIdleMsg={})", sIdleMsg);

		int res;

		res = PPCompNative.PP_Close(sIdleMsg);

		logger.debug("PP_Close. res=" + res);

		// The device is reopened right after closing
		PPCompNative.PP_Open("01");

		// Only the close result is checked; the reopen happens before this check and its own
		// result is discarded, so the device is reopened even when the close failed.
		PPCompException.throwForErrorCode(res);
	}

	/**
	 * Aborts any currently running Pinpad commands.
	 *
	 * @throws PPCompException
	 */
	public void PP_Abort() throws PPCompException {
		// Not synchronized, unlike most commands, so it can run on another thread while a
		// synchronized call such as PP_CheckEvent holds the lock.
		logger.debug("PP_Abort()");
		System.out.println("abort");
		int res;

		res = PPCompNative.PP_Abort();

		logger.debug("PP_Abort. res=" + res);
		System.out.println("res do abort: " + res);
		// The flag is set whatever the native result, before any exception is thrown, so
		// PP_CheckEvent sees the abort even when the abort call itself failed.
		aborted = true;
		PPCompException.throwForErrorCode(res);
	}

	public synchronized String PP_GetInfo(String sOption)
			throws PPCompException {
		String sbOutput = "";

		// The native call writes zero-terminated text into this buffer; nulTerminatedBytesToString
		// needs a zero byte in it to find the end.
		byte[] psOutput = new byte[1050];

		logger.debugFormat("PP_GetInfo(sInput={})", sOption);

		if (sOption == null)
			throw new PPCompParameterNullPointerException();

		try {
			// Waits for setup so that the first info query is not sent before the device is
			// opened; an interrupt is only printed and the call goes on.
			mInitializeThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		int res;

		if ((res = PPCompNative.PP_GetInfo(sOption, psOutput)) == 0) {
			sbOutput = nulTerminatedBytesToString(psOutput);
		} else {
			// On code 15 the device is opened again and the same query retried once; the retry's
			// code replaces the first one, so a successful retry throws nothing.
			if (res == 15) {
				PPCompNative.PP_Open("01");

				if ((res = PPCompNative.PP_GetInfo(sOption, psOutput)) == 0) {
					sbOutput = nulTerminatedBytesToString(psOutput);
				}
			}
		}

		logger.debugFormat("PP_GetInfo. res={}; sbOutput={}", res, sbOutput);

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public synchronized String PP_DefineWKPAN(String sOption)
			throws PPCompException {
		String sbOutput = "";

		byte[] psOutput = new byte[1050];

		logger.debugFormat("PP_DefineWKPAN(sInput={})", sOption);

		if (sOption == null)
			throw new PPCompParameterNullPointerException();

		int res;

		if ((res = PPCompNative.PP_DefineWKPAN(sOption, psOutput)) == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);

		logger.debugFormat("PP_DefneWKPAN. res={}; sbOutput={}", res, sbOutput);
		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	/**
	 * Sends a display message to the PINpad
	 *
	 * @param sMsg
	 *            String message
	 */
	public synchronized void PP_Display(String sMsg) throws PPCompException {
		logger.debugFormat("PP_Display(sMsg={})", sMsg);

		if (sMsg == null)
			throw new PPCompParameterNullPointerException();

		int res;

		res = PPCompNative.PP_Display(sMsg);

		logger.debug("PP_Display. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized void PP_DisplayEx(String sMsg) throws PPCompException {
		logger.debugFormat("PP_DisplayEx(sMsg={})", sMsg);

		if (sMsg == null)
			throw new PPCompParameterNullPointerException();

		int res;

		res = PPCompNative.PP_DisplayEx(sMsg);

		logger.debug("PP_DisplayEx. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized void PP_StartGetKey() throws PPCompException {
		logger.debug("PP_StartGetKey()");

		int res;

		res = PPCompNative.PP_StartGetKey();

		logger.debug("PP_StartGetKey. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized int PP_GetKey() throws PPCompException {
		logger.debug("PP_GetKey()");

		int res;

		res = PPCompNative.PP_GetKey();

		logger.debug("PP_GetKey. res=" + res);

		// Code 13 is handed back to the caller as a key value without going through
		// throwForErrorCode; every other code goes through it.
		if (res != 13)
			PPCompException.throwForErrorCode(res);

		return res;
	}

	public synchronized void PP_StartGetPIN(String sOption)
			throws PPCompException {
		logger.debugFormat("PP_StartGetPIN(sInput={})", sOption);

		if (sOption == null)
			throw new PPCompParameterNullPointerException();

		int res;

		res = PPCompNative.PP_StartGetPIN(sOption);

		logger.debug("PP_StartGetPIN. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized String PP_GetPIN() throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];
		byte[] psError = new byte[1050];

		logger.debug("PP_GetPIN()");

		int res;

		// Code 0 fills the output; code 2 throws PPCompNotifyException carrying the text from
		// psError and skips the log line; other codes reach throwForErrorCode below.
		if ((res = PPCompNative.PP_GetPIN(psOutput, psError)) == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);
		else
			if (res == 2)
				throw new PPCompNotifyException(nulTerminatedBytesToString(psError));

		logger.debugFormat("PP_GetPIN. res={}; output length={}", res, sbOutput.length());

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public synchronized void PP_StartCheckEvent(String sOption)
			throws PPCompException {
		logger.debugFormat("PP_StartCheckEvent(sInput={})", sOption);

		if (sOption == null)
			throw new PPCompParameterNullPointerException();

		int res;

		res = PPCompNative.PP_StartCheckEvent(sOption);

		logger.debug("PP_StartCheckEvent. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized String PP_CheckEvent() throws PPCompException {
		String sbOutput = "";
		byte[] output = new byte[1050];
		// Starting at 1 lets exactly one of the two loops below run its first poll; code 1 keeps a
		// loop polling.
		int res = 1;
		boolean doubleCheckEvent = false;

		logger.debug("PP_CheckEvent()");

		// Taken when PP_Abort has run before this call: it polls until the code is no longer 1,
		// and the second loop is then skipped because res is no longer 1.
		while ((res == 1) && aborted) {
			res = PPCompNative.PP_CheckEvent(output);

			if (res == 0)
				sbOutput = nulTerminatedBytesToString(output);
		}

		// Normal path: polls until the code changes or PP_Abort, running unsynchronized on another
		// thread, sets aborted; in that second case the loop ends with res still 1.
		while ((res == 1) && (!aborted)) {
			res = PPCompNative.PP_CheckEvent(output);

			if (res == 0)
				sbOutput = nulTerminatedBytesToString(output);

			doubleCheckEvent = true;
		}

		// doubleCheckEvent is true only after the second loop ran, and res can still be 1 there
		// only if the loop ended through aborted, so this extra poll covers exactly the abort
		// case.
		if (doubleCheckEvent) {
			// Polls once more when still no event is pending
			if (res == 1) {
				res = PPCompNative.PP_CheckEvent(output);

				if (res == 0)
					sbOutput = nulTerminatedBytesToString(output);
			}

		}

		logger.debugFormat("PP_CheckEvent. res={}; sbOutput={}", res, sbOutput);

		// Cleared before the error check so that a thrown exception still leaves the next
		// PP_CheckEvent on the normal path.
		aborted = false;

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public synchronized String PP_EncryptBuffer(String sOption)
			throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];

		logger.debug("PP_EncryptBuffer()");

		if (sOption == null)
			throw new PPCompParameterNullPointerException();

		int res;

		if ((res = PPCompNative.PP_EncryptBuffer(sOption, psOutput)) == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);

		logger.debugFormat("PP_EncryptBuffer. res={}; output length={}", res,
				sbOutput.length());

		PPCompException.throwForErrorCode(res);
		return sbOutput;
	}

	public synchronized String PP_EncryptBufferEx(String sOption)
			throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];

		logger.debug("PP_EncryptBufferEx()");

		if (sOption == null)
			throw new PPCompParameterNullPointerException();

		int res;

		if ((res = PPCompNative.PP_EncryptBufferEx(sOption, psOutput)) == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);

		logger.debugFormat("PP_EncryptBufferEx. res={}; output length={}", res,
				sbOutput.length());

		PPCompException.throwForErrorCode(res);
		return sbOutput;
	}

	public synchronized String PP_GetDUKPT(String sOption)
			throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];

		logger.debugFormat("PP_GetDUKPT(sInput={})", sOption);

		int res;

		if ((res = PPCompNative.PP_GetDUKPT(sOption, psOutput)) == 0) {
			sbOutput = nulTerminatedBytesToString(psOutput);
		}

		logger.debugFormat("PP_GetDUKPT. res={}; sbOutput={}", res, sbOutput);

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public synchronized void PP_StartChipDirect(String sOption)
			throws PPCompException {
		logger.debugFormat("PP_StartChipDirect(sInput={})", sOption);

		int res;

		res = PPCompNative.PP_StartChipDirect(sOption);

		logger.debug("PP_StartChipDirect. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized String PP_ChipDirect() throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];

		logger.debug("PP_ChipDirect()");

		// Like the other collect calls, the output is decoded only on code 0; any other code
		// leaves an empty string and goes to throwForErrorCode.
		int res;

		if ((res = PPCompNative.PP_ChipDirect(psOutput)) == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);

		logger.debugFormat("PP_ChipDirect. res={}; sbOutput={}", res, sbOutput);

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public synchronized void PP_StartRemoveCard(String sMsg)
			throws PPCompException {
		logger.debugFormat("PP_StartRemoveCard(sMsg={})", sMsg);

		int res;

		res = PPCompNative.PP_StartRemoveCard(sMsg);

		logger.debug("PP_StartRemoveCard. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized void PP_RemoveCard() throws PPCompException {
		byte[] psError = new byte[1050];

		logger.debug("PP_RemoveCard()");

		int res;

		res = PPCompNative.PP_RemoveCard(psError);

		logger.debug("PP_RemoveCard. res=" + res);

		// Code 2 carries a message in psError and is thrown as PPCompNotifyException before the
		// generic code check.
		if (res == 2)
			throw new PPCompNotifyException(nulTerminatedBytesToString(psError));

		PPCompException.throwForErrorCode(res);
	}

	public synchronized void PP_StartGenericCmd(String sInput)
			throws PPCompException {
		logger.debugFormat("PP_StartGenericCmd(sInput={})", sInput);

		int res;

		res = PPCompNative.PP_StartGenericCmd(sInput);

		logger.debug("PP_StartGenericCmd. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized String PP_GenericCmd() throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];
		byte[] psError = new byte[1050];

		logger.debug("PP_GenericCmd()");

		int res;

		res = PPCompNative.PP_GenericCmd(psOutput, psError);

		logger.debug("PP_GenericCmd. res=" + res);

		if (res == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);
		else
			if (res == 2)
				throw new PPCompNotifyException(nulTerminatedBytesToString(psError));

		logger.debugFormat("PP_GenericCmd. res={}; output length={}", res, sbOutput.length());

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public synchronized void PP_StartGetCard(String sOption)
			throws PPCompException {
		logger.debugFormat("PP_StartGetCard(sInput={})", sOption);

		if (sOption == null)
			throw new PPCompParameterNullPointerException();

		int res;

		res = PPCompNative.PP_StartGetCard(sOption);

		logger.debug("PP_StartGetCard. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized String PP_GetCard() throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];
		byte[] psError = new byte[1050];

		logger.debug("PP_GetCard()");

		int res;

		res = PPCompNative.PP_GetCard(psOutput, psError);

		logger.debug("PP_GetCard. res=" + res);

		// Unlike PP_GetPIN, the error check sits in the else branch, so the length log below is
		// reached on success or only if throwForErrorCode returns for the code.
		if (res == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);
		else
			if (res == 2)
				throw new PPCompNotifyException(nulTerminatedBytesToString(psError));
			else
				PPCompException.throwForErrorCode(res);

		logger.debugFormat("PP_GetCard. output length={}", sbOutput.length());

		return sbOutput;
	}

	public synchronized void PP_ResumeGetCard() throws PPCompException {
		logger.debug("PP_ResumeGetCard()");

		int res;

		res = PPCompNative.PP_ResumeGetCard();

		logger.debug("PP_ResumeGetCard. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized void PP_ChangeParameter(String sInput)
			throws PPCompException {
		logger.debugFormat("PP_ChangeParameter(sInput={})", sInput);

		int res;

		res = PPCompNative.PP_ChangeParameter(sInput);

		logger.debug("PP_ChangeParameter. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized void PP_StartGoOnChip(String sInput, String sTags,
			String sTagsOpt) throws PPCompException {
		logger.debugFormat("PP_StartGoOnChip(sInput={}; sTags={}; sTagsOpt={})", sInput,
					sTags, sTagsOpt);

		int res;

		res = PPCompNative.PP_StartGoOnChip(sInput, sTags, sTagsOpt);

		logger.debug("PP_StartGoOnChip. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized String PP_GoOnChip() throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];
		byte[] psError = new byte[1050];

		logger.debug("PP_GoOnChip()");

		int res;

		if ((res = PPCompNative.PP_GoOnChip(psOutput, psError)) == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);
		else {
			if (res == 2) {
				// The result is logged here because the throw on the next line skips the general
				// log line below.
				logger.debugFormat("PP_GoOnChip. res={}", res);

				throw new PPCompNotifyException(nulTerminatedBytesToString(psError));
			}
		}

		logger.debugFormat("PP_GoOnChip. res={}; output length={}.", res, sbOutput.length());

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public synchronized String PP_FinishChip(String sInput, String psTags)
			throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];

		logger.debugFormat("PP_FinishChip(sInput={}; psTags={})", sInput, psTags);

		int res;

		if ((res = PPCompNative.PP_FinishChip(sInput, psTags, psOutput)) == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);

		logger.debugFormat("PP_FinishChip. res={}; output length={}.", res, sbOutput.length());

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public synchronized void PP_TableLoadInit(String sInput)
			throws PPCompException {
		logger.debugFormat("PP_TableLoadInit(sInput={})", sInput);

		if (sInput == null)
			throw new PPCompParameterNullPointerException();

		try {
			// Waits for setup before a table load begins; PP_TableLoadRec and PP_TableLoadEnd do
			// not wait, relying on this call having come first.
			mInitializeThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		int res;

		res = PPCompNative.PP_TableLoadInit(sInput);

		logger.debug("PP_TableLoadInit. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized void PP_TableLoadRec(String sInput)
			throws PPCompException {
		logger.debugFormat("PP_TableLoadRec(sInput={})", sInput);

		if (sInput == null)
			throw new PPCompParameterNullPointerException();

		int res;

		res = PPCompNative.PP_TableLoadRec(sInput);

		logger.debug("PP_TableLoadRec. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized void PP_TableLoadEnd() throws PPCompException {
		logger.debug("PP_TableLoadEnd()");

		int res;

		res = PPCompNative.PP_TableLoadEnd();

		logger.debug("PP_TableLoadEnd. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	public synchronized String PP_GetTimeStamp(String sInput)
			throws PPCompException {
		// Holds ten bytes, and the return decodes the whole buffer with the platform charset
		// without cutting at a zero byte, so unused trailing zero bytes stay in the string.
		byte[] psOutput = new byte[10];

		logger.debugFormat("PP_GetTimeStamp(sInput={})", sInput);

		if (sInput == null)
			throw new PPCompParameterNullPointerException();

		int res;

		res = PPCompNative.PP_GetTimeStamp(sInput, psOutput);

		logger.debug("PP_GetTimeStamp. res=" + res);

		PPCompException.throwForErrorCode(res);

		return new String(psOutput);
	}

	public synchronized String PP_SendCmd(String sInput) {

		byte[] sbBytes = new byte[1050];

		logger.debugFormat("PP_SendCommand(sInput={})", sInput);

		// The native result code is not read, so this method never throws and always decodes the
		// buffer.
		PPCompNative.PP_SendCmd(sInput, sbBytes);

		String sbOutput = nulTerminatedBytesToString(sbBytes);

		logger.debugFormat("PP_SendCommand. Output={}.", sbOutput);

		return sbOutput;
	}

	public void PP_SelectLanguage(final LANGUAGE language) {

		// Returns at once; the native call runs later on its own thread after setup finishes, so
		// two calls made back to back run on separate threads with no ordering between them.
		new Thread() {

			@Override
			public void run() {
				try {
					mInitializeThread.join();
					PPCompNative.PP_SelectLanguage(language.getValue());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}.start();

	}

	public void PP_SetGPinTout(final int timeout) throws PPCompException {

		// Same deferred pattern as PP_SelectLanguage; the native result is not examined and the
		// caller receives no exception from it.
		new Thread() {

			@Override
			public void run() {
				try {
					mInitializeThread.join();
					PPCompNative.PP_SetGPinTout(timeout);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}.start();

	}

	public String PP_GetCtlsVersion() throws PPCompException {
		// Decoded as a whole on success with the platform charset, so all 128 bytes, including any
		// trailing zero bytes, end up in the string.
		byte version[] = new byte[128];
		String sbOutput = "";

		try {
			mInitializeThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		int res = PPCompNative.PP_GetCtlsVersion(version);

		if (res == 0)
			sbOutput = new String(version);

		logger.debugFormat("PP_GetCtlsVersion. res={}; sbOutput={}", res, sbOutput);

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public String PP_GetParameter(String param) throws PPCompException {
		String sbOutput = "";
		byte[] psOutput = new byte[1050];

		logger.debugFormat("PP_GetParameter(sInput={})", param);

		int res;

		// Not synchronized, so it can run alongside a synchronized command on another thread.
		if ((res = PPCompNative.PP_GetParameter(param, psOutput)) == 0)
			sbOutput = nulTerminatedBytesToString(psOutput);

		logger.debugFormat("PP_GetParameter. res={}; sbOutput={}.", res, sbOutput);

		PPCompException.throwForErrorCode(res);

		return sbOutput;
	}

	public String PP_GetVersion() {
		return PPCompNative.GetVersion();
	}

	public void SetDirectory() {
		// Points the library at the app's internal files directory; this needs mContext, which
		// only the Context constructor sets.
		String strInput = mContext.getFilesDir().getAbsolutePath();
		logger.debug("PP_SetDirectory:");
		logger.debug("\tInput=" + strInput);
		int res = PPCompNative.PP_SetDirectory(strInput);
		logger.debug("PP_SetDirectory. Result: " + res);
	}

	public void PP_SetDspCallbacks(IPPCompDSPCallbacks DspCallback)
			throws PPCompException {
		logger.debugFormat("PP_SetDspCallbacks(DspCallback={})", DspCallback);

		// Stored before the native registration so that display callbacks arriving during or right
		// after it find the target already set.
		mDspCallbackObject = DspCallback;

		// Passes this object, whose Clear, Text, MenuStart and MenuShow relay native display
		// events to mDspCallbackObject.
		int res = PPCompNative.PP_DspCallbacks(this);

		logger.debug("PP_SetDspCallbacks. res=" + res);

		PPCompException.throwForErrorCode(res);
	}

	/**
	 * gedi is null until the init thread has assigned it. Calling this too early fails, the same
	 * as any error from the keyboard setup, with PPCompExecErrorException.
	 */
	public void PP_SetKbd(Button b1, Button b2, Button b3, Button b4, Button b5,
			Button b6, Button b7, Button b8, Button b9, Button bX, Button b0, Button bF,
			Button bCo, Activity act) throws PPCompException {

		try {
			// The structure takes the buttons in a different order than the parameters: bX first,
			// then b1 to b9, b0, then bCo before bF, then the activity.
			gedi.getKBD().Set(
				new GEDI_KBD_st_Info(bX, b1, b2, b3, b4, b5, b6, b7, b8, b9, b0, bCo,
						bF, act));
		} catch (Exception e) {
			e.printStackTrace();
			throw new PPCompExecErrorException();
		}

	}

	// ///// PP_DspCallbacks methods //////

	public void Clear() {
		logger.debug("[Clear]");

		if (mDspCallbackObject != null)
			mDspCallbackObject.Clear();
	}

	public void Text(long lFlags, byte[] pcText1, byte[] pcText2) {
		if (mDspCallbackObject == null) {
			return;
		}

		// Both texts are cut at their first zero byte; a null array becomes an empty string.
		String sText1 = latin1BytesToString(pcText1);
		String sText2 = latin1BytesToString(pcText2);

		// Flags print as at least two hex digits, so a value of 10 appears as 0A.
		logger.debug(String.format("[Text] flags=%02X; txt1=%s; txt2=%s", lFlags,
				sText1, sText2));

		mDspCallbackObject.Text(lFlags, sText1, sText2);
	}

	public int MenuStart(byte[] pcMenu, long[] lFlags) {
		if (mDspCallbackObject == null) {
			return 0;
		}

		// Decodes with the platform charset and cuts at the first zero byte; the array needs one,
		// since without it indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
		String sMenu = new String(pcMenu).substring(0, new String(pcMenu).indexOf(0));

		// Without a flag slot there is nothing to pass or write back, so the callback is skipped
		// and 0 returned.
		if (lFlags == null || lFlags.length == 0) {
			return 0;
		}

		// AtomicLong serves as a mutable holder, letting the callback set a new flag value; for
		// example 0x01 changed to 0x03 in the callback reaches the native side as 0x03.
		AtomicLong atomicLong = new AtomicLong(lFlags[0]);

		int result = mDspCallbackObject.MenuStart(sMenu, atomicLong);

		// The callback may change the flags, which are handed back to the native side
		lFlags[0] = atomicLong.get();

		return result;
	}

	public int MenuShow(long lFlags, byte[] pcItems, int nIdx) {
		if (mDspCallbackObject == null) {
			return 0;
		}

		String sItens = latin1BytesToString(pcItems);

		// Items are separated by carriage returns, so "Yes\rNo" becomes ["Yes", "No"]; split drops
		// trailing empty items, and Arrays.asList gives a fixed-size list.
		List<String> list = Arrays.asList(sItens.split("\r"));

		return mDspCallbackObject.MenuShow(lFlags, list, nIdx);
	}

	/**
	 *
	 * Decodes an array of bytes as ISO-8859-1, cut at the first "0x0"
	 * character.
	 *
	 * @param bytes
	 *            Array of bytes to be converted
	 * @return String representation, or an empty string for null.
	 */
	public final String latin1BytesToString(byte[] bytes) {
		String result = "";
		String decoded = "";
		if (bytes == null) {
			return result;
		}

		try {
			// Every Java platform must support ISO-8859-1, so the fallback to the platform charset
			// is not expected to run.
			decoded = new String(bytes, "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			decoded = new String(bytes);
		}

		if (decoded.indexOf(0x00) >= 0) {
			result = decoded.substring(0, decoded.indexOf(0x00));
		} else {
			result = decoded;
		}

		return result;
	}

	public final String nulTerminatedBytesToString(byte[] bytes) {
		// Decodes with the platform charset and keeps the text before the first zero byte; the
		// buffer must contain one, otherwise indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		return new String(bytes).substring(0, new String(bytes).indexOf('\0'));
	}
}
