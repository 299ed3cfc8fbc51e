package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 13, matching key "Error13" in ExceptionDescription.
 */
public class PPCompCancelException extends PPCompException
{
    public PPCompCancelException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 13;
    }
}
