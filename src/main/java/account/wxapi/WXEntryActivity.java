/*
 * Receives WeChat callbacks; all handling is inherited from WXCallbackActivity.
 */
package account.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
