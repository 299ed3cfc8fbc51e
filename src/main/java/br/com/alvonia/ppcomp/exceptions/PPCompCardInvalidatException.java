package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 67, matching key "Error67" in ExceptionDescription.
 */
public class PPCompCardInvalidatException extends PPCompException
{
    public PPCompCardInvalidatException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 67;
    }
}
