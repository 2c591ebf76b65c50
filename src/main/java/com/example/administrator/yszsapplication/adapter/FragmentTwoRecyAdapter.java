/*
 * Shows check records in a RecyclerView, one row per CheckItem, filling the text fields from the
 * item and labelling and colouring the rectification status. Rows are inflated in
 * onCreateViewHolder and bound with ButterKnife in the ViewHolder constructor. That constructor
 * also saves the status view's starting colours so onBindViewHolder can restore them on each
 * recycled row. A click on a row's change-state view passes the bound position to the listener
 * given at construction.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.model.JsonModel2;

import java.util.List;
import java.util.Stack;

public class FragmentTwoRecyAdapter extends RecyclerView.Adapter<FragmentTwoRecyAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayountInflater;
    private List<JsonModel2.CheckItem> mItemList;

    /**
     * Views pushed by addView, newest on top, so removeView takes them out in reverse order of
     * adding.
     */
    private Stack<View> mStack;
    private OnItemClickListener listener;

    public FragmentTwoRecyAdapter(Context mContext, List<JsonModel2.CheckItem> mItemList, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mItemList = mItemList;
        this.listener = listener;
        mLayountInflater = LayoutInflater.from(mContext);
        mStack = new Stack<View>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the row's root are not
        // applied against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_fragment_two_recy, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    public interface OnItemClickListener {
        void onRecordLookClick(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JsonModel2.CheckItem checkItem = mItemList.get(position);
        holder.itemRecordDate.setText(checkItem.checkTime);//检查时间
        holder.tvTwoCheckOrg.setText(checkItem.inspectOrgName);//检查单位
        holder.tvTwoCheckPerson.setText(checkItem.addUserName);//检查人
        holder.tvTwoCheckYijian.setText(checkItem.changeRemark);//整改意见
        holder.tvTwoCheckTime.setText(checkItem.changeTime);//整改时间

        // 整改状态(10-未整改 40-整改不通过)
        holder.tvTwoCheckState.setTextColor(holder.defaultStateColors);
        if (checkItem.changeStatus == 10) {
            holder.tvTwoCheckState.setText("未整改");// 未整改

        } else if (checkItem.changeStatus == 40) {

            holder.tvTwoCheckState.setText("整改不通过");
            holder.tvTwoCheckState.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            // Any status other than 10 or 40 clears the label, so a recycled row does not keep the
            // previous item's text.
            holder.tvTwoCheckState.setText("");
        }
        // Each bind sets a new listener that replaces the one left by the holder's previous item.
        // It captures this bind's position: a row bound at position 3 reports 3 until it is bound
        // again.
        holder.changeStateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecordLookClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_record_date)
        TextView itemRecordDate;

        @BindView(R.id.tv_two_check_person)
        TextView tvTwoCheckPerson;

        @BindView(R.id.tv_two_check_org)
        TextView tvTwoCheckOrg;

        @BindView(R.id.tv_two_check_yijian)
        TextView tvTwoCheckYijian;

        @BindView(R.id.tv_two_check_time)
        TextView tvTwoCheckTime;

        @BindView(R.id.tv_two_check_state)
        TextView tvTwoCheckState;

        @BindView(R.id.change_state_tv)
        TextView changeStateTv;

        /**
         * The status view's text colours as inflated from the layout, read once per holder.
         */
        ColorStateList defaultStateColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, because tvTwoCheckState is null until the binding
            // fills it.
            defaultStateColors = tvTwoCheckState.getTextColors();

        }


    }

    private void addView(LinearLayout linearLayout, String taste) {
        LinearLayout tasteLL = (LinearLayout) mLayountInflater.inflate(R.layout.add_view, null);
        TextView tasteTV = (TextView) tasteLL.findViewById(R.id.add_view_tv);
        tasteTV.setText(taste);
        linearLayout.addView(tasteLL);
        // Pushing the same view that was just added lets removeView find and detach it later.
        mStack.push(tasteLL);
    }

    /**
     * 移除 view
     */

    public void removeView(LinearLayout mRecLlType) {
        // The size check means an empty stack leaves the layout alone instead of throwing
        // EmptyStackException.
        if (mStack.size() > 0) {
            mRecLlType.removeView(mStack.pop());
        }
    }
}
