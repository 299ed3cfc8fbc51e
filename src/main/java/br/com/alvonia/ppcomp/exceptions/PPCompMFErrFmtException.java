package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 101, matching key "Error101" in ExceptionDescription.
 */
public class PPCompMFErrFmtException extends PPCompException
{
    public PPCompMFErrFmtException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 101;
    }
}
