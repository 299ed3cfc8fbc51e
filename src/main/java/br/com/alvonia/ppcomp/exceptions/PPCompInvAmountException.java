package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 77, matching key "Error77" in ExceptionDescription.
 */
public class PPCompInvAmountException extends PPCompException
{
    public PPCompInvAmountException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 77;
    }
}
