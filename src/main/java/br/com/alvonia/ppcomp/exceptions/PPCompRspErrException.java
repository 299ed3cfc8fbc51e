package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 33, matching key "Error33" in ExceptionDescription.
 */
public class PPCompRspErrException extends PPCompException
{
    public PPCompRspErrException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 33;
    }
}
