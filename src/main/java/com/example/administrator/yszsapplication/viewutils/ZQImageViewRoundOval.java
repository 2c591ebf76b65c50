/*
 * Draws the image normally into an offscreen layer, then clears every pixel outside a circle or
 * rounded rectangle fitted inside the padding, so only that shape stays visible. mType picks the
 * shape and mRoundRadius sets the corner size. The mask paint, path and rect are reused on every
 * draw instead of being allocated in onDraw.
 */
package com.example.administrator.yszsapplication.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形 / 圆角图片：图片照常按 scaleType 画出来，再把圆（TYPE_CIRCLE）或圆角矩形（TYPE_ROUND）
 * 以外的部分擦掉。默认是圆形（头像、商品图）。
 */
public class ZQImageViewRoundOval extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private static final int DEFAULT_ROUND_RADIUS_DP = 10;

    private int mType = TYPE_CIRCLE;
    private int mRoundRadius;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final RectF mRect = new RectF();

    public ZQImageViewRoundOval(Context context) {
        this(context, null);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp rounded to the nearest pixel: 30 px at density 3, and 14 px at density 1.375 (13.75
        // + 0.5 truncated).
        mRoundRadius = (int) (DEFAULT_ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        // CLEAR mode makes whatever the mask path covers transparent instead of painting it.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** TYPE_CIRCLE 或 TYPE_ROUND */
    public void setType(int type) {
        // Any value other than the two constants falls back to the circle.
        if (type != TYPE_CIRCLE && type != TYPE_ROUND) {
            type = TYPE_CIRCLE;
        }
        if (mType != type) {
            mType = type;
            invalidate();
        }
    }

    public int getType() {
        return mType;
    }

    /** 圆角半径（像素），TYPE_ROUND 时使用 */
    public void setRoundRadius(int roundRadius) {
        if (mRoundRadius != roundRadius) {
            mRoundRadius = roundRadius;
            invalidate();
        }
    }

    public int getRoundRadius() {
        return mRoundRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no drawable or no size there is nothing to clip, and returning early avoids
        // creating a zero-sized layer.
        if (getDrawable() == null || width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        // The offscreen layer makes CLEAR erase only the image just drawn, not whatever lies
        // beneath the view in the window.
        int saveCount = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);

        mRect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        mMaskPath.reset();
        if (mType == TYPE_ROUND) {
            mMaskPath.addRoundRect(mRect, mRoundRadius, mRoundRadius, Path.Direction.CW);
        } else {
            // The circle uses the shorter side: a 200x120 content box gives radius 60, centred in
            // the box, and the strips on the left and right are cleared.
            float radius = Math.min(mRect.width(), mRect.height()) / 2f;
            mMaskPath.addCircle(mRect.centerX(), mRect.centerY(), radius, Path.Direction.CW);
        }
        // 反向填充：只擦掉形状以外的部分
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mMaskPath, mMaskPaint);
        // Restoring the saved count composites the masked layer back onto the view's canvas.
        canvas.restoreToCount(saveCount);
    }
}
