/*
 * ARouter injector for SearchActivity. It copies the "searchContent" and "isSearch" intent extras
 * into the activity's fields, with isSearch false when that extra is absent. It must run before
 * those fields are read.
 */
package com.obraren.xmaili.module.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 代码由ARouter自行生成，请勿尝试修改
 */
public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so this injector only works on a SearchActivity.
    SearchActivity substitute = (SearchActivity)target;
    substitute.searchContent = substitute.getIntent().getStringExtra("searchContent");
    substitute.isSearch = substitute.getIntent().getBooleanExtra("isSearch", false);
  }
}
