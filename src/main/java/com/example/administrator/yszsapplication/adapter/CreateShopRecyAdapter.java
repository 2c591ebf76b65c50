/*
 * Lists ShiC entries in a RecyclerView, one item_creatshop_recy row per entry, showing its
 * orgName. Tapping a row calls the CreatShopCallBack passed to the constructor with the position
 * the row was bound at. The adapter keeps no selection state of its own.
 */
package com.example.administrator.yszsapplication.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.yszsapplication.Bean.ShiC;
import com.example.administrator.yszsapplication.R;

import java.util.List;

public class CreateShopRecyAdapter extends RecyclerView.Adapter {
    private List<ShiC> data;
    private Context mContext;
    private CreatShopCallBack callBack;

    public CreateShopRecyAdapter(Context context, List<ShiC> data, CreatShopCallBack callBack) {
        this.mContext = context;
        this.data = data;
        this.callBack = callBack;
    }

    /**
     * The position is an index into the same list that was given to the constructor.
     */
    public interface CreatShopCallBack {
        void callBack(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the row takes its layout params from
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_creatshop_recy, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.title.setText(data.get(i).orgName);
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.callBack(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list held since construction, so items the caller adds show up once it
        // notifies the adapter.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_creashop_tv);
        }
    }

}
