package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 100, matching key "Error100" in ExceptionDescription.
 */
public class PPCompMFNFoundException extends PPCompException
{
    public PPCompMFNFoundException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 100;
    }
}
