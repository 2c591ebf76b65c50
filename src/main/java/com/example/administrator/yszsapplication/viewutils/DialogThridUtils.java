/*
 * Builds a loading dialog in code, made of a vertical layout with a spinner over a message, and
 * shows it right away. showWaitDialog returns the shown Dialog; the caller keeps it and later
 * passes it to closeDialog.
 */
package com.example.administrator.yszsapplication.viewutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.yszsapplication.R;

/**
 * 等待对话框：转圈加一行提示文字
 */
public class DialogThridUtils {

    /**
     * 显示等待对话框
     *
     * @param msg          提示文字
     * @param isTransBg    是否透明背景
     * @param isCancelable 返回键、点外面能否关闭
     */
    public static Dialog showWaitDialog(Context context, String msg, boolean isTransBg, boolean isCancelable) {
        // Sizes are given in dp and multiplied by the density; for example, 20 dp of padding at
        // density 3 is 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        // The transparent mode uses a semi-dark rounded box with white text. Otherwise the dialog
        // is a white box with dark text.
        background.setColor(isTransBg ? Color.parseColor("#99000000") : Color.WHITE);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(isTransBg ? Color.WHITE : Color.parseColor("#333333"));
        // The one-argument setTextSize uses sp.
        tvMsg.setTextSize(14);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(tvMsg);

        // The dialog theme also follows isTransBg.
        Dialog dialog = new Dialog(context, isTransBg ? R.style.TransDialogStyle : R.style.MyDialog);
        dialog.setContentView(layout);
        // A single flag controls both the back key and touches outside the dialog.
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();
        return dialog;
    }

    /** 关闭对话框 */
    public static void closeDialog(Dialog dialog) {
        // Null or already hidden dialogs are ignored, so calling this twice does nothing more.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
