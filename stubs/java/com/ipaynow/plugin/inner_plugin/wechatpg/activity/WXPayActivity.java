// Stand-in for the ipaynow payment plugin (vendor SDK, not served): the activity that takes WeChat's answer for
// the plugin. No plugin payment is ever in progress here, so it closes at once.
package com.ipaynow.plugin.inner_plugin.wechatpg.activity;

import android.app.Activity;
import android.os.Bundle;

public class WXPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
