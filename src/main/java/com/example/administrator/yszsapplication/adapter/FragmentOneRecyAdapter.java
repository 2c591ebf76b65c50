/*
 * Shows check records from JsonModel2.CheckItem in a RecyclerView. Each row shows the check time,
 * the organisation, the adding user and at most three names taken from the comma-separated
 * codeName. ButterKnife fills the holder's view fields when the holder is created. Taps on a row's
 * change_state_tv go to the OnItemClickListener with the position the row was bound at. A Stack of
 * inflated add_view rows lets removeView take them off a LinearLayout, newest first.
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

public class FragmentOneRecyAdapter extends RecyclerView.Adapter<FragmentOneRecyAdapter.ViewHolder> {
    private List<JsonModel2.CheckItem> mItemList;
    private Context mContext;
    private LayoutInflater mLayountInflater;
    /**
     * Holds add_view rows in the order they were added, so removeView pops the newest one first.
     */
    private Stack<View> mStack;
    private OnItemClickListener listener;

    public FragmentOneRecyAdapter(Context context, List<JsonModel2.CheckItem> itemList, OnItemClickListener listener){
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
        @BindView(R.id.check_person)
        TextView checkPerson;
        @BindView(R.id.check_org)
        TextView checkOrg;
        @BindView(R.id.check_tv)
        TextView checkTv;
        @BindView(R.id.change_state_tv)
        TextView changeStateTv;

        public ViewHolder(View inflate) {
            super(inflate);
            // Fills the @BindView fields from this row view. They stay null until this call
            // returns.
            ButterKnife.bind(this,inflate);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(viewGroup.getContext(), R.layout.item_record_fragment_recy, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        JsonModel2.CheckItem checkItem = mItemList.get(i);
        String codeName = checkItem.codeName;
        // A null codeName clears checkTv, so a reused holder shows none of an earlier row's
        // names.
        if(codeName!=null){
            String s = "";
            // Example: "a,b,c,d,e" splits into five parts, and only a, b and c are shown, each
            // followed by CRLF. Three or fewer parts are all shown. An empty string gives one
            // empty part, which shows a single line break.
            String[] split = codeName.split(",");
            if(split.length<4){
                for (int j = 0; j <split.length; j++) {
                    s=s+split[j]+"\r\n";
                }
                viewHolder.checkTv.setText(s);
            }else{
                for (int j = 0; j < 3; j++) {
                    s=s+split[j]+"\r\n";
                }
                viewHolder.checkTv.setText(s);
            }
        }else{
            viewHolder.checkTv.setText("");
        }
        viewHolder.itemRecordDate.setText(checkItem.checkTime);
        viewHolder.checkOrg.setText(checkItem.inspectOrgName);
        viewHolder.checkPerson.setText(checkItem.addUserName);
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
