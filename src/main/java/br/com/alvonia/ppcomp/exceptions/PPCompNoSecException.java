package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 3, matching key "Error3" in ExceptionDescription.
 */
public class PPCompNoSecException extends PPCompException
{
    public PPCompNoSecException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 3;
    }
}
