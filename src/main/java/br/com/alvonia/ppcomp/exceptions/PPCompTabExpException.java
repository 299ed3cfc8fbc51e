package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 20, matching key "Error20" in ExceptionDescription.
 */
public class PPCompTabExpException extends PPCompException
{
    public PPCompTabExpException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 20;
    }
}
