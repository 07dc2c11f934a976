/*
 * Edits the signed-in user's nickname and avatar. initViews fills the form from the stored user
 * info. Tapping the avatar row opens a bottom dialog that starts the camera (request 2) or the
 * gallery (request 3); both results go on to a square crop (request 4) whose output path is kept
 * in avatarPath, and a successful crop sets avatarChanged. Saving with a changed avatar first asks
 * for an upload token, which arrives as AccountEvent code 10 and starts the Qiniu upload;
 * otherwise saveUserInfo sends the update at once, and code 8 closes the screen. Each click
 * handler reports to the analytics aspect in a finally block and rethrows any failure unchecked.
 */
package com.obraren.xmaili.module.setting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.KeyboardUtils;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.base.utils.UriUtils;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.constants.StoragePaths;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.fragment.NiceDialog;
import com.obraren.xmaili.business.fragment.ViewConvertListener;
import com.obraren.xmaili.business.fragment.ViewHolder;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.obraren.xmaili.business.utils.PhoneMasker;
import com.obraren.xmaili.business.utils.PictureUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter resolves navigation requests for this path to this activity.
 */
@Route(path = "/setting/UserInfoPage")
public class UserInfoActivity extends BaseActivity {

    public static final String TMP_FILE_NAME = "tmp_user_header.jpeg";
    /**
     * Describes onClick for the AspectJ join points; it is built once, in the static initializer,
     * before any click can occur.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    @BindView(R.id.img_avatar)
    ImageView mAvatarImageView;
    @BindView(R.id.tv_phone_num)
    TextView mPhoneTextView;
    @BindView(R.id.et_nickname)
    EditText mNickNameEditText;
    @BindView(R.id.tv_right)
    TextView mRightTextView;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    /**
     * Package-private so TakePhotoClickListener can write it. It holds the camera's target file
     * first, then the crop output that is displayed and uploaded.
     */
    String avatarPath;
    private UserInfo userInfo;
    /**
     * Set only when a crop succeeds. It decides whether saving requests an upload token first, and
     * whether avatarPath is passed to updateUserInfo.
     */
    private boolean avatarChanged;
    /**
     * Filled from the payload of AccountEvent code 10.
     */
    private String uploadToken;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.UserInfoActivity", "android.view.View", "view", "", "void"), 98);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initViews() {
        mTitleTextView.setText(R.string.mine_user_info);
        mRightTextView.setText(R.string.mine_user_save);
        // When no stored user info is returned, the nickname, phone and avatar fields are left as
        // the layout defines them.
        userInfo = LoginManager.getInstance().getAccountService().getUserInfo(this);
        if (userInfo != null) {
            mNickNameEditText.setText(userInfo.getNickname());
            mPhoneTextView.setText(PhoneMasker.maskPhone(userInfo.getPhone()));
            if (userInfo.getAvatarUrl() != null)
                ImageLoader.loadImage(getApplicationContext(), mAvatarImageView, userInfo.getAvatarUrl());
        }
        mNickNameEditText.setOnTouchListener(new NickNameTouchListener(this));
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * ButterKnife routes taps on these three ids here; each id is matched by its own if.
     */
    @OnClick({R.id.rl_avatar, R.id.img_back, R.id.tv_right})
    public void onClick(View view) {
        try {
            // The join point is built before the handler body runs, so the finally block can
            // report it even if the body throws.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            try {
                int viewId = view.getId();
                //修改头像
                if (viewId == R.id.rl_avatar) {
                    KeyboardUtils.hideKeyboard(this);
                    NiceDialog
                            .newInstance()
                            .setLayoutId(R.layout.dialog_choose_imag)
                            .setConvertListener(new AvatarDialogBinder(this))
                            .setGravity(Gravity.BOTTOM).show(getSupportFragmentManager());

                }
                if (viewId == R.id.img_back) {
                    finish();
                }
                //保存修改
                if (viewId == R.id.tv_right) {
                    KeyboardUtils.hideKeyboard(this);
                    // With a changed avatar, saving is deferred: it continues when the token
                    // arrives in handleLoginEvent.
                    if (avatarChanged) {
                        LoginManager.getInstance().getAccountService().requestUploadToken(this);
                    } else
                        saveUserInfo();
                }
            } finally {
                // Runs after every click, including one whose handling threw.
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws by itself, so this throw statement is never reached; it exists
            // only so the compiler sees that this path ends.
            throw sneakyThrow(throwable);
        }

    }

    final void saveUserInfo() {

        // For a nickname of only spaces, such as "   ", the field is reset to the stored nickname
        // (or to empty when no user info exists) and nothing is sent. Otherwise the trimmed name
        // is sent, with avatarPath only when avatarChanged is set and null otherwise.
        if (mNickNameEditText.getText().toString().trim().isEmpty()) {
            mNickNameEditText.setText(userInfo != null ? userInfo.getNickname() : "");
            ToastUtils.show(getApplicationContext(), "请输入昵称");
        } else
            LoginManager.getInstance().getAccountService().updateUserInfo(mNickNameEditText.getText().toString().trim(), avatarChanged ? avatarPath : null, 0);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); //照相或者相册结束以后
        // Cancelled or failed results are ignored, so avatarPath and avatarChanged keep their
        // previous values.
        if (resultCode == RESULT_OK) {
            //裁剪的返回
            if (requestCode == 4) {
                try {
                    // avatarPath already names the crop output here, because it was set when the
                    // crop was launched.
                    avatarChanged = true;
                    ImageLoader.loadImage(getApplicationContext(), mAvatarImageView, avatarPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                //拍照的返回
                String filePath = avatarPath;
                // Width and height come from the same dimension, so the crop is always square.
                int width = getResources().getDimensionPixelSize(R.dimen.userinfo__width_height);
                int height = getResources().getDimensionPixelSize(R.dimen.userinfo__width_height);
                // avatarPath is replaced by a fresh crop output path; the camera file's path was
                // saved in filePath just above, so it is not lost.
                avatarPath = StoragePaths.imagesCacheDir + File.separator + PictureUtils.createImageFileName();
                // Request code 4 brings the crop result back into the first branch of this method.
                PictureUtils.cropImage(this, 4, PictureUtils.getShareableUri(this, new File(filePath)), width, height, avatarPath);
            } else if (requestCode == 3) {
                // 如果是从相册选的就走这个
                Uri datas = data.getData();
                // If the URI cannot be resolved to a file path, nothing happens and the avatar
                // stays unchanged.
                String filePath = UriUtils.getPath(getApplicationContext(), datas);
                if (filePath != null) {
                    int width = getResources().getDimensionPixelSize(R.dimen.userinfo__width_height);
                    int height = getResources().getDimensionPixelSize(R.dimen.userinfo__width_height);
                    avatarPath = StoragePaths.imagesCacheDir + File.separator + PictureUtils.createImageFileName();
                    PictureUtils.cropImage(this, 4, PictureUtils.getShareableUri(this, new File(filePath)), width, height, avatarPath);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(AccountEvent event) {
        // Events that arrive once the destroyed flag is set are ignored, so no toasts are shown
        // and finish is not called on a closed screen.
        if (event != null && !destroyed) {
            switch (event.getCode()) {
                //保存用户信息成功
                case 8:
                    ToastUtils.show(this, getString(R.string.mine_save_user_info_success));
                    finish();
                    break;
                //获取上传凭证成功
                case 10:
                    uploadToken = (String) event.getPayload();
                    Log.e("cpt", "上传七牛图片" + avatarPath);
                    try {
                        // An empty or null token means no upload is attempted, and the user is
                        // asked to pick the avatar again.
                        if (TextUtils.isEmpty(uploadToken)) {
                            ToastUtils.show(this, "头像上传出错，请重新选择头像");
                        } else {
                            String filePath = avatarPath;
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                            // The key has the form "user_head_" plus the user id, an underscore
                            // and a 14-digit timestamp down to the second; for user id 42 it
                            // starts "user_head_42_".
                            String key = "user_head_" + userInfo.getUserId() + "_" + dateFormat.format(new Date());
                            // The upload goes to the upload host of the app's server setting.
                            Uri host = Uri.parse(BaseUrlProvider.getHost(true));
                            // The parsed host's authority (host, plus port if present) becomes the
                            // only upload host, and HTTPS is used only when the scheme is exactly
                            // "https".
                            UploadManager uploadManager = new UploadManager(new Configuration.Builder()
                                    .zone(new FixedZone(new String[]{host.getAuthority()}))
                                    .useHttps("https".equals(host.getScheme())).build());
                            // Uploads the crop output under the key and token; the result goes to
                            // UploadCompletionHandler, and passing null uses default upload
                            // options.
                            uploadManager.put(filePath, key, uploadToken, new UploadCompletionHandler(this), null);
                        }
                    } catch (Exception e) {
                        Log.e("cpt", "七牛出错啦");
                        e.printStackTrace();
                        // Any exception while building or starting the upload produces the same
                        // retry message as an empty token.
                        ToastUtils.show(this, "头像上传出错，请重新选择头像");
                    }
                    break;
                //获取上传凭证失败
                case 11:
                    // Token failure shows the same message; avatarChanged stays set, so the next
                    // save requests a token again.
                    ToastUtils.show(this, "头像上传出错，请重新选择头像");
                    break;
                default:
                    break;
            }
        }

    }

    // 不声明地重新抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so any
        // Throwable, checked or not, propagates unchanged without a throws clause.
        throw (T) thrown;
    }

    /**
     * Binds the choose-image dialog's three buttons; each listener receives the dialog so it can
     * dismiss it.
     */
    static class AvatarDialogBinder extends ViewConvertListener {
        final UserInfoActivity activity;

        AvatarDialogBinder(UserInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
            viewHolder.getView(R.id.tv_take_photo).setOnClickListener(new TakePhotoClickListener(this, dialog));

            viewHolder.getView(R.id.tv_select_photo).setOnClickListener(new SelectPhotoClickListener(this, dialog));

            viewHolder.getView(R.id.tv_cancel).setOnClickListener(new CancelAvatarClickListener(this, dialog));
        }
    }

    /**
     * Reports its clicks to the aspect through its own join point, as the activity's onClick does.
     */
    static class TakePhotoClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint = null;
        final AvatarDialogBinder outer;
        final BaseNiceDialog dialog;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UserInfoActivity.java", TakePhotoClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.UserInfoActivity$TakePhotoClickListener", "android.view.View", "view", "", "void"), 109);
        }

        TakePhotoClickListener(AvatarDialogBinder outer, BaseNiceDialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
                try {
                    // avatarPath is set before the camera starts, so that the request-2 branch of
                    // onActivityResult can read the photo from it.
                    outer.activity.avatarPath = StoragePaths.imagesCacheDir + File.separator + PictureUtils.createImageFileName();
                    // Request code 2 routes the camera result into the photo branch of
                    // onActivityResult.
                    PictureUtils.takePhoto(outer.activity, 2, outer.activity.avatarPath, new CameraPermissionConsumer(this));
                    // The dialog closes right after the camera is started, without waiting for the
                    // result.
                    dialog.dismiss();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // 不声明地重新抛出任意异常
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static class SelectPhotoClickListener implements View.OnClickListener {
        final AvatarDialogBinder outer;
        final BaseNiceDialog dialog;

        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UserInfoActivity.java", SelectPhotoClickListener.class);

            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.UserInfoActivity$SelectPhotoClickListener", "android.view.View", "view", "", "void"), 131);
        }

        SelectPhotoClickListener(AvatarDialogBinder outer, BaseNiceDialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
                try {
                    // Request code 3 routes the gallery result into the album branch of
                    // onActivityResult, which resolves the returned URI.
                    PictureUtils.selectPicture(outer.activity, 3);
                    dialog.dismiss();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // 不声明地重新抛出任意异常
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static class CancelAvatarClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint = null;
        final AvatarDialogBinder outer;
        final BaseNiceDialog dialog;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("UserInfoActivity.java", CancelAvatarClickListener.class);

            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.UserInfoActivity$CancelAvatarClickListener", "android.view.View", "view", "", "void"), 141);

        }

        CancelAvatarClickListener(AvatarDialogBinder outer, BaseNiceDialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
                try {
                    // Cancel only closes the dialog; avatarPath and avatarChanged stay as they
                    // were.
                    dialog.dismiss();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // 不声明地重新抛出任意异常
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
