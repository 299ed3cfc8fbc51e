package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 16, matching key "Error16" in ExceptionDescription.
 */
public class PPCompExecErrorException extends PPCompException
{
    public PPCompExecErrorException()
    {
        // Set once here; nothing else in this class changes the code.
        mErrorCode = 16;
    }
}
