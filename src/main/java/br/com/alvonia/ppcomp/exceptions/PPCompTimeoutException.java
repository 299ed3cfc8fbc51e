package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 12, matching key "Error12" in ExceptionDescription.
 */
public class PPCompTimeoutException extends PPCompException
{
    public PPCompTimeoutException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 12;
    }
}
