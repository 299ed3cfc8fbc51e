package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 80, matching key "Error80" in ExceptionDescription.
 */
public class PPCompCTLSSMultipleException extends PPCompException
{
    public PPCompCTLSSMultipleException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 80;
    }
}
