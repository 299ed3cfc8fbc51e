package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 45, matching key "Error45" in ExceptionDescription.
 */
public class PPCompRspOverflowException extends PPCompException
{
    public PPCompRspOverflowException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 45;
    }
}
