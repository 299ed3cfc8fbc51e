package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 34, matching key "Error34" in ExceptionDescription.
 */
public class PPCompCommtOutException extends PPCompException
{
    public PPCompCommtOutException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 34;
    }
}
