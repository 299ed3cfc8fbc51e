package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 64, matching key "Error64" in ExceptionDescription.
 */
public class PPCompCardNAuthException extends PPCompException
{
    public PPCompCardNAuthException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 64;
    }
}
