package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 65, matching key "Error65" in ExceptionDescription.
 */
public class PPCompCardExpiredException extends PPCompException
{
    public PPCompCardExpiredException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 65;
    }
}
