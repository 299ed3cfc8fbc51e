package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 61, matching key "Error61" in ExceptionDescription.
 */
public class PPCompErrCardException extends PPCompException
{
    public PPCompErrCardException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 61;
    }
}
