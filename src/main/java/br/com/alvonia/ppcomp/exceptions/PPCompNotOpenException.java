package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 15, matching key "Error15" in ExceptionDescription.
 */
public class PPCompNotOpenException extends PPCompException
{
    public PPCompNotOpenException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 15;
    }
}
