package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 1000, matching key "Error1000" in ExceptionDescription.
 */
public class PPCompErrException extends PPCompException
{
    public PPCompErrException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 1000;
    }
}
