/*
 * Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple:bga-swipebacklayout is not served),
 * with the members the app calls. init keeps the stack of started activities; a helper lets its activity be
 * swiped away: a drag to the right (from the left edge only, if so set) that passes the threshold of the
 * width finishes the activity, a shorter one springs back.
 */
package cn.bingoogolapple.swipebacklayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The style, shadow and navigation-bar setters only store their values, and nothing reads them. A
 * drag just shifts the activity's decor view across the screen. The library instead draws a shadow
 * beside the sliding page and, in WeChat style, moves the previous activity along with it; this
 * helper does neither.
 */
public class BGASwipeBackHelper {
    private static final Deque<Activity> ACTIVITIES = new ArrayDeque<>();

    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private boolean weChatStyle = true;
    private int shadowResId;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float threshold = 0.3f;
    private boolean navigationBarOverlap;
    private float downX = -1;
    private boolean sliding;

    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.push(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        activity.getWindow().getDecorView().setOnTouchListener(this::onTouch);
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyLeftEdge) {
        onlyTrackingLeftEdge = onlyLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        weChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int resId) {
        shadowResId = resId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean show) {
        needShowShadow = show;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean gradient) {
        shadowAlphaGradient = gradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        this.threshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        navigationBarOverlap = overlap;
        return this;
    }

    private boolean onTouch(View view, MotionEvent event) {
        if (!swipeBackEnable || !delegate.isSupportSwipeBack()) {
            return false;
        }
        int width = view.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = !onlyTrackingLeftEdge || event.getX() < width * 0.1f ? event.getX() : -1;
                return downX >= 0;
            case MotionEvent.ACTION_MOVE:
                if (downX >= 0 && event.getX() > downX) {
                    sliding = true;
                    view.setTranslationX(event.getX() - downX);
                    delegate.onSwipeBackLayoutSlide((event.getX() - downX) / width);
                }
                return sliding;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasSliding = sliding;
                sliding = false;
                if (wasSliding && (event.getX() - downX) / width > threshold) {
                    delegate.onSwipeBackLayoutExecuted();
                } else if (wasSliding) {
                    view.setTranslationX(0);
                    delegate.onSwipeBackLayoutCancel();
                }
                downX = -1;
                return wasSliding;
            default:
                return false;
        }
    }

    public boolean isSliding() {
        return sliding;
    }

    /** Leaves the activity, as the back key does. */
    public void backward() {
        activity.finish();
    }

    /** Leaves the activity once a swipe has carried it away. */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
