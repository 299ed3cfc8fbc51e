package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 31, matching key "Error31" in ExceptionDescription.
 */
public class PPCompCommErrException extends PPCompException
{
    public PPCompCommErrException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 31;
    }
}
