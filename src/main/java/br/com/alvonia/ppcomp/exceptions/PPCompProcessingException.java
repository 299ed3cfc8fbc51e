package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 1, matching key "Error1" in ExceptionDescription.
 */
public class PPCompProcessingException extends PPCompException
{
    public PPCompProcessingException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 1;
    }
}
