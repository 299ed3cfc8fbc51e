package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 41, matching key "Error41" in ExceptionDescription.
 */
public class PPCompMCDataErrException extends PPCompException
{
    public PPCompMCDataErrException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 41;
    }
}
