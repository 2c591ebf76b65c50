/*
 * Draws and runs a two-state switch whose look is driven by one float, progress, from 0 (off) to 1
 * (on). Every state change goes through the private setChecked. It updates checked, then either
 * animates progress with a ValueAnimator or sets it directly, and then notifies the listener.
 * onDraw reads progress to blend the track colour and place the knob, so checked and progress
 * differ only while an animation runs.
 */
package com.example.administrator.yszsapplication.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：圆角轨道 + 白色圆形滑块，点击切换，打开时轨道为主题绿色。
 * setEnableEffect(true) 时切换带滑动动画。状态改变时回调 OnCheckedChangeListener。
 */
public class SwitchButton extends View implements Checkable {

    /**
     * The preferred size is given in dp and turned into pixels in onMeasure. The slide animation
     * lasts 200 ms.
     */
    private static final int DEFAULT_WIDTH_DP = 52;
    private static final int DEFAULT_HEIGHT_DP = 30;
    private static final long ANIMATION_DURATION = 200;

    private final int checkedColor = Color.parseColor("#16D9B6");
    private final int uncheckedColor = Color.parseColor("#DDDDDD");
    private final int knobColor = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private boolean checked;
    private boolean enableEffect = true;
    /** 滑块位置：0 在左（关），1 在右（开） */
    private float progress;
    /**
     * Only one animator is kept; a new state change cancels the old one.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is made clickable so that taps reach performClick, which does the toggling.
        setClickable(true);
    }

    /** 点击切换开关 */
    @Override
    public boolean performClick() {
        // The state flips before super.performClick runs, so an OnClickListener already sees the
        // new state.
        toggle(enableEffect);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the preferred size unless the parent's spec limits it. Adding 0.5f
        // rounds: 52 dp at density 2.625 is 136.5, which becomes 137 px.
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density + 0.5f) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density + 0.5f) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        float width = right - left;
        // Nothing is drawn until the padding leaves a positive area.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A corner radius of half the height gives the track round ends.
        float radius = height / 2f;

        // 轨道
        paint.setStyle(Paint.Style.FILL);
        // Blends #DDDDDD towards #16D9B6. At progress 0.5 the red channel is 221 + (22 - 221) *
        // 0.5 = 121.5, truncated to 121.
        paint.setColor(blend(uncheckedColor, checkedColor, progress));
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 滑块
        float inset = height * 0.08f;
        // The knob is inset by 8% of the height. For a 30 px track the radius is 15 and the knob
        // radius is 12.6.
        float knobRadius = radius - inset;
        float startX = left + radius;
        float endX = right - radius;
        // The knob centre moves between the two end-cap centres. With left 0, right 52 and radius
        // 15 it goes from 15 to 37, and it is at 26 when progress is 0.5.
        float cx = startX + (endX - startX) * progress;
        paint.setColor(knobColor);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);

        // When the view is disabled, a white layer with alpha 80 covers the track and knob to fade
        // them.
        if (!isEnabled()) {
            paint.setColor(Color.argb(80, 255, 255, 255));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    /**
     * Interpolates each ARGB channel linearly and truncates the result; fraction 0 gives from, and
     * 1 gives to.
     */
    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws so the disabled layer appears or goes away.
        invalidate();
    }

    /** 是否打开切换动画 */
    public void setEnableEffect(boolean enableEffect) {
        // The flag is read when a change happens and does not affect an animation already running.
        this.enableEffect = enableEffect;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /** 直接设置状态（无动画） */
    @Override
    public void setChecked(boolean checked) {
        // The public setter never animates, but it still calls the listener when the state
        // changes.
        setChecked(checked, false);
    }

    @Override
    public void toggle() {
        toggle(enableEffect);
    }

    /**
     * 切换状态
     *
     * @param animate true 时带滑动动画（需 enableEffect 打开）
     */
    public void toggle(boolean animate) {
        // Animation also needs enableEffect; with the effect off, toggle(true) jumps straight to
        // the end position.
        setChecked(!checked, animate);
    }

    private void setChecked(boolean newChecked, boolean animate) {
        // Setting the current state again does nothing, so the listener fires only on real
        // changes.
        if (checked == newChecked) {
            return;
        }
        checked = newChecked;
        float target = checked ? 1f : 0f;
        // Cancelling leaves progress where the old animation stopped. The new animation starts
        // from there, so reversing mid-slide continues from the current position instead of
        // jumping.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate && enableEffect) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame stores the animated value and redraws.
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        // The listener is called at once, before any animation has finished.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // With any animation cancelled, progress is snapped to the final position so the switch
        // draws correctly if it is attached again.
        progress = checked ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    /** 开关状态改变的回调 */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
