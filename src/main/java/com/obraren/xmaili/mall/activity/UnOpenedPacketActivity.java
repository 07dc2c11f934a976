/*
 * Shows an unopened red packet with an avatar, name and wish taken from intent extras. It also
 * records in private preferences that the logged-in user has bound an inviter. Tapping the packet
 * image spins it with a 3D rotation and sends an open request through InvitationApi, which reports
 * to OpenRedpackResponseListener or UnOpenedErrorListener. Enter and exit transitions are both
 * turned off.
 */
package com.obraren.xmaili.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.base.animation.Rotate3dAnimation;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.constants.PreferenceKeys;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.api.InvitationApi;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.mall.R;
import com.obraren.xmaili.mall.R2;

@Route(path = "/dialog/UnOpenedPacketActivity")
public class UnOpenedPacketActivity extends BaseActivity {

    /**
     * Filled by UnOpenedPacketActivity_ViewBinding and set to null again by its unbind.
     */
    @BindView(R2.id.iv_avatar)
    RoundImageView mIvAvatar;

    @BindView(R2.id.tv_name)
    TextView mTvName;

    @BindView(R2.id.tv_wish)
    TextView mTvWish;

    @BindView(R2.id.imageview)
    ImageView mImageView;

    private InvitationApi openPacketRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 关闭开场白动画
        overridePendingTransition(0, 0);

        if (getIntent() != null) {
            // The flag is keyed by user id, so each account records its own binding. With no user
            // info nothing is written.
            UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(this);
            if (userInfo != null) {
                SharedPrefs sp = SharedPrefs.getPrivatePrefs(getApplicationContext());
                sp.putBoolean(PreferenceKeys.getBindInviterKey(userInfo.getUserId()), true);
                sp.apply();
            }

            // Each missing extra key yields null, and that value goes straight to the image loader
            // and the text views.
            Bundle bundle = getIntent().getExtras();
            String avatarUrl = bundle.getString("avatarUrl");
            String name = bundle.getString("name");
            String wish = bundle.getString("wish");

            ImageLoader.loadImage(this, mIvAvatar, avatarUrl);
            mTvName.setText(name);
            mTvWish.setText(wish);
        }

        // Created once per activity and used by requestOpenPacket on each tap of the packet image.
        openPacketRequest = new InvitationApi(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unopened_packet;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R2.id.iv_activity_unopened_layout, R2.id.imageview})
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the packet image starts the spin and the request. A tap on
        // iv_activity_unopened_layout matches no branch and has no effect.
        if (viewId == R.id.imageview) {


            // Turns from 360 back to 0 degrees, so the spin runs in the negative direction.
            startRotateAnimation(360, 0);
            requestOpenPacket();
        }
    }

    private void startRotateAnimation(float fromDegrees, float toDegrees) {
        // The pivot is the image centre: a 200 by 120 view pivots at (100, 60).
        final float centerX = mImageView.getWidth() / 2.0f;
        final float centerY = mImageView.getHeight() / 2.0f;
        Rotate3dAnimation rotate = new Rotate3dAnimation(fromDegrees, toDegrees, centerX, centerY, 0.0f, true);
        rotate.setDuration(1000);
        rotate.setFillAfter(false);
        rotate.setInterpolator(new AccelerateInterpolator());
        // With 1000 repeats of a one-second turn, the spin runs for about 1001 seconds unless it
        // is stopped.
        rotate.setRepeatCount(1000);
        mImageView.startAnimation(rotate);
    }

    private void requestOpenPacket() {
        try {
            // An exception raised while issuing the request is printed and not rethrown, and
            // neither listener is called.
            openPacketRequest.openRedpack(new OpenRedpackResponseListener(this), new UnOpenedErrorListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // The override comes after super.finish so the exit also runs without a transition, as
        // entry does in onCreate.
        super.finish();
        // 关闭开场白动画
        overridePendingTransition(0, 0);
    }
}
