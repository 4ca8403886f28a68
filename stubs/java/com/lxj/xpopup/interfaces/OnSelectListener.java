// Stand-in for XPopup (not served): com.lxj.xpopup.interfaces.OnSelectListener, told which item of a list popup was picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
