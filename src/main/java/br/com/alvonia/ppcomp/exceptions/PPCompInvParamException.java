package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 11, matching key "Error11" in ExceptionDescription.
 */
public class PPCompInvParamException extends PPCompException
{
    public PPCompInvParamException()
    {
        // PPCompParameterNullPointerException uses this code too; only the class tells them apart.
        mErrorCode = 11;
    }
}
