/*
 * Carries error code 2 together with a notification text that the caller retrieves through
 * getMsgNotify for display.
 */
package br.com.alvonia.ppcomp.exceptions;

import br.com.alvonia.ppcomp.PPCompException;

public class PPCompNotifyException extends PPCompException
{
    public String msgNotify;

    public PPCompNotifyException(String _msgNotify)
    {
        mErrorCode = 2;
        msgNotify = _msgNotify;
    }

    public String getMsgNotify()
    {
            return msgNotify;
    }
}
