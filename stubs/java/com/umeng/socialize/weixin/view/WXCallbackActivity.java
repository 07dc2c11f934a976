// Stand-in for the Umeng share SDK's WeChat callback screen: WeChat never calls back here, so it
// only closes itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat returns to after a share or sign-in. It shows nothing and finishes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
