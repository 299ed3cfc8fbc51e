package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 35, matching key "Error35" in ExceptionDescription.
 */
public class PPCompDataNotFoundException extends PPCompException
{
    public PPCompDataNotFoundException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 35;
    }
}
