/*
 * Requests the guide for a module type through MallGuideApi; the success listener reads this
 * loader's callback field to deliver the result.
 */
package com.obraren.xmaili.business.web.mall;

import android.content.Context;

import com.obraren.xmaili.business.net.api.MallGuideApi;

public class MallGuideLoader {
    private MallGuideApi api;
    MallGuideCallback callback;


    public MallGuideLoader(Context context, MallGuideCallback callback) {
        api = new MallGuideApi(context);
        this.callback = callback;
    }

    /**
     * 加载移动端帮助指引
     */
    public void loadGuide(int moduleType) {
        // moduleType 为 0 时不请求接口
        if (moduleType != 0) {
            // Exceptions raised while issuing the request are printed and dropped, and the
            // callback receives nothing.
            try {
                api.getMallGuide(moduleType,
                        new MallGuideSuccessListener(this),
                        new MallGuideErrorListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
