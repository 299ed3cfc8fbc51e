/*
 * Defines the base checked exception for the pin-pad layer, which holds a numeric status code and
 * turns it into text. getDescription looks the code up in a resource bundle under "Error" plus the
 * code and falls back to "Error <code>". toString joins the concrete class name, the code and that
 * description. throwForErrorCode turns a status into control flow: it returns for statuses not
 * treated as errors and otherwise always throws. Known codes get a dedicated subclass, and any
 * other code gets a plain PPCompException carrying that code.
 */
package br.com.alvonia.ppcomp;

import br.com.alvonia.ppcomp.exceptions.PPCompAlreadyOpenException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSAppNautException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSAppNavException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSCommErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSInvalidatException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSMultipleException;
import br.com.alvonia.ppcomp.exceptions.PPCompCTLSSProblemsException;
import br.com.alvonia.ppcomp.exceptions.PPCompCancelException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardAppNautException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardAppNavException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardBlockedException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardErrStructException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardExpiredException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardInvDataException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardInvException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardInvalidatException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardNAuthException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardNotEffectException;
import br.com.alvonia.ppcomp.exceptions.PPCompCardProblemsException;
import br.com.alvonia.ppcomp.exceptions.PPCompCommErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompCommtOutException;
import br.com.alvonia.ppcomp.exceptions.PPCompDataNotFoundException;
import br.com.alvonia.ppcomp.exceptions.PPCompDumbCardException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrCardException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrFallbackException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrMandatException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrMaxAidException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrPinException;
import br.com.alvonia.ppcomp.exceptions.PPCompErrPktSecException;
import br.com.alvonia.ppcomp.exceptions.PPCompExecErrorException;
import br.com.alvonia.ppcomp.exceptions.PPCompIntErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompInvAmountException;
import br.com.alvonia.ppcomp.exceptions.PPCompInvCallException;
import br.com.alvonia.ppcomp.exceptions.PPCompInvModelException;
import br.com.alvonia.ppcomp.exceptions.PPCompInvParamException;
import br.com.alvonia.ppcomp.exceptions.PPCompJNIException;
import br.com.alvonia.ppcomp.exceptions.PPCompLimitExcException;
import br.com.alvonia.ppcomp.exceptions.PPCompMCDataErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompMFErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompMFErrFmtException;
import br.com.alvonia.ppcomp.exceptions.PPCompMFNFoundException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoApplicException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoBalanceException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoCardException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoFuncException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoSamException;
import br.com.alvonia.ppcomp.exceptions.PPCompNoSecException;
import br.com.alvonia.ppcomp.exceptions.PPCompNotOpenException;
import br.com.alvonia.ppcomp.exceptions.PPCompNotifyException;
import br.com.alvonia.ppcomp.exceptions.PPCompPinBusyException;
import br.com.alvonia.ppcomp.exceptions.PPCompProcessingException;
import br.com.alvonia.ppcomp.exceptions.PPCompRspErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompRspOverflowException;
import br.com.alvonia.ppcomp.exceptions.PPCompSamErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompSamInvException;
import br.com.alvonia.ppcomp.exceptions.PPCompTabErrException;
import br.com.alvonia.ppcomp.exceptions.PPCompTabExpException;
import br.com.alvonia.ppcomp.exceptions.PPCompTimeoutException;
import br.com.alvonia.ppcomp.exceptions.PPCompUnknownStatException;
import br.com.alvonia.ppcomp.exceptions.PPCompVCInvCurrException;

import java.util.ResourceBundle;

public class PPCompException extends Exception implements IPPCompConstants {

	/**
	 * Status set by PPCompException(int); it stays 0 after the no-argument constructor.
	 */
	public int mErrorCode;
	/**
	 * Loaded for every instance before any constructor body runs; getBundle throws
	 * MissingResourceException if the bundle cannot be found, so building any of these exceptions
	 * then fails.
	 */
	public ResourceBundle mMessages = ResourceBundle.getBundle("br.com.alvonia.ppcomp.exceptions.ExceptionDescription");

	/**
	 * The toString method returns a formatted String containing the Class Name, the Error Code and the Description.
	 * 
	 * The format of the String is:
	 * ClassName(ErrorCode): Error Description 
	 * 
	 * 
	 * @return String containing the Error Description
	 * 
	 * @see #getDescription()
	 * @see #getErrorCode()
	 */
	public String toString()
	{
		// For example, a plain PPCompException with code 23 and no bundle entry prints as
		// PPCompException(23): Error 23, while subclasses print their own simple name.
		return this.getClass().getSimpleName() + "(" + mErrorCode + "): " + getDescription();
	}

	/**
	 * This method returns the Error Code
	 * 
	 * @return the Error Code
	 * 
	 * @see #getDescription()
	 */
	public int getErrorCode()
	{
		return mErrorCode;
	}

	/**
	 * This method returns the Error Description.
	 * 
	 * If there is no error description for this error the method returns "Error " + the Error Code
	 * 
	 * @return Error Description.
	 * 
	 * @see #getErrorCode()
	 */
	public String getDescription()
	{
		String description;

		try
		{
			// The key is plain concatenation, so code 42 is looked up as Error42 and code -1 as
			// Error-1.
			description = mMessages.getString("Error" + mErrorCode);
		}
		catch (Exception e)
		{
			// Catching Exception covers a missing key as well as an entry that is not a string, so
			// the description always resolves to some text.
			description = "Error " + mErrorCode;
		}
		return description;
	}

	/**
	 * Leaves mErrorCode at 0, so getDescription reads the Error0 key.
	 */
	public PPCompException()
	{
		super();
	}

	/**
	 * @param ErrorCode - status code returned by the native library
	 * 
	 * @see #getErrorCode()
	 */
	public PPCompException(int ErrorCode)
	{
		this();
		// Assigned after the chained constructors, so the superclass message stays null and the
		// code shows only through getErrorCode, getDescription and toString.
		mErrorCode = ErrorCode;
	}

	/*************************************************************************/
	/* Interfaces to treat the errors of PPComp                              */
	/*************************************************************************/

	public static void throwForErrorCode(int errorCode) throws PPCompException 
	{
		// these status codes are not reported as errors
		if (errorCode == 0 || errorCode == 14 || errorCode == 15 || (errorCode >= 4 && errorCode <= 8))
		{
			// Statuses 0, 4 through 8, 14 and 15 return normally here; every other value ends in a
			// throw below.
			return;
		}
		// Each case maps one status to its own subclass; for example, status 43 throws
		// PPCompNoCardException, while codes absent here such as 23, 63 or 103 go to the default
		// branch.
		switch (errorCode)
		{
		case 1:
			throw new PPCompProcessingException();
		case 2:
			// The notify status is the only one here that passes a message argument, an empty
			// string.
			throw new PPCompNotifyException("");
		case 3:
			throw new PPCompNoSecException();
		// Cases are not in numeric order: 1000 sits among the low codes and 8001 sits near the
		// end, so search by value before adding a case.
		case 1000:
			throw new PPCompErrException();
		case 9:
			throw new PPCompErrPktSecException();
		case 10:
			throw new PPCompInvCallException();
		case 11:
			throw new PPCompInvParamException();
		case 12:
			throw new PPCompTimeoutException();
		case 13:
			throw new PPCompCancelException();
		case 14:
			throw new PPCompAlreadyOpenException();
		case 15:
			throw new PPCompNotOpenException();
		case 16:
			throw new PPCompExecErrorException();
		case 17:
			throw new PPCompInvModelException();
		case 18:
			throw new PPCompNoFuncException();
		case 19:
			throw new PPCompErrMandatException();
		case 20:
			throw new PPCompTabExpException();
		case 21:
			throw new PPCompTabErrException();
		case 22:
			throw new PPCompNoApplicException();
		case 31:
			throw new PPCompCommErrException();
		case 32:
			throw new PPCompUnknownStatException();
		case 33:
			throw new PPCompRspErrException();
		case 34:
			throw new PPCompCommtOutException();
		case 35:
			throw new PPCompDataNotFoundException();
		case 40:
			throw new PPCompIntErrException();
		case 41:
			throw new PPCompMCDataErrException();
		case 42:
			throw new PPCompErrPinException();
		case 43:
			throw new PPCompNoCardException();
		case 44:
			throw new PPCompPinBusyException();
		case 45:
			throw new PPCompRspOverflowException();
		case 50:
			throw new PPCompSamErrException();
		case 51:
			throw new PPCompNoSamException();
		case 52:
			throw new PPCompSamInvException();
		case 60:
			throw new PPCompDumbCardException();
		case 61:
			throw new PPCompErrCardException();
		case 62:
			throw new PPCompCardInvException();
		case 64:
			throw new PPCompCardNAuthException();
		case 65:
			throw new PPCompCardExpiredException();
		case 66:
			throw new PPCompCardErrStructException();
		case 67:
			throw new PPCompCardInvalidatException();
		case 68:
			throw new PPCompCardProblemsException();
		case 69:
			throw new PPCompCardInvDataException();
		case 70:
			throw new PPCompCardAppNavException();
		case 71:
			throw new PPCompCardAppNautException();
		case 72:
			throw new PPCompNoBalanceException();
		case 73:
			throw new PPCompLimitExcException();
		case 74:
			throw new PPCompCardNotEffectException();
		case 75:
			throw new PPCompVCInvCurrException();
		case 76:
			throw new PPCompErrFallbackException();
		case 77:
			throw new PPCompInvAmountException();
		case 78:
			throw new PPCompErrMaxAidException();
		case 79:
			throw new PPCompCardBlockedException();
		case 80:
			throw new PPCompCTLSSMultipleException();
		case 81:
			throw new PPCompCTLSSCommErrException();
		case 82:
			throw new PPCompCTLSSInvalidatException();
		case 83:
			throw new PPCompCTLSSProblemsException();
		case 84:
			throw new PPCompCTLSSAppNavException();
		case 85:
			throw new PPCompCTLSSAppNautException();
		case 100:
			throw new PPCompMFNFoundException();
		case 101:
			throw new PPCompMFErrFmtException();
		case 102:
			throw new PPCompMFErrException();
		case 8001:
			throw new PPCompJNIException();
		// Unmapped codes, including negative ones, produce the base class with the raw code, so
		// getErrorCode still reports the native status.
		default:
			throw new PPCompException(errorCode);	
		}
	}

}
