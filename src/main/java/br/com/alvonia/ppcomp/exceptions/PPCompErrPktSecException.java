package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 9, matching key "Error9" in ExceptionDescription.
 */
public class PPCompErrPktSecException extends PPCompException
{
    public PPCompErrPktSecException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 9;
    }
}
