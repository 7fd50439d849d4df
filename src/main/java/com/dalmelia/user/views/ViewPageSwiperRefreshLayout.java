/*
 * Lets a pull-to-refresh layout hold a horizontally swiping child. Once a gesture turns out to be
 * mainly sideways, the layout stops intercepting it so the child keeps the swipe. Every other
 * gesture goes through the normal refresh interception.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 处理ViewPager左右滑动与下拉刷新的事件冲突
 */
public class ViewPageSwiperRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    /**
     * Set once the current gesture is judged horizontal. It is cleared on down, up and cancel so
     * each gesture is judged afresh.
     */
    private boolean mIsVpDragger;//vp与手势拦截的滑动事件冲突标示

    public ViewPageSwiperRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;//按下时初始化标志
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                //判定为左右滑动后，本次手势不再进行拦截
                if (mIsVpDragger) {
                    return isIntercept;
                }

                //如果左右滑动的距离超过触摸阈值且大于上下滑动，则不进行手势拦截;反之交由父类处理.
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Example with a touch slop of 16px: moving dx 30 and dy 10 marks the gesture
                // horizontal, while dx 10 and dy 40 goes to the parent class and may start a
                // refresh.
                if (distanceX > ViewConfiguration.get(getContext()).getScaledTouchSlop() && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return isIntercept;
                }
                break;

            default:
                break;
        }

        // Down, up and cancel events always reach the parent class, so its own drag tracking stays
        // in step.
        isIntercept = super.onInterceptTouchEvent(ev);
        return isIntercept;
    }
}
