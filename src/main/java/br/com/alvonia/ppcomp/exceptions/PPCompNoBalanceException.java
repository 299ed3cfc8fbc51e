package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 72, matching key "Error72" in ExceptionDescription.
 */
public class PPCompNoBalanceException extends PPCompException
{
    public PPCompNoBalanceException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 72;
    }
}
