// Stand-in for the ipaynow payment plugin (vendor SDK, not served): the result of a payment.
// respCode: "00" paid, "01" failed, "02" cancelled, "03" unknown.
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String respMsg;

    public ResponseParams() {
    }

    public ResponseParams(String respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }

    @Override
    public String toString() {
        return "ResponseParams{respCode=" + respCode + ", respMsg=" + respMsg + "}";
    }
}
