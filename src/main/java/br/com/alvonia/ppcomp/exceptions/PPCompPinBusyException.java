package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 44, matching key "Error44" in ExceptionDescription.
 */
public class PPCompPinBusyException extends PPCompException
{
    public PPCompPinBusyException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 44;
    }
}
