package com.obraren.xmaili.business.net.bean.scheme;

import java.util.List;

/**
 * Scheme blacklist.
 */
public class BlackListNetBean {

    /**
     * Scheme URLs that web pages may not open.
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
