package com.obraren.xmaili.module.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.net.bean.product.ProductBean;

import java.util.ArrayList;
import java.util.List;

/** What the search tests share: list rows, and stand-ins for other issues' screens. */
final class SearchTesting {

    /** Stands in for a screen of another issue, so the intent ARouter starts names the route taken. */
    static class LoginPage extends Activity {
    }

    static class ProductPage extends Activity {
    }

    static class SharePage extends Activity {
    }

    private SearchTesting() {
    }

    /** Routes the path (another issue's screen, maybe not built yet) to a stand-in activity. */
    static void routeTo(String path, Class<? extends Activity> standIn) {
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, standIn, path, group, null, -1, Integer.MIN_VALUE)));
    }

    /** A row of the list as its adapter makes and binds it. */
    static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static List<ProductBean> products(List<Object> items) {
        List<ProductBean> products = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ProductBean) {
                products.add((ProductBean) item);
            }
        }
        return products;
    }
}
