package com.obraren.xmaili.module.topic.pinkage.adapter;

import android.content.Context;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.module.topic.mum.adapter.TopicAdapter;

import java.util.List;

/**
 * The pinkage topic's list, laid out as the mum topic's: module rows, then product pairs. The
 * first module is the page's header image, so only the modules after it get rows.
 */
public class PinkageAdapter extends TopicAdapter {

    public PinkageAdapter(Context context) {
        super(context);
    }

    @Override
    public void setModuleList(List<TopicResultNetBean.ModuleVOListBean> moduleList) {
        super.setModuleList(moduleList != null && !moduleList.isEmpty() ? moduleList.subList(1, moduleList.size()) : moduleList);
    }
}
