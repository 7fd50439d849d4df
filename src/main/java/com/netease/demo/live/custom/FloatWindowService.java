/*
 * When started, this service adds a fixed-size overlay window over other apps and plays the static
 * mUrl in it through LivePlayerController, with the service itself acting as the player's UI
 * callback. createFloatView runs the setup in a fixed order: window params, inflate and add the
 * view, wire up dragging, find the child views, set listeners, and start playback. Dragging the
 * touch area moves the window under the finger, and on release the window snaps to the left or
 * right screen edge. The static isStart is true from window creation until onDestroy has removed
 * the window and stopped the player.
 */
package com.netease.demo.live.custom;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.netease.demo.live.liveplayer.LivePlayerController;
import com.netease.demo.live.liveplayer.NEVideoControlLayout;
import com.netease.demo.live.liveplayer.NEVideoView;
import com.netease.demo.live.liveplayer.PlayerContract;
import com.jaltaro.android.R;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.utils.L;

public class FloatWindowService extends Service implements PlayerContract.PlayerUi {

    public static final String EXTRA_URL="extra_url";
    public static final String IS_SOFT_DECODE = "is_soft_decode";
    public static final String IS_LIVE = "is_live";
    WindowManager mWindowManager;
    WindowManager.LayoutParams wmParams;
    View floatView;

    int sW; //屏幕的宽度
    int sH; //屏幕的高度

    /**
     * These pixel sizes set the window size in initWindowParams and are also used to centre the
     * window on the finger while dragging, so both uses change together.
     */
    int floatViewWidth = 300; //浮动View的宽度
    int floatViewHeight = 500; //浮动View的高度

    /**
     * Static flag other code can read to tell whether the overlay exists; it is set in
     * createFloatView and cleared at the end of onDestroy.
     */
    public static boolean isStart;
    /**
     * Read only once, in initAudienceParam, so it must be set before the service is started.
     */
    public static String mUrl;

    //播放控制 start
    View mLoadingView; //缓冲视图
    NEVideoView mVideoView; //播放View
    View mBackView; //返回键
    NEVideoControlLayout controlLayout;
    LivePlayerController mediaPlayController;
    View audioAnimate; //音乐动画
    //播放控制 end

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createFloatView();
        return super.onStartCommand(intent, flags, startId);
    }

    private void createFloatView() {
        L.d("createFloatView");
        FloatWindowService.isStart = true;
        mWindowManager = (WindowManager) MyApplication.AppCtx.getSystemService(Context.WINDOW_SERVICE);
        // The full screen width is kept for the edge snap on release.
        sW = mWindowManager.getDefaultDisplay().getWidth();
        sH = mWindowManager.getDefaultDisplay().getHeight();
        initWindowParams();
        // Inflated without a parent, so the layout root's own size is ignored and the window size
        // comes from wmParams.
        floatView = LayoutInflater.from(MyApplication.AppCtx).inflate(R.layout.fragment_audience, null);
        mWindowManager.addView(floatView, wmParams);

        // bindView must run before clickView and initAudienceParam, because both use the views and
        // controller it looks up.
        initFloatView();
        bindView();
        clickView();
        initAudienceParam();
    }

    private void initFloatView() {
        View view_touch = floatView.findViewById(R.id.view_touch);
        view_touch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Centres the window on the finger: a raw touch at (500, 800) gives x =
                        // 500 - 150 = 350 and y = 800 - 250 - 35 = 515.
                        wmParams.x = (int)event.getRawX() - floatViewWidth/2;
                        wmParams.y = (int)event.getRawY() - floatViewHeight/2 - 35;
                        L.d("");

                        mWindowManager.updateViewLayout(floatView, wmParams);  //刷新显示
                        break;
                    case MotionEvent.ACTION_UP:
                        // Snaps to the nearer side: with sW 1080, x 400 is at most 540 and becomes
                        // 0, while x 600 becomes 1080.
                        wmParams.x = wmParams.x <= sW/2 ? 0 : sW;
                        mWindowManager.updateViewLayout(floatView, wmParams);  //刷新显示
                        break;
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and the click listener below can fire.
                return false;
            }
        });
        view_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getApplicationContext(), "Don't touch me!", 0).show();
            }
        });
    }

    private void initWindowParams() {

        wmParams = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT windows draw over other apps and need the overlay-window permission.
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wmParams.format = 1;
        // The overlay never takes key focus, so key input keeps going to the window behind it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角

        // The initial position is the same as the right-edge snap position used on release.
        wmParams.x = sW; // 这里px表示 距离屏幕左边的像素距离：以左上角为原点
        wmParams.y = sH/2; // 这里px表示 距离屏幕上面的像素距离


        wmParams.width = floatViewWidth;

        wmParams.height = floatViewHeight;

    }

    @Override
    public void onDestroy() {
        if (mediaPlayController != null) {
            // The player is released before its view is taken out of the window.
            mediaPlayController.onActivityDestroy();
        }
        mWindowManager.removeView(floatView);
        super.onDestroy();
        FloatWindowService.isStart = false;
    }


    private void bindView() {
        mVideoView = (NEVideoView) floatView.findViewById(R.id.video_view);
        mLoadingView =floatView.findViewById(R.id.buffering_prompt);
        mBackView = floatView.findViewById(R.id.player_exit);
        audioAnimate = floatView.findViewById(R.id.layout_audio_animate);
        // Built from the application context; the only thing set on it here is its visibility
        // listener below.
        controlLayout = new NEVideoControlLayout(getApplicationContext());
    }


    private void clickView() {
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        controlLayout.setChangeVisibleListener(new NEVideoControlLayout.ChangeVisibleListener() {
            @Override
            public void onShown() {
                // Redraws the video surface when the controls appear.
                mVideoView.invalidate();
            }

            @Override
            public void onHidden() {

            }
        });
    }

    private void initAudienceParam() {
        int mAudienceType=3; //小视频传3
        boolean isSoftDecode =true;
        boolean isLive =true;
        L.d("小视频mUrl:"+mUrl);
        // Passing this as the PlayerUi is what routes the player's loading, completion and error
        // callbacks to the methods below; isLive is true and the last argument is false because
        // isSoftDecode is fixed to true.
        mediaPlayController = new LivePlayerController(getApplicationContext(), this, mVideoView, null, mUrl,
                mAudienceType,isLive,!isSoftDecode);
        mediaPlayController.initVideo();
    }

    /*播放结束*/
    @Override
    public boolean onCompletion() {
        // Playback loops: each time a video ends, the loading view is shown and the controller is
        // restarted.
        showLoading(true);
        mediaPlayController.restart();
        return true;
    }

    @Override
    public boolean onError(String errorInfo) {
        // Reports the error as handled without changing the UI.
        return true;
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFileName(String string) {

    }

    @Override
    public void showAudioAnimate(boolean show) {
        // findViewById returns null when the layout has no such id, so that case is checked here.
        if (audioAnimate != null) {
            if (show) {
                audioAnimate.setVisibility(View.VISIBLE);
            } else {
                audioAnimate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBufferingUpdate() {

    }

    @Override
    public void onSeekComplete() {

    }

    /**
     * Uses mediaPlayController, which exists only after a start command has run createFloatView.
     */
    public void stopWatching() {
        mediaPlayController.stopPlayback();
        showLoading(false);
    }
}
