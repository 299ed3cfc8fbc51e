package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 68, matching key "Error68" in ExceptionDescription.
 */
public class PPCompCardProblemsException extends PPCompException
{
    public PPCompCardProblemsException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 68;
    }
}
