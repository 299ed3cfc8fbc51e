package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 102, matching key "Error102" in ExceptionDescription.
 */
public class PPCompMFErrException extends PPCompException
{
    public PPCompMFErrException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 102;
    }
}
