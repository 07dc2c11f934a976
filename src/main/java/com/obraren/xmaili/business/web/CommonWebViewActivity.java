/*
 * Hosts one web page in an activity: route extras supply the URL, title, header use and
 * full-screen mode, then initViews sets up the web view, its clients and listeners, loads the page
 * and arms a 20-second timeout. Helper objects such as the chrome and web clients, the chooser
 * dialog listeners and the timeout and result tasks are each given this activity, and the state
 * they may need, such as pageLoaded, loadFailed and the upload callbacks, sits in package-visible
 * fields. Flags set by page script decide whether resume, pause and back are forwarded to page
 * functions, and account events reload the page when asked.
 */
package com.obraren.xmaili.business.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.umeng.socialize.UMShareAPI;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.R;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.dialog.InfoUpdateDialog;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;
import com.obraren.xmaili.business.web.actionbarbutton.data.ActionBarButtonList;
import com.obraren.xmaili.business.web.actionbarbutton.view.ActionBarButtonView;

import java.io.File;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 通用WebView
 */
@Route( path = "/web/CommonWebViewPage" )
public class CommonWebViewActivity extends BaseActivity implements BaseWebChromeClient.WebViewCallback, WebViewHost {

    /**
     * Built once in the static initializer and reused by every click to make the per-call join
     * point handed to the click-tracking aspect.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Request codes told apart in onActivityResult; on success both go to ActivityResultTask.
     */
    public static final int REQUEST_PICK_IMAGE = 10000;
    public static final int REQUEST_CAPTURE_IMAGE = 10001;
    /**
     * 20 000 ms; loadPage reposts timeoutTask with this delay each time it starts a load.
     */
    private static final long TIMEOUT_MILLIS = 1000 * 20;

    @BindView( R.id.bar_status_bar ) View mStatusBar;
    @BindView( R.id.bar_title ) RelativeLayout mTitleBar;
    @BindView( R.id.tv_title ) TextView mTitleTv;
    @BindView( R.id.refreshLayout ) SmartRefreshLayout mSmartRefreshLayout;
    @BindView( R.id.multiple_status_view ) MultipleStatusView mMultipleStatusView;
    @BindView( R.id.view_webview ) ObservableWebView mWebview;
    @BindView( R.id.action_bar_menu_container ) LinearLayout mMenuContainer;
    @BindView( R.id.progressbar_progress ) ProgressBar mProgressBar;
    @BindView( R.id.layout_common_loading ) View mViewLoading;
    /**
     * Filled from Intent extras of the same names by CommonWebViewActivity$$ARouter$$Autowired;
     * html is the URL that loadPage opens.
     */
    @Autowired protected String title;
    @Autowired protected String html;
    @Autowired protected boolean isFullScreen;
    @Autowired protected String injectJS;
    /**
     * Defaults to true, which is also the injector's fallback when the withHead extra is missing.
     */
    @Autowired protected boolean withHead = true;
    /**
     * Changed only through setJsResumeEnabled, setNeedRefreshOnLogin and setJsBackHandled below.
     */
    protected boolean resumeJsEnabled;
    /**
     * pageLoaded is reset to false by each loadPage and, together with loadFailed, gates
     * onBackPressed.
     */
    protected boolean refreshOnLogin;    boolean pageLoaded = false;
    protected boolean backHandled;

    boolean pageStarted = false;
    boolean chooserShowing;

    boolean loading;
    /**
     * refreshPage reads this to choose between a full reload and the page's own refresh().
     */
    boolean loadFailed = false;
    boolean showLoading;
    /**
     * Main-looper handler and task forming the load timeout; both are created in initViews before
     * the first loadPage.
     */
    Handler timeoutHandler;
    Runnable timeoutTask;
    /**
     * Path relative to external storage of the latest camera capture, set in openCamera.
     */
    String cameraImagePath;
    BaseWebInterface webInterface;
    /**
     * Pending upload callbacks for the single and multiple file chooser variants; a cancelled
     * activity result answers each non-null one with null.
     */
    ValueCallback<Uri> uploadCallback;
    ValueCallback<Uri[]> uploadCallbackArray;

    InfoUpdateDialog chooserDialog;
    private ActionBarButtonView actionBarMenu;

    static {
        initJoinPoints();
    }

    // Join point used by the click analytics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory( "CommonWebViewActivity.java", CommonWebViewActivity.class );
        onClickJoinPoint = factory.makeSJP( "method-execution",
                factory.makeMethodSig( "1", "onClick", "com.obraren.xmaili.business.web.CommonWebViewActivity", "android.view.View",
                        "view", "", "void" ), 722 );
    }

    /**
     * Static entry to the private updateProgress for other classes in this package.
     */
    static void dispatchProgress( CommonWebViewActivity activity, int progress ) {
        activity.updateProgress( progress );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_activity;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        KeyboardResizeHelper.attach( this, false );
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar( this, mStatusBar);
        // Pull refresh and load-more start off; page script can turn refresh back on through
        // setRefreshEnabled.
        mSmartRefreshLayout.setEnableRefresh( false );
        mSmartRefreshLayout.setEnableLoadMore( false );
        // Full-screen hides both the title bar and the status-bar spacer and skips the title;
        // otherwise an empty title leaves the layout's own text.
        if ( isFullScreen ) {
            mTitleBar.setVisibility( View.GONE );
            mStatusBar.setVisibility( View.GONE );
        } else if ( !TextUtils.isEmpty( title ) ) {
            mTitleTv.setText( title );
        }
        // Must precede loadPage, which posts the timeout only when both objects exist.
        timeoutHandler = new Handler( Looper.getMainLooper() );
        timeoutTask = new TimeoutRunnable( this );
        // Order matters: loadPage returns early unless initWebView has already created
        // webInterface.
        initWebView();
        initListeners();
        loadPage();
        initLoadingState();
    }

    /**
     * Shows the loading overlay only when an html URL was supplied; with an empty one the overlay
     * keeps its layout visibility.
     */
    private void initLoadingState() {
        if ( !TextUtils.isEmpty( html ) ) {
            showLoading = html.contains( "" );
            if ( showLoading ) {
                mViewLoading.setVisibility( View.VISIBLE );
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts this activity into event delivery, which handleLoginEvent depends on.
        return true;
    }

    private void initWebView() {
        mWebview.setOverScrollMode( View.OVER_SCROLL_NEVER );
        // The activity is passed both as context and as host for the JavaScript interface.
        webInterface = new BaseWebInterface( this, mWebview, this );
        mWebview.setJavascriptInterface( webInterface );
        WebViewUtils.setupWebView( getApplicationContext(), mWebview, DebugConfig.isDebug() );
        // The chrome client gets this activity twice, as host and as WebViewCallback.
        ChromeClientImpl chromeClient = new ChromeClientImpl( this, this );
        mWebview.setWebChromeClient( chromeClient );
        mWebview.setWebViewClient( new WebClientImpl( this ) );
    }

    private void initListeners() {
        // Each listener holds the activity; the status view's retry button reruns loadPage.
        mWebview.setDownloadListener( new DownloadListenerImpl( this ) );
        mSmartRefreshLayout.setOnRefreshListener( new RefreshListener( this ) );
        mMultipleStatusView.setOnRetryClickListener( new RetryClickListener( this ) );
    }

    @Override
    public String getTabName() {
        // The title extra doubles as tab name and may be null when none was passed.
        return title;
    }

    @Override
    public void setRefreshEnabled( final boolean enabled ) {
        // Guards calls arriving after unbind has cleared the view fields.
        if ( mSmartRefreshLayout != null ) {
            mSmartRefreshLayout.setEnableRefresh( enabled );

        }
    }

    @Override
    public void setNeedRefreshOnLogin( final boolean flag ) {
        refreshOnLogin = flag;
    }

    @Override
    public void setJsResumeEnabled( final boolean flag ) {
        resumeJsEnabled = flag;
    }

    @Override
    public void setJsBackHandled( final boolean flag ) {
        backHandled = flag;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void reloadPage() {
        // Always a full load, unlike refreshPage, which may only call the page's refresh().
        loadPage();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void setActionBarButtons( String json ) {
        // destroyed is inherited; no buttons are built once the activity is gone.
        if ( destroyed ) {
            return;
        }
        if ( actionBarMenu == null ) {
            // Created on first use and reused, built with the application context.
            actionBarMenu = new ActionBarButtonView( this.getApplicationContext() );
        }
        // Parsed with fastjson, then drawn into mMenuContainer with the web view passed along.
        ActionBarButtonList actionBarButtonList = JSON.parseObject( json, ActionBarButtonList.class );
        actionBarMenu.showButtons( actionBarButtonList, mMenuContainer, this.mWebview );
    }

    @Override
    public void openFileChooser( final ValueCallback<Uri> callback, final String s ) {
        // The callback waits here until onActivityResult answers it.
        uploadCallback = callback;
        showChooserDialog();
    }

    @Override
    public void onShowFileChooser( final ValueCallback<Uri[]> callback ) {
        uploadCallbackArray = callback;
        showChooserDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page lifecycle functions are called only after script enabled them with
        // setJsResumeEnabled.
        if ( resumeJsEnabled ) {
            WebViewUtils.executeJs( mWebview, "javascript:onResume()" );
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ( resumeJsEnabled ) {
            WebViewUtils.executeJs( mWebview, "javascript:onPause()" );
        }
    }

    private void showChooserDialog() {
        // The dialog and its three listeners are made on first use, so later calls only show it
        // again.
        if ( chooserDialog == null ) {
            chooserDialog = new InfoUpdateDialog( getHostActivity() );
            chooserDialog.setCancelable( true );
            // Two options, take photo and pick from gallery, matching openCamera and openGallery.
            chooserDialog.setTexts( getString( R.string.info_update_take_photo ), getString( R.string.info_update_from_gallery ) );
            chooserDialog.setListener( new ChooserCancelListener( this ) );
            chooserDialog.setOnShowListener( new ChooserShowListener( this ) );
            chooserDialog.setOnDismissListener( new ChooserDismissListener( this ) );
        }
        chooserDialog.show();
    }

    protected void openGallery() {
        Intent pickIntent = new Intent();
        pickIntent.setAction( Intent.ACTION_PICK );
        pickIntent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" );
        startActivityForResult( pickIntent, REQUEST_PICK_IMAGE );
    }

    protected void openCamera() {
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the method returns without starting a capture and
        // cameraImagePath keeps its old value.
        if ( state.equals( Environment.MEDIA_MOUNTED ) ) {
            // A millisecond timestamp names the file, e.g. a time of 1234 gives /1234.jpg.
            cameraImagePath = "/" + System.currentTimeMillis() + ".jpg";
            Intent captureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
            // The camera writes through a FileProvider URI with authority package name plus
            // .fileprovider, and the write grant lets the camera app create the file.
            captureIntent.putExtra( MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile( this, getPackageName() + ".fileprovider",
                                            new File( Environment.getExternalStorageDirectory(), cameraImagePath ) ) );
            captureIntent.addFlags( Intent.FLAG_GRANT_WRITE_URI_PERMISSION );
            startActivityForResult( captureIntent, REQUEST_CAPTURE_IMAGE );
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Every result also goes to the share SDK, whatever the request code.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data );
        // Success for either image request is handled later on the UI thread by
        // ActivityResultTask, given the request code and data.
        if ( ( requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_CAPTURE_IMAGE ) && resultCode == RESULT_OK ) {
            TaskRunner.runInUiThread( new ActivityResultTask( this, requestCode, data ) );
        } else if ( resultCode == RESULT_CANCELED ) {
            try {
                if ( uploadCallback != null ) {
                    uploadCallback.onReceiveValue( null );
                }
                if ( uploadCallbackArray != null ) {
                    uploadCallbackArray.onReceiveValue( null );
                }
            } catch ( Exception e ) {
            }
        }
    }

    /**
     * Does nothing once unbind has cleared the bar.
     */
    private void updateProgress( int progress ) {
        if ( mProgressBar != null ) {
            mProgressBar.setProgress( progress );
        }
    }

    final void loadPage() {
        // Needs the bound web view and the interface from initWebView; otherwise the call does
        // nothing.
        if ( mWebview == null || webInterface == null ) {
            return;
        }
        // Both flags restart as false, so back presses take the default path until pageLoaded is
        // set true again.
        pageLoaded = false;
        loadFailed = false;
        mSmartRefreshLayout.finishRefresh();
        mMultipleStatusView.showLoading();
        // Remove then repost keeps a single pending timeout, due 20 s after the latest call.
        if ( timeoutHandler != null && timeoutTask != null ) {
            timeoutHandler.removeCallbacks( timeoutTask );
            timeoutHandler.postDelayed( timeoutTask, TIMEOUT_MILLIS );
        }
        try {
            JSONObject object = new JSONObject();
            HashMap<String, String> headers = new HashMap<>();
            // With withHead false the JSON stays {} and the plain loadUrl overload runs; with it
            // true, phead goes both into the JSON, as a content test, and into the header map as
            // its string form.
            if ( withHead ) {
                object.put( "phead", BaseUrlProvider.getPhead( getApplicationContext() ) );
                headers.put( "phead", BaseUrlProvider.getPhead( getApplicationContext() ).toString() );
            }
            String s = object.toString();
            if ( !TextUtils.isEmpty( s ) && !s.equals( "{}" ) ) {
                mWebview.loadUrl( html, headers );
            } else {
                mWebview.loadUrl( html );
            }
        } catch ( Exception e ) {
            // Failures are only printed; the loading status and timeout set above stay in place.
            e.printStackTrace();
        }
    }

    final void refreshPage() {
        if ( mWebview != null ) {
            if ( loadFailed ) {
                loadPage();
            } else {
                WebViewUtils.executeJs( mWebview, "javascript:refresh()" );
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the page's onBackPressed() only when script claimed it and the current page
        // loaded without failure; otherwise the activity's default back behaviour runs.
        if ( backHandled && mWebview != null && pageLoaded && !loadFailed ) {
            WebViewUtils.executeJs( mWebview, "javascript:onBackPressed()" );
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void handleLoginEvent( AccountEvent event ) {
        if (event == null || destroyed){
            return;
        }
        // Codes 3, 4 and 6 all reload the page when script asked for refreshOnLogin; other codes
        // are ignored.
        switch ( event.getCode() ) {
            case 3:
            case 4:
                if ( refreshOnLogin ) {
                    reloadPage();
                }
                break;
            case 6:
                if ( refreshOnLogin ) {
                    reloadPage();
                }
                break;
            default:
                break;
        }
    }

    @OnClick( R.id.btn_back )
    public void onClick( View view ) {
        try {
            // The join point is made before the click runs and reported in finally, so the aspect
            // sees the click even if finish throws.
            JoinPoint joinPoint = Factory.makeJP( onClickJoinPoint, this, this, view );
            try {
                // Only btn_back is bound to this method, through BackClickListener.
                if ( view.getId() == R.id.btn_back ) {
                    finish();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP( joinPoint );
            }
        } catch ( Throwable thrown ) {
            // rethrow passes the original Throwable on unchanged, without wrapping it.
            throw rethrow( thrown );
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
        // The cast to T is erased at runtime, so any Throwable leaves without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
 }
