/*
 * Runs the Taobao authorization screen. It sets the title and an unbind label, and shows the
 * nickname and avatar when MallApi reports a login. Clicks on the check button, the unbind label
 * and the back arrow all go through one onclick method. The check and unbind labels each open a
 * dialog whose binder attaches listeners to the dialog's cancel and ok buttons: cancel only
 * dismisses, while ok dismisses and calls MallApi.logout with a callback. Each click handler
 * builds a JoinPoint from a static part prepared once in its class's static initializer and passes
 * it to ViewOnClickListenerAspectj in a finally block.
 */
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
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.NiceDialog;
import com.obraren.xmaili.business.fragment.ViewConvertListener;
import com.obraren.xmaili.business.fragment.ViewHolder;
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
     * Runs once when the class loads, from the static block above. It records this class and the
     * signature of onclick(View view) returning void, and the static part it builds is shared by
     * every later click rather than rebuilt each time.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("BindTaobaoActivity.java", BindTaobaoActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onclick", "com.obraren.xmaili.module.setting.BindTaobaoActivity", "android.view.View", "view", "", "void"), 59);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain tv_title, tv_nickname, img_avatar, tv_right, tv_check_taobao and
        // img_back, because the generated binding looks each of them up as required.
        return R.layout.activity_bind_taobao;
    }

    @Override
    protected void initViews() {
        mTitleTextView.setText("淘宝授权");
        mRightTextView.setText("解绑");
        // The nickname and avatar are filled only when logged in; otherwise those views keep
        // whatever the layout gives them.
        if (MallApi.isLoggedIn()) {
            mNameTv.setText(MallApi.getNick());
            ImageLoader.loadImage(this, mHeaderIv, MallApi.getAvatarUrl());
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Every click from the three bound views arrives here through the binding's debouncing
     * listeners, and the view id decides the action.
     */
    @OnClick({R.id.tv_check_taobao, R.id.tv_right, R.id.img_back})
    public void onclick(View view) {
        try {
            // This activity is passed as both the executing object and the target, with the
            // clicked view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            try {
                int id = view.getId();
                // The three ids are distinct, so these separate if statements still run at most
                // one branch per click. An id outside the three does nothing here but is still
                // reported to tracking.
                if (id == R.id.tv_check_taobao) {
                    // Both dialogs are built the same way and differ only in layout and binder.
                    // The binder gets this activity and wires the dialog's buttons when the dialog
                    // creates its views.
                    NiceDialog.newInstance()
                            .setLayoutId(R.layout.dialog_check_taobao)
                            .setConvertListener(new CheckTaobaoDialogBinder(this))
                            .setMargin(28)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                }
                if (id == R.id.tv_right) {
                    NiceDialog.newInstance()
                            .setLayoutId(R.layout.dialog_cancel_check_taobao)
                            .setConvertListener(new UnbindTaobaoDialogBinder(this))
                            .setMargin(28)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                }
                if (id == R.id.img_back) {
                    finish();
                }
            } finally {
                // Placed in finally so the click is reported even when a branch throws; that
                // throwable then reaches the outer catch.
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable, including one raised by tracking, is rethrown unchanged. sneakyThrow
            // never returns; its RuntimeException return type only lets this line be a throw
            // statement, so onclick needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site and the cast is erased, so no check happens and a checked
        // exception escapes without being declared.
        throw (T) thrown;
    }

    /**
     * Used for the check dialog. The dialog calls convertView with its view holder, and each
     * button listener keeps this binder and the dialog it must dismiss.
     */
    static class CheckTaobaoDialogBinder extends ViewConvertListener {
        final BindTaobaoActivity activity;

        CheckTaobaoDialogBinder(BindTaobaoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
            holder.getView(R.id.cancel).setOnClickListener(new CheckTaobaoCancelClickListener(this, dialog));
            holder.getView(R.id.ok).setOnClickListener(new CheckTaobaoOkClickListener(this, dialog));
        }
    }

    /**
     * Follows the same pattern as the other three button listeners: a static part built at class
     * load, the dialog action, then tracking in finally.
     */
    static class CheckTaobaoCancelClickListener implements View.OnClickListener {

        final CheckTaobaoDialogBinder listener;
        final BaseNiceDialog dialog;

        CheckTaobaoCancelClickListener(CheckTaobaoDialogBinder listener, BaseNiceDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        // Static join point for the click tracking aspect
        private static void initJoinPoint() {
            Factory factory = new Factory("BindTaobaoActivity.java", CheckTaobaoCancelClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.BindTaobaoActivity$CheckTaobaoCancelClickListener", "android.view.View", "view", "", "void"), 69);
        }

        static {
            initJoinPoint();
        }

        /**
         * Declared without an initializer, so the value stored by the static block above stays.
         * Adding an initializer such as null here would run after that block in textual order and
         * overwrite it.
         */
        private static JoinPoint.StaticPart clickJoinPoint;

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                try {
                    // Cancel only dismisses; it makes no MallApi call.
                    dialog.dismiss();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This is the check dialog's ok button. Its field ordering works exactly as in
     * CheckTaobaoCancelClickListener.
     */
    static class CheckTaobaoOkClickListener implements View.OnClickListener {

        final CheckTaobaoDialogBinder listener;
        final BaseNiceDialog dialog;

        CheckTaobaoOkClickListener(CheckTaobaoDialogBinder listener, BaseNiceDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        // Static join point for the click tracking aspect
        private static void initJoinPoint() {
            Factory factory = new Factory("BindTaobaoActivity.java", CheckTaobaoOkClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.BindTaobaoActivity$CheckTaobaoOkClickListener", "android.view.View", "view", "", "void"), 75);
        }

        static {
            initJoinPoint();
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                try {
                    // The dialog is dismissed before logout starts, so it is gone whatever the
                    // callback later does. The BindTaobaoCallback is built from this listener.
                    dialog.dismiss();
                    MallApi.logout(new BindTaobaoCallback(this));
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Used for the unbind dialog opened from the title bar's right label. It mirrors
     * CheckTaobaoDialogBinder with its own pair of button listeners.
     */
    static class UnbindTaobaoDialogBinder extends ViewConvertListener {
        final BindTaobaoActivity activity;

        UnbindTaobaoDialogBinder(BindTaobaoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
            holder.getView(R.id.cancel).setOnClickListener(new UnbindTaobaoCancelClickListener(this, dialog));
            holder.getView(R.id.ok).setOnClickListener(new UnbindTaobaoOkClickListener(this, dialog));
        }
    }

    static class UnbindTaobaoCancelClickListener implements View.OnClickListener {

        final UnbindTaobaoDialogBinder listener;
        final BaseNiceDialog dialog;

        UnbindTaobaoCancelClickListener(UnbindTaobaoDialogBinder listener, BaseNiceDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        // Static join point for the click tracking aspect
        private static void initJoinPoint() {
            Factory factory = new Factory("BindTaobaoActivity.java", UnbindTaobaoCancelClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.BindTaobaoActivity$UnbindTaobaoCancelClickListener", "android.view.View", "view", "", "void"), 122);
        }

        static {
            initJoinPoint();
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                try {
                    // Same as the check dialog's cancel: dismiss only.
                    dialog.dismiss();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static class UnbindTaobaoOkClickListener implements View.OnClickListener {

        final UnbindTaobaoDialogBinder listener;
        final BaseNiceDialog dialog;

        UnbindTaobaoOkClickListener(UnbindTaobaoDialogBinder listener, BaseNiceDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        // Static join point for the click tracking aspect
        private static void initJoinPoint() {
            Factory factory = new Factory("BindTaobaoActivity.java", UnbindTaobaoOkClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.BindTaobaoActivity$UnbindTaobaoOkClickListener", "android.view.View", "view", "", "void"), 128);
        }

        static {
            initJoinPoint();
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                try {
                    dialog.dismiss();
                    // This differs from the check dialog's ok path only in the callback handed to
                    // MallApi.logout, here a FinishOnSuccessCallback built from this listener.
                    MallApi.logout(new FinishOnSuccessCallback(this));
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
