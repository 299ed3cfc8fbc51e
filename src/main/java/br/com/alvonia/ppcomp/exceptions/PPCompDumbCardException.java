package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 60, matching key "Error60" in ExceptionDescription.
 */
public class PPCompDumbCardException extends PPCompException
{
    public PPCompDumbCardException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 60;
    }
}
