// Stand-in for GeTui push (com.getui:gtsdk, not served): result of a command (bind alias, set tag, ...).
package com.igexin.sdk.message;

public class GTCmdMessage {
    private int action;
    private String clientId;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action, String clientId) {
        this.action = action;
        this.clientId = clientId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
