// Stand-in for XPopup (not served): com.lxj.xpopup.enums.PopupAnimation, the content animations the stand-in animators play.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromLeft,
    TranslateFromRight,
    TranslateFromTop,
    TranslateFromBottom,
    NoAnimation
}
