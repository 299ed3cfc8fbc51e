/*
 * Signals a blocked card by presetting the inherited error code field to 79.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompCardBlockedException extends PPCompException
{
    public PPCompCardBlockedException()
    {
        mErrorCode = 79;
    }
}
