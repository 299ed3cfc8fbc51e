package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 50, matching key "Error50" in ExceptionDescription.
 */
public class PPCompSamErrException extends PPCompException
{
    public PPCompSamErrException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 50;
    }
}
