package com.example.administrator.yszsapplication.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中的文字，点击后在下方弹出 ListPopupWindow 列出 attachDataSource 的选项，
 * 选中后把文字设到自己身上并回调 AdapterView.OnItemSelectedListener（position 是数据源里的下标，
 * parent 的 id 是本控件的 id）。
 * 文字也可以直接 setText 设置（例如回显服务器数据）。
 */
public class NiceSpinner extends TextView {

    private final List<Object> items = new ArrayList<>();
    private ArrayAdapter<Object> adapter;
    private ListPopupWindow popupWindow;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine();
        setClickable(true);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
    }

    /**
     * 设置选项。文字显示第一项（没有选项时为空），不回调选择监听。
     */
    public <T> void attachDataSource(List<T> dataset) {
        items.clear();
        if (dataset != null) {
            items.addAll(dataset);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showDropDown();
            }
        }
        return handled;
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        if (popupWindow == null) {
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.setAdapter(adapter);
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    setText(String.valueOf(items.get(position)));
                    popupWindow.dismiss();
                    if (onItemSelectedListener != null) {
                        // 页面用 parent.getId() 区分是哪个下拉框，所以列表带上本控件的 id
                        parent.setId(getId());
                        onItemSelectedListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
        }
        popupWindow.setAnchorView(this);
        popupWindow.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        popupWindow.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }
}
