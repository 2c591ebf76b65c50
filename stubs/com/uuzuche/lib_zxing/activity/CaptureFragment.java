/* Stand-in for the lib_zxing library (com.uuzuche.lib_zxing): written from the app's calls; QR work is done by ZXing core. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The scan screen. The camera is a device, so the view is a plain dark placeholder (the layout
 * given by CodeUtils.setFragmentArgs is not inflated); a decoded text is handed in through
 * handleDecode, which passes it on to the AnalyzeCallback.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback mAnalyzeCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(inflater.getContext());
        hint.setTextColor(Color.WHITE);
        hint.setText("camera preview");
        frame.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        mAnalyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return mAnalyzeCallback;
    }

    /**
     * A code was read (what the camera would deliver): a non-empty text goes to onAnalyzeSuccess
     * (with no camera frame, so the bitmap is null); null or empty text to onAnalyzeFailed.
     */
    public void handleDecode(String result) {
        if (mAnalyzeCallback == null) {
            return;
        }
        if (result == null || result.isEmpty()) {
            mAnalyzeCallback.onAnalyzeFailed();
        } else {
            mAnalyzeCallback.onAnalyzeSuccess(null, result);
        }
    }
}
