/*
 * Sets up the pin-pad library once per process. The constructor starts a thread that gets the GEDI
 * instance, initializes and opens the native library and runs Main.init, and getInstance waits for
 * that thread before storing the singleton. The language and PIN-timeout setters hand their native
 * call to a new thread that first waits for the same initialization thread, so they return at
 * once. Keyboard setup uses the GEDI object that this initialization produces.
 */
package br.com.alvonia.ppcomp;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import br.com.alvonia.epwp.Main;
import br.com.alvonia.gedi.GEDI;
import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;
import br.com.alvonia.ppcomp.enums.LANGUAGE;
import br.com.alvonia.ppcomp.exceptions.PPCompExecErrorException;

public class PPComp extends PPCompBase
{
	public static PPComp instance;
	public GEDI gedi2;
	
	public synchronized static PPComp getInstance(Context mContext) {
		if (instance == null) {
			PPComp ppcomp = new PPComp(mContext);
			try {
				// Waiting here means the cached instance is handed out only after opening has run;
				// if the wait is interrupted, the instance is still stored without that guarantee.
				ppcomp.mInitializeThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			instance = ppcomp;
		}
		return instance;
	}
	
	public PPComp(Context mContext)
	{
		this.mContext = mContext;
		mInitializeThread = new Thread() {
			@Override
			public void run() {
				gedi2 = GEDI.getInstance(mContext);
				PPCompNative.PP_InitLib();
				SetDirectory();
				// Opening runs on the same thread after library init and directory setup, so these
				// steps always keep this order.
				PPCompNative.PP_Open("01");
				Main.init(mContext);
			}
		};
		mInitializeThread.start();
	}

	@Override
	public void PP_SetKbd(Button btn1, Button btn2, 
			Button btn3, Button btn4, Button btn5, 
			Button btn6, Button btn7, Button btn8, 
			Button btn9, Button btn0, Button btnOK, 
			Button btnClear, Button btnCancel, Activity activity) throws PPCompException {
		logger.debug("PP_SetKbd()");
		try {
			// The GEDI structure takes btn0 first and Cancel before Clear, unlike this method's
			// parameter order; gedi2 is only assigned by the initialization thread, so call this
			// after initialization has finished.
			gedi2.getKBD().Set(new GEDI_KBD_st_Info(btn0, btn1,
					btn2, btn3, btn4, btn5, btn6, btn7, btn8,
					btn9, btnOK, btnCancel, btnClear, activity));
		} catch (Exception e) {
			// Failures are printed, and the caller is told that the keyboard was not set.
			e.printStackTrace();
			throw new PPCompExecErrorException();
		}
	}
	
	@Override
	public void PP_SelectLanguage(final LANGUAGE language) {
		new Thread() {
			@Override
			public void run()
			{
				try {
					// Each call starts its own thread, so two quick calls may reach the native
					// layer in either order once initialization ends.
					mInitializeThread.join();
					PPCompNative.PP_SelectLanguage(language.getValue());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	@Override
	public void PP_SetGPinTout(final int timeout)
			throws PPCompException {
		new Thread() {
			@Override
			public void run()
			{
				try {
					mInitializeThread.join();
					PPCompNative.PP_SetGPinTout(timeout);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	@Override
	public String PP_GetVersion()
	{
		return PPCompNative.GetVersion();
	}
}
