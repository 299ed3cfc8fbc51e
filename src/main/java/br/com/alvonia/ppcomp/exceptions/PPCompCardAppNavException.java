package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 70, matching key "Error70" in ExceptionDescription.
 */
public class PPCompCardAppNavException extends PPCompException
{
    public PPCompCardAppNavException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 70;
    }
}
