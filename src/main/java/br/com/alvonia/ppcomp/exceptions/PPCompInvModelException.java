package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 17, matching key "Error17" in ExceptionDescription.
 */
public class PPCompInvModelException extends PPCompException
{
    public PPCompInvModelException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 17;
    }
}
