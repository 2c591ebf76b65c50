/*
 * Stand-in for the date picker library (com.codbking.widget.DatePickDialog), written from the
 * app's calls: new DatePickDialog(context), setYearLimt, setTitle, setType, setMessageFormat,
 * setOnChangeLisener, setOnSureLisener, show/dismiss. The content is built in code: a title, a
 * message line showing the current choice in the message format, a platform DatePicker limited
 * to this year +/- the year limit, and "取消" / "确定" buttons. "确定" hands the picked day
 * (at 00:00:00, local time) to the OnSureLisener and dismisses the dialog.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {
    private int mYearLimit = 10;
    private CharSequence mTitle = "选择时间";
    private DateType mType = DateType.TYPE_YMD;
    private String mMessageFormat = "yyyy-MM-dd";
    private OnChangeLisener mOnChangeLisener;
    private OnSureLisener mOnSureLisener;

    private TextView mTitleView;
    private TextView mMessageView;
    private DatePicker mDatePicker;

    public DatePickDialog(Context context) {
        super(context);
    }

    /** Years selectable before and after the current year. */
    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
        applyYearLimit();
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setType(DateType type) {
        // The type is stored but never read, so the picker always offers year, month and day,
        // unlike the library, whose type decides which fields the dialog shows.
        mType = type;
    }

    /** SimpleDateFormat pattern of the message line showing the current choice. */
    public void setMessageFormat(String format) {
        mMessageFormat = format;
        updateMessage();
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        mOnChangeLisener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        mOnSureLisener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        mTitleView = new TextView(context);
        mTitleView.setText(mTitle);
        mTitleView.setTextSize(18);
        mTitleView.setGravity(Gravity.CENTER);
        root.addView(mTitleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        root.addView(mMessageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Only year/month/day types exist (TYPE_YMD), so no TimePicker is needed.
        mDatePicker = new DatePicker(context);
        Calendar now = Calendar.getInstance();
        mDatePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        updateMessage();
                        if (mOnChangeLisener != null) {
                            mOnChangeLisener.onChanged(getSelectedDate());
                        }
                    }
                });
        applyYearLimit();
        root.addView(mDatePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = getSelectedDate();
                dismiss();
                if (mOnSureLisener != null) {
                    mOnSureLisener.onSure(date);
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        updateMessage();
    }

    private void applyYearLimit() {
        if (mDatePicker == null) {
            return;
        }
        Calendar min = Calendar.getInstance();
        min.set(min.get(Calendar.YEAR) - mYearLimit, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(max.get(Calendar.YEAR) + mYearLimit, Calendar.DECEMBER, 31, 23, 59, 59);
        // Reset first so that the new range never ends before it starts.
        mDatePicker.setMinDate(0);
        mDatePicker.setMaxDate(max.getTimeInMillis());
        mDatePicker.setMinDate(min.getTimeInMillis());
    }

    /** The day shown by the picker, at 00:00:00 local time. */
    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        return c.getTime();
    }

    private void updateMessage() {
        if (mMessageView == null || mDatePicker == null) {
            return;
        }
        String text;
        try {
            text = new SimpleDateFormat(mMessageFormat, Locale.getDefault()).format(getSelectedDate());
        } catch (IllegalArgumentException e) {
            text = "";
        }
        mMessageView.setText(text);
    }
}
