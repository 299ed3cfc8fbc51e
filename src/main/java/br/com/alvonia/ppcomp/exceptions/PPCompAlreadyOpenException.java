package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 14, matching key "Error14" in ExceptionDescription.
 */
public class PPCompAlreadyOpenException extends PPCompException
{
    public PPCompAlreadyOpenException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 14;
    }
}
