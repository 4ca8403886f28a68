// Stand-in for XPopup (not served): com.lxj.xpopup.interfaces.OnInputConfirmListener, gets the text of an input popup on confirm.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
