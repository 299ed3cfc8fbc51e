package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 81, matching key "Error81" in ExceptionDescription.
 */
public class PPCompCTLSSCommErrException extends PPCompException
{
    public PPCompCTLSSCommErrException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 81;
    }
}
