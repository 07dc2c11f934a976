package com.obraren.xmaili.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调页面, 继承友盟分享的 WXCallbackActivity
 */
public class WXEntryActivity extends WXCallbackActivity {


}
