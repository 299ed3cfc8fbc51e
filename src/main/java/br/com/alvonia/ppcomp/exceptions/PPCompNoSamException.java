package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 51, matching key "Error51" in ExceptionDescription.
 */
public class PPCompNoSamException extends PPCompException
{
    public PPCompNoSamException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 51;
    }
}
