package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 43, matching key "Error43" in ExceptionDescription.
 */
public class PPCompNoCardException extends PPCompException
{
    public PPCompNoCardException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 43;
    }
}
