// Stand-in for Pangle/CSJ ads (com.pangle.cn:ads-sdk-pro, not served; no ad server is reachable here): the SDK's activity that shows landing pages; nothing starts it here.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
