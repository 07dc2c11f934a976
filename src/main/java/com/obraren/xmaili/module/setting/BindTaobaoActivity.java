package com.obraren.xmaili.module.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.fragment.NiceNiceDialogFragment;
import com.obraren.xmaili.mall.login.MallApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 绑定淘宝页面
 */
@Route(path = "/setting/BindTaoBaoPage")
public class BindTaobaoActivity extends BaseActivity {

    // Static join point for the click tracking aspect
    private static JoinPoint.StaticPart clickJoinPoint = null;

    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.tv_nickname)
    TextView mNameTv;
    @BindView(R.id.img_avatar)
    ImageView mHeaderIv;
    @BindView(R.id.tv_right)
    TextView mRightTextView;

    static {
        initJoinPoint();
    }

    /**
     * Builds the static join point once per class for the click tracking aspect. The signature
     * strings describe a public void onclick(View view), so renaming onclick or changing its
     * parameters leaves this record out of step with the method.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("BindTaobaoActivity.java", BindTaobaoActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onclick", "com.obraren.xmaili.module.setting.BindTaobaoActivity", "android.view.View", "view", "", "void"), 59);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_taobao;
    }

    @Override
    protected void initViews() {
        mTitleTextView.setText("淘宝授权");
        mRightTextView.setText("解绑");
        // Nickname and avatar are filled only for a logged-in user. Otherwise these views keep
        // whatever the layout sets.
        if (MallApi.isLoggedIn()) {
            mNameTv.setText(MallApi.getNick());
            ImageLoader.loadImage(this, mHeaderIv, MallApi.getAvatarUrl());
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @OnClick({R.id.tv_check_taobao, R.id.tv_right, R.id.img_back})
    public void onclick(View view) {
        try {
            // The tracking call sits in finally, so every click is reported even when a branch
            // throws.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            try {
                // These are separate ifs rather than else-if. A view has one id, so at most one
                // branch runs.
                int id = view.getId();
                if (id == R.id.tv_check_taobao) {
                    NiceNiceDialogFragment.newInstance()
                            .setLayoutId(R.layout.dialog_check_taobao)
                            .setConvertListener(new BindTaobaoActivity$1(this))
                            .setMargin(28)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                }
                if (id == R.id.tv_right) {
                    NiceNiceDialogFragment.newInstance()
                            .setLayoutId(R.layout.dialog_cancel_check_taobao)
                            .setConvertListener(new BindTaobaoActivity$2(this))
                            .setMargin(28)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                }
                if (id == R.id.img_back) {
                    finish();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies flow analysis, and the
            // original throwable, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through here without being
        // declared.
        throw (T) thrown;
    }

}
