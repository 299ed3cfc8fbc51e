package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 62, matching key "Error62" in ExceptionDescription.
 */
public class PPCompCardInvException extends PPCompException
{
    public PPCompCardInvException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 62;
    }
}
