package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 69, matching key "Error69" in ExceptionDescription.
 */
public class PPCompCardInvDataException extends PPCompException
{
    public PPCompCardInvDataException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 69;
    }
}
