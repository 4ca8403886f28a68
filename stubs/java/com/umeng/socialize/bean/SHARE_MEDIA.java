// Stand-in for UMeng Share (com.umeng.umsdk:share-core, not served): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, SMS, EMAIL, MORE;

    /** Platform name as used in reports (the constant's name). */
    public String getName() {
        return name();
    }

    @Override
    public String toString() {
        return name();
    }
}
