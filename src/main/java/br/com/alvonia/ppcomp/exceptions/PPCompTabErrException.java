package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 21, matching key "Error21" in ExceptionDescription.
 */
public class PPCompTabErrException extends PPCompException
{
    public PPCompTabErrException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 21;
    }
}
