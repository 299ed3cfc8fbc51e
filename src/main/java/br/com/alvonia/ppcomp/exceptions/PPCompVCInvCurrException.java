package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 75, matching key "Error75" in ExceptionDescription.
 */
public class PPCompVCInvCurrException extends PPCompException
{
    public PPCompVCInvCurrException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 75;
    }
}
