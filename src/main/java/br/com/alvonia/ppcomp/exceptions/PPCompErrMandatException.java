package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 19, which has no entry in ExceptionDescription.
 */
public class PPCompErrMandatException extends PPCompException
{
    public PPCompErrMandatException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 19;
    }
}
