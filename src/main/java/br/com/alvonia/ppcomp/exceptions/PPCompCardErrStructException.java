package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 66, matching key "Error66" in ExceptionDescription.
 */
public class PPCompCardErrStructException extends PPCompException
{
    public PPCompCardErrStructException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 66;
    }
}
