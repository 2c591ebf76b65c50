/*
 * Shows check records with their change data in a RecyclerView. Each row shows the check time, the
 * organisation, the adding user, the change remark, the changing user and the change time from a
 * JsonModel2.CheckItem. The state label shows the completed text for changeStatus 30; otherwise it
 * shows the text the row layout started with, captured once per holder. Taps on change_state_tv
 * call the OnItemClickListener with the bound position, and a Stack of add_view rows backs
 * removeView.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Context;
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

public class FragmentThreeRecyAdapter extends RecyclerView.Adapter<FragmentThreeRecyAdapter.ViewHolder> {
    private List<JsonModel2.CheckItem> mItemList;
    private Context mContext;
    private LayoutInflater mLayountInflater;
    /**
     * Holds add_view rows in the order they were added, so removeView pops the newest one first.
     */
    private Stack<View> mStack;
    private OnItemClickListener listener;

    public FragmentThreeRecyAdapter(Context context, List<JsonModel2.CheckItem> itemList, OnItemClickListener listener){
        this.mContext=context;
        this.mItemList=itemList;
        this.listener = listener;
        mLayountInflater=LayoutInflater.from(mContext);
        mStack=new Stack<>();

    }

    public interface OnItemClickListener {
        void onRecordLookClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_record_date)
        TextView itemRecordDate;
        @BindView(R.id.tv_three_check_person)
        TextView tvThreeCheckPerson;
        @BindView(R.id.tv_three_check_org)
        TextView tvThreeCheckOrg;
        @BindView(R.id.tv_three_check_yijian)
        TextView tvThreeCheckYijian;
        @BindView(R.id.tv_three_chanage_person)
        TextView tvThreeChanagePerson;
        @BindView(R.id.tv_two_check_time)
        TextView tvTwoCheckTime;
        @BindView(R.id.change_state_tv)
        TextView changeStateTv;
        /**
         * Captured before any bind can overwrite the label, so rows that are not completed can be
         * reset to the layout's own text.
         */
        final CharSequence defaultStateText;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this,inflate);
            // Must follow ButterKnife.bind, because that call is what sets changeStateTv.
            defaultStateText = changeStateTv.getText();

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(viewGroup.getContext(), R.layout.item_fragment_three_recy, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        JsonModel2.CheckItem checkItem = mItemList.get(i);
        // Every text field is set on each bind, so a recycled holder shows none of an earlier
        // record's values.
        viewHolder.itemRecordDate.setText(checkItem.checkTime);
        viewHolder.tvThreeCheckOrg.setText(checkItem.inspectOrgName);
        viewHolder.tvThreeCheckPerson.setText(checkItem.addUserName);
        viewHolder.tvThreeCheckYijian.setText(checkItem.changeRemark);
        viewHolder.tvThreeChanagePerson.setText(checkItem.changedUserName);
        viewHolder.tvTwoCheckTime.setText(checkItem.changeTime);
        // Status 30 sets the completed label. Other statuses restore the label from the layout.
        if (checkItem.changeStatus==30){
            viewHolder.changeStateTv.setText("已完成");
        } else {
            viewHolder.changeStateTv.setText(viewHolder.defaultStateText);
        }
        // The listener is set again on each bind, so a recycled row reports its latest bound
        // position.
        viewHolder.changeStateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecordLookClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * 添加view
     */

    private void addView(LinearLayout vg,String s) {


        LinearLayout addview=(LinearLayout) mLayountInflater.inflate(R.layout.add_view, null);
        TextView textView = addview.findViewById(R.id.add_view_tv);
        textView.setText(s);
        vg.addView(addview);
        mStack.push(addview);
    }

    /**
     * 移除view
     */
    public void removeView(LinearLayout vg){
        // Calls made when the stack is empty do nothing.
        if(mStack.size()>0){
            vg.removeView(mStack.pop());
        }
    }
}
