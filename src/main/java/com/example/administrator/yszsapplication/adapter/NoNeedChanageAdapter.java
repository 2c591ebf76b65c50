/*
 * Shows an array of code names in a RecyclerView, one add_view row per name, with the row's
 * TextView bound through ButterKnife. Separately, addView appends rows straight into a given
 * LinearLayout and pushes each one onto a stack. removeView then takes them off, most recent
 * first.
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

import java.util.Stack;

public class NoNeedChanageAdapter extends RecyclerView.Adapter<NoNeedChanageAdapter.ViewHolder> {

  private Context mContext;

  /**
   * The array is kept by reference, and its length is the item count.
   */
  private String codeNames[];

  private LayoutInflater mLayountInflater;

  /**
   * Last-in, first-out record of the rows addView appended; removeView pops from it.
   */
  private Stack<View> mStack;

  public NoNeedChanageAdapter(Context mContext, String[] codeNames) {
    this.mContext = mContext;
    this.codeNames = codeNames;
    this.mLayountInflater = LayoutInflater.from(mContext);
    mStack = new Stack<>();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated with no parent, so the layout_ attributes on add_view's root view are not applied.
    View view = View.inflate(parent.getContext(), R.layout.add_view, null);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.addViewTv.setText(codeNames[position]);
  }

  @Override
  public int getItemCount() {
    return codeNames.length;
  }

  /**
   * Builds a fresh add_view row with text s, appends it to the layout and pushes it, so the top of
   * the stack is the latest row added.
   */
  private void addView(LinearLayout linearLayout, String s) {
    LinearLayout linearLayout1 = (LinearLayout) mLayountInflater.inflate(R.layout.add_view, null);

    TextView textView = (TextView) linearLayout1.findViewById(R.id.add_view_tv);
    textView.setText(s);
    linearLayout.addView(linearLayout1);
    //将view入栈
    mStack.push(linearLayout1);
  }

  public void removeView(LinearLayout linearLayout) {
    // An empty stack makes this a no-op; the caller must pass the same layout the popped row was
    // added to.
    if (mStack.size() > 0) {

      linearLayout.removeView(mStack.pop());
    }
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.add_view_tv)
    TextView addViewTv;

    public ViewHolder(View itemView) {

      super(itemView);
      // Fills addViewTv through the generated NoNeedChanageAdapter$ViewHolder_ViewBinding.
      ButterKnife.bind(this, itemView);
    }
  }
}
