package com.gd.baselib.base;

/**
 * Envelope of every web API answer: {"returncode": "SUCCESS", "errormsg": "", "data": ...}.
 * Subclasses declare their own typed data field.
 */
public class BaseWebApiBean {
    private String returncode;
    private String errormsg;

    public String getReturncode() {
        return returncode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getErrorMessage() {
        return errormsg;
    }

    public boolean isSucceed() {
        return "SUCCESS".equals(returncode);
    }

    public boolean isSuccess() {
        return isSucceed();
    }
}
