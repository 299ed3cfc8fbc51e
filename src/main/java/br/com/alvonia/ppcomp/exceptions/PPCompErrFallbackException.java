package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 76, matching key "Error76" in ExceptionDescription.
 */
public class PPCompErrFallbackException extends PPCompException
{
    public PPCompErrFallbackException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 76;
    }
}
