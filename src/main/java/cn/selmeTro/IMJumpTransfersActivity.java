/*
 * A routed activity with no layout of its own: on creation it looks up the IM action provider
 * through ARouter, asks it to open the chat page, and then finishes, so it only acts as a
 * redirect.
 */
package cn.selmeTro;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.provider.ActionProvider;

@Route(path = "/udesksdkui/ClientServicePage")
public class IMJumpTransfersActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutEnabled(false);
        super.onCreate(savedInstanceState);
        ActionProvider provider = (ActionProvider) ARouter.getInstance().build("/im/IMProviderService").navigation();
        provider.openChat();

        // Finishing right after openChat removes this blank screen from the back stack.
        finish();
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }
}
