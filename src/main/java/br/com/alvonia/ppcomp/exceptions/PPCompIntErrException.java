package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 40, matching key "Error40" in ExceptionDescription.
 */
public class PPCompIntErrException extends PPCompException
{
    public PPCompIntErrException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 40;
    }
}
