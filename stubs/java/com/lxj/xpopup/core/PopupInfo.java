// Stand-in for XPopup (not served): com.lxj.xpopup.core.PopupInfo, the options XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0;
    public View atView = null;
    public View watchView = null;
    public PopupAnimation popupAnimation = null;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth, popupHeight;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public XPopupCallback xPopupCallback;
    public boolean isMoveUpToKeyboard = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean isLightStatusBar = false;
    public int offsetX, offsetY;
    public boolean isRequestFocus = true;
    public boolean isDarkTheme = false;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    /** The stand-in always shows popups inside the activity's view tree, as XPopup's view mode does. */
    public boolean isViewMode = false;
    public int animationDuration = -1;
}
