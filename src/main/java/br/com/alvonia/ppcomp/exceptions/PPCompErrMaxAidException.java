package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 78, matching key "Error78" in ExceptionDescription.
 */
public class PPCompErrMaxAidException extends PPCompException
{
    public PPCompErrMaxAidException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 78;
    }
}
