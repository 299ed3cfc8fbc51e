package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 42, matching key "Error42" in ExceptionDescription.
 */
public class PPCompErrPinException extends PPCompException
{
    public PPCompErrPinException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 42;
    }
}
