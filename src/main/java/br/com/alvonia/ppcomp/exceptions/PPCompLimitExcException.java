package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 73, matching key "Error73" in ExceptionDescription.
 */
public class PPCompLimitExcException extends PPCompException
{
    public PPCompLimitExcException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 73;
    }
}
