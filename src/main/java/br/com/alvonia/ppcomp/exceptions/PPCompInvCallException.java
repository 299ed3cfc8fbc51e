package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 10, matching key "Error10" in ExceptionDescription.
 */
public class PPCompInvCallException extends PPCompException
{
    public PPCompInvCallException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 10;
    }
}
