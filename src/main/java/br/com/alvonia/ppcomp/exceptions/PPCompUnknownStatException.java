package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 32, matching key "Error32" in ExceptionDescription.
 */
public class PPCompUnknownStatException extends PPCompException
{
    public PPCompUnknownStatException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 32;
    }
}
