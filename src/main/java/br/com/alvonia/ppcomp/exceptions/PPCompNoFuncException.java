package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 18, matching key "Error18" in ExceptionDescription.
 */
public class PPCompNoFuncException extends PPCompException
{
    public PPCompNoFuncException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 18;
    }
}
