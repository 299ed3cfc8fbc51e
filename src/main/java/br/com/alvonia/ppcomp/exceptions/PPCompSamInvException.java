package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 52, matching key "Error52" in ExceptionDescription.
 */
public class PPCompSamInvException extends PPCompException
{
    public PPCompSamInvException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 52;
    }
}
