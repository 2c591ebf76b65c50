/*
 * Draws a vertical index of A to Z and # in equal-height cells and reports the letter under the
 * finger. onTouchEvent maps the touch y to a cell index, stores it in selectedIndex, and calls the
 * listener when the index changes. onDraw highlights that cell and tints the background while a
 * finger is down. selectedIndex is -1 whenever no touch is active.
 */
package com.example.administrator.yszsapplication.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧竖排字母索引条（A~Z、#）。手指按下/滑动到某个字母时回调
 * OnTouchAssortListener.onTouchAssortListener(字母)，列表据此跳到对应分组。
 */
public class SlideBar extends View {

    /**
     * There are 27 entries. The last one, "#", matches the group that ListUtil gives to keys not
     * starting with a letter.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#666666");
    private final int selectedColor = Color.parseColor("#16D9B6");
    private final int touchBackground = Color.parseColor("#33000000");

    /**
     * -1 means no touch; any other value is an index into LETTERS.
     */
    private int selectedIndex = -1;
    private OnTouchAssortListener onTouchAssortListener;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp is converted to pixels so the letters follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnTouchAssortListener(OnTouchAssortListener listener) {
        this.onTouchAssortListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (24 * density + 0.5f) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        // The preferred height is 18 dp per letter, so 27 * 18 = 486 dp plus padding; the
        // preferred width is 24 dp.
        int height = resolveSize((int) (LETTERS.length * 18 * density + 0.5f) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float itemHeight() {
        // Cells share the content height equally; for example, 540 px over 27 letters gives 20 px
        // each.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedIndex != -1) {
            // The background is tinted only while a finger is on the bar.
            canvas.drawColor(touchBackground);
        }
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres each letter's text box in its cell. With a 20 px cell, top -11 and bottom 3, the
        // baseline is (20 - 14) / 2 + 11 = 14 px below the cell top.
        float baselineOffset = (itemHeight - (metrics.bottom - metrics.top)) / 2f - metrics.top;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectedIndex ? selectedColor : normalColor);
            paint.setFakeBoldText(i == selectedIndex);
            float y = getPaddingTop() + itemHeight * i + baselineOffset;
            canvas.drawText(LETTERS[i], centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // With 20 px cells and no top padding, y = 45 gives index 2, which is "C". Touches above
        // the bar clamp to "A" and touches below it clamp to "#". A bar with zero height also
        // lands on "A".
        int index = itemHeight <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the finger enters a new cell, not on every move
                // event.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (onTouchAssortListener != null) {
                        onTouchAssortListener.onTouchAssortListener(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN keeps MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling the touch clears the highlight without telling the
                // listener.
                selectedIndex = -1;
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // performClick is called on UP only, so click listeners and accessibility
                    // services see a tap.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 字母索引触摸回调 */
    public interface OnTouchAssortListener {
        /** 手指按下或滑到某个字母 */
        void onTouchAssortListener(String s);
    }
}
