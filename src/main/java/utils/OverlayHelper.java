/*
 * Places a full-size mask view with a launcher-style background over an activity's container, then
 * fades it out and removes it. One shared instance holds the current view, so attach must come
 * before detach. A second attach replaces the reference, and the earlier view stays in its parent.
 */
package utils;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class OverlayHelper {
    /**
     * The lint warning is suppressed because the overlayView field holds a View bound to an
     * Activity, and that reference stays set even after detach.
     */
    @SuppressLint("StaticFieldLeak")
    private static OverlayHelper instance = new OverlayHelper();

    public static OverlayHelper getInstance() {
        return instance;
    }

    private View overlayView;

    public void attach(Activity activity, ViewGroup container) {
        overlayView = createOverlayView(activity);

        // Layout params depend on the container type: a FrameLayout gets full size and centered,
        // and a RelativeLayout gets full width and content height, pinned to its bottom. Any other
        // ViewGroup uses its default params.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            );
            container.addView(overlayView, params);
        } else if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(overlayView, params);
        } else {
            container.addView(overlayView);
        }
    }

    private View createOverlayView(Activity activity) {
        // 创建蒙层 View，例如一个带 layout 的布局
        RelativeLayout maskView = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        maskView.setLayoutParams(layoutParams);
        maskView.setBackgroundResource(R.mipmap.app_launcher_mask); // 设置你的蒙层背景为 launcher 的样式
        return maskView;
    }

    public void detach() {
        if (overlayView != null && overlayView.getParent() != null) {
            // Fades the alpha to zero over 500 ms and removes the view only when the animation
            // ends. Nothing happens if attach was never called or the view is already out of its
            // parent.
            overlayView.animate()
                    .alpha(0.0f)
                    .setDuration(500)
                    .setListener(new android.animation.Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(android.animation.Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(android.animation.Animator animation) {
                            // Checked again because the view may have left its parent during the
                            // fade.
                            if (overlayView != null && overlayView.getParent() != null) {
                                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                            }
                        }

                        @Override
                        public void onAnimationCancel(android.animation.Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(android.animation.Animator animation) {
                        }
                    })
                    .start();
        }
    }
}
