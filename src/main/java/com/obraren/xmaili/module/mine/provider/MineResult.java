package com.obraren.xmaili.module.mine.provider;

import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.List;

/**
 * Reply of mallTab/listModule for the Mine tab: its modules in order, each a module with its
 * entrance items.
 */
public class MineResult {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean extends MallModuleBean {
    }
}
