package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 85, matching key "Error85" in ExceptionDescription.
 */
public class PPCompCTLSSAppNautException extends PPCompException
{
    public PPCompCTLSSAppNautException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 85;
    }
}
