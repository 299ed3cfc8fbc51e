package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 84, matching key "Error84" in ExceptionDescription.
 */
public class PPCompCTLSSAppNavException extends PPCompException
{
    public PPCompCTLSSAppNavException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 84;
    }
}
