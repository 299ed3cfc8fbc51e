package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 22, matching key "Error22" in ExceptionDescription.
 */
public class PPCompNoApplicException extends PPCompException
{
    public PPCompNoApplicException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 22;
    }
}
