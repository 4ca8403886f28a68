// Stand-in for XPopup (not served): com.lxj.xpopup.enums.PopupStatus, where a popup is in its show/dismiss cycle.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
