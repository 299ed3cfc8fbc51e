package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 83, matching key "Error83" in ExceptionDescription.
 */
public class PPCompCTLSSProblemsException extends PPCompException
{
    public PPCompCTLSSProblemsException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 83;
    }
}
