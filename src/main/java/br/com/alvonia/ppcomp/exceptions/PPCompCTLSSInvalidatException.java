package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 82, matching key "Error82" in ExceptionDescription.
 */
public class PPCompCTLSSInvalidatException extends PPCompException
{
    public PPCompCTLSSInvalidatException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 82;
    }
}
