package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 71, matching key "Error71" in ExceptionDescription.
 */
public class PPCompCardAppNautException extends PPCompException
{
    public PPCompCardAppNautException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 71;
    }
}
