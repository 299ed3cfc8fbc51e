package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * A null argument, code 11 (invalid parameter), matching key "Error11" in
 * ExceptionDescription.
 */
public class PPCompParameterNullPointerException extends PPCompException
{
    public PPCompParameterNullPointerException()
    {
        // Same code as PPCompInvParamException; catch by type to tell them apart.
        mErrorCode = 11;
    }
}
