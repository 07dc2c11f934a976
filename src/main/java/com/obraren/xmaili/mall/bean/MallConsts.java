/*
 * Lookup tables for shop types 0, 1 and 2, giving a display name and a dialog icon. Each map is
 * built on its first use and reused afterwards.
 */
package com.obraren.xmaili.mall.bean;

import com.obraren.xmaili.mall.R;

import java.util.HashMap;

public class MallConsts {
    public static HashMap<Integer, String> sShopNameMap;
    public static HashMap<Integer, Integer> sShopIconMap;

    public static String getShopName(int shopType) {
        if (sShopNameMap == null) {
            sShopNameMap = new HashMap<>();
            sShopNameMap.put(0, "淘宝");
            sShopNameMap.put(1, "天猫");
            sShopNameMap.put(2, "聚划算");
        }
        // Any type other than 0–2 returns null.
        return sShopNameMap.get(shopType);
    }

    public static int getShopIcon(int shopType) {
        if (sShopIconMap == null) {
            sShopIconMap = new HashMap<>();
            sShopIconMap.put(0, R.drawable.mall_dialog_icon_taobao);
            sShopIconMap.put(1, R.drawable.mall_dialog_icon_tmall);
            sShopIconMap.put(2, R.drawable.mall_dialog_icon_juhuasuan);
        }
        // Types outside 0–2 fall back to the type-0 icon; for example, 5 gives
        // mall_dialog_icon_taobao.
        return sShopIconMap.containsKey(shopType) ? sShopIconMap.get(shopType) : R.drawable.mall_dialog_icon_taobao;
    }
}
