/*
 * Receives the parsed guide result from the guide loader's success listener.
 */
package com.obraren.xmaili.business.web.mall;

import com.obraren.xmaili.business.net.bean.mall.MallGuideResultBean;

public interface MallGuideCallback {

    /**
     * 指引数据回调
     */
    void onResult(MallGuideResultBean resultBean);

}
