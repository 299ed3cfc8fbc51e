package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 8001, which has no entry in ExceptionDescription.
 */
public class PPCompJNIException extends PPCompException
{
    public PPCompJNIException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 8001;
    }
}
