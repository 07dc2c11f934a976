package com.obraren.xmaili.module.mine.view;

import com.obraren.xmaili.module.mine.provider.MineResult;

/**
 * Receives the Mine tab's entrance modules. A failed request delivers null.
 */
public interface MineResultCallback {
    void onResult(MineResult result);
}
