package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

/**
 * Code 74, matching key "Error74" in ExceptionDescription.
 */
public class PPCompCardNotEffectException extends PPCompException
{
    public PPCompCardNotEffectException()
    {
        // Fixed at construction; every instance of this class reports this code.
        mErrorCode = 74;
    }
}
