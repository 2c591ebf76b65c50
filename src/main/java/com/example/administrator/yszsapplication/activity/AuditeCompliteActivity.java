/*
 * Shows one inspection record in three sections, the check, the rectification and the
 * confirmation, each with text fields and an image grid; the check section also lists item names.
 * init binds views and runs initView, which reads the record id and token and builds four adapters
 * around four empty lists. initData then requests the record, splits the comma-separated names and
 * image paths from the response into those lists, notifies every adapter and fills the text views.
 * A response code of 500 sends the user to the login screen and closes this one.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.model.JsonModel1;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AuditeCompliteActivity extends TopBarBaseActivity {
    /**
     * Both are set in initView and sent as request parameters in initData, so initView has to run
     * first.
     */
    String recordId;String token;
    @BindView(R.id.complite_check_person)
    TextView compliteCheckPerson;
    @BindView(R.id.complite_check_org)
    TextView compliteCheckOrg;
    @BindView(R.id.complite_check_check_time)
    TextView compliteCheckCheckTime;
    @BindView(R.id.complite_check_recy)
    RecyclerView compliteCheckRecy;
    @BindView(R.id.complite_check_yijian)
    TextView compliteCheckYijian;
    @BindView(R.id.complite_check_image_recy)
    RecyclerView compliteCheckImageRecy;
    @BindView(R.id.tv_complite_change_time)
    TextView tvCompliteChangeTime;
    @BindView(R.id.tv_complite_change_person)
    TextView tvCompliteChangePerson;
    @BindView(R.id.tv_complite_change_data)
    TextView tvCompliteChangeData;
    @BindView(R.id.complite_chanage_yijian)
    TextView compliteChanageYijian;
    @BindView(R.id.complite_chanage_image_recy)
    RecyclerView compliteChanageImageRecy;
    @BindView(R.id.tv_complite_comfim_person)
    TextView tvCompliteComfimPerson;
    @BindView(R.id.tv_complite_comfim_time)
    TextView tvCompliteComfimTime;
    @BindView(R.id.tv_complite_comfim_yijian)
    TextView tvCompliteComfimYijian;
    @BindView(R.id.complite_comfim_image_recy)
    RecyclerView compliteComfimImageRecy;
    @BindView(R.id.linear_com)
    LinearLayout linearCom;
    /**
     * commonAdapter lists check items; commonAdapter1, 2 and 3 show the check, rectification and
     * confirmation images.
     */
    CommonAdapter commonAdapter;
    CommonAdapter commonAdapter1;
    CommonAdapter commonAdapter2;
    CommonAdapter commonAdapter3;

    /**
     * Filled by initData's response callback and only ever appended to, never cleared.
     */
    List<String> checkImagesList = new ArrayList<>();
    List<String> checkItemList = new ArrayList<>();
    List<String> chanageImagesList = new ArrayList<>();
    List<String> confirmImageList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("整改完成", "#000000", R.color.white);
        setTitleBack(true);
        // Order matters: initView supplies the id, the token and the adapters that the response
        // callback later notifies.
        initView();
        initData();
    }

    private void initData() {
        // GET request carrying the token and record id; the tag ties the request to this activity
        // so OkGo can find it by tag.
        OkGo.<String>get("https://server.example/inspect/webSee")
                .tag(this)
                .params("a_token",token)
                .params("id",recordId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {//返回成功
                        System.out.println(response.body());
                        try {
                            // Any exception here or below, including a null data field, is caught
                            // at the end and shown as a format-error toast.
                            JsonModel1 model = new Gson().fromJson(response.body(), JsonModel1.class);
                            if (model.code == 0) {
                                // data holds every field used below; the four splits run
                                // independently, and each is skipped when its source string is
                                // null.
                                JsonModel1.CheckItemInfo data =model.data;

                                // Item names keep empty pieces, unlike the image lists: "A,,B"
                                // yields A, an empty item and B, while String.split drops trailing
                                // empties, so "A,B," yields just A and B.
                                String s = data.nCodeName;
                                if (s!=null){
                                    String[] split = s.split(",");
                                    for (int i =0;i<split.length;i++){
                                        checkItemList.add(split[i]);
                                    }
                                }
                                String s1 = data.checkImages;
                                if (s1!=null){
                                    String[] split = s1.split(",");
                                    for (int i =0;i<split.length;i++){
                                        // Empty pieces are skipped because the image adapters call
                                        // substring(1), which throws on an empty string; e.g.
                                        // "/a.jpg,,/b.jpg" adds two paths.
                                        if (!split[i].isEmpty()) {
                                            checkImagesList.add(split[i]);
                                        }
                                        System.out.println(  "    ----- "+split[i]);
                                    }
                                }

                                String s2 = data.changedImages;
                                if (s2!=null){
                                    String[] split = s2.split(",");
                                    for (int i =0;i<split.length;i++){
                                        if (!split[i].isEmpty()) {
                                            chanageImagesList.add(split[i]);
                                        }
                                        System.out.println(  "    +++   "+split[i]);

                                    }
                                }

                                String s3 = data.confirmImages;
                                if (s3!=null){
                                    String[] split = s3.split(",");
                                    for (int i =0;i<split.length;i++){
                                        if (!split[i].isEmpty()) {
                                            confirmImageList.add(split[i]);
                                        }
                                        System.out.println(  "    ******   "+split[i]);
                                    }
                                }
                                // The lists were filled in place after the adapters were built
                                // around them, so each adapter is told to redraw.
                                commonAdapter.notifyDataSetChanged();
                                commonAdapter1.notifyDataSetChanged();
                                commonAdapter2.notifyDataSetChanged();
                                commonAdapter3.notifyDataSetChanged();
                                // The overload taking data fills the text views.
                                initView(data);

                            } else if (model.code == 500) {
                                // Code 500 shows the server message, opens LoginActivity and
                                // finishes this screen; any other nonzero code only shows the
                                // message.
                                ToastUtils.show(AuditeCompliteActivity.this, model.msg);
                                startActivity(new Intent(AuditeCompliteActivity.this,LoginActivity.class));
                                finish();
                            } else {
                                ToastUtils.show(AuditeCompliteActivity.this, model.msg);
                            }
                        } catch (Exception e) {
                            // Covers both malformed JSON and failures while filling lists or
                            // views; in the latter case the lists may already hold part of the
                            // data.
                            ToastUtils.show(AuditeCompliteActivity.this, "服务器返回数据格式异常");
                        }
                    }

                });
    }

    private void initView() {
        // Null when the starting intent has no "id" extra.
        recordId = getIntent().getStringExtra("id");
        // Falls back to an empty string when no token is stored.
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");
        initCheckItemRecy(checkItemList);
        initCheckImageRecy(checkImagesList);
        initChangeImageRecy(chanageImagesList);
        initConfirmImageRecy(confirmImageList);


    }

    /**
     * Four-column grid; each cell loads one image and opens PreviewPicturesActivity with that
     * image's URL on tap.
     */
    private void initConfirmImageRecy(List<String> confirmImageList) {
        compliteComfimImageRecy.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter3 = new CommonAdapter<String>(this, confirmImageList, R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String o) {
                String substring = o.substring(1);

                com.bumptech.glide.Glide.with(AuditeCompliteActivity.this).load("https://server.example/" + substring).into((ImageView) holder.itemView.findViewById(R.id.signImage));
                // The same URL is handed to the preview screen under the key "img".
                final String finalTestBean = "https://server.example/" + substring;
                // The listener captures this cell's URL, so each tap opens the image that cell
                // shows.
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AuditeCompliteActivity.this, PreviewPicturesActivity.class);

                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });
            }
        };
        compliteComfimImageRecy.setAdapter(commonAdapter3);
    }

    /**
     * Same grid and preview behaviour as the confirmation images, applied to the rectification
     * images.
     */
    private void initChangeImageRecy(List<String> chanageImagesList) {
        compliteChanageImageRecy.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter2 = new CommonAdapter<String>(this, chanageImagesList, R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String o) {
                String substring = o.substring(1);

                com.bumptech.glide.Glide.with(AuditeCompliteActivity.this).load("https://server.example/" + substring).into((ImageView) holder.itemView.findViewById(R.id.signImage));
                final String finalTestBean = "https://server.example/" + substring;
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AuditeCompliteActivity.this, PreviewPicturesActivity.class);

                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });
            }
        };
        compliteChanageImageRecy.setAdapter(commonAdapter2);
    }

    /**
     * Same grid and preview behaviour, applied to the images taken at the check.
     */
    private void initCheckImageRecy(List<String> checkImagesList) {
        compliteCheckImageRecy.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter1 = new CommonAdapter<String>(this, checkImagesList, R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String o) {
                String substring = o.substring(1);

                com.bumptech.glide.Glide.with(AuditeCompliteActivity.this).load("https://server.example/" + substring).into((ImageView) holder.itemView.findViewById(R.id.signImage));
                final String finalTestBean = "https://server.example/" + substring;
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AuditeCompliteActivity.this, PreviewPicturesActivity.class);

                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });
            }
        };
        compliteCheckImageRecy.setAdapter(commonAdapter1);

    }

    /**
     * Vertical list that shows each check item name as one text row.
     */
    private void initCheckItemRecy(final List<String> checkItemList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        compliteCheckRecy.setLayoutManager(linearLayoutManager);
        commonAdapter = new CommonAdapter<String>(this, checkItemList, R.layout.add_view) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.add_view_tv,s);
            }

        };
        compliteCheckRecy.setAdapter(commonAdapter);
    }

    /**
     * Only an inspectedChangeStatus of 0 hides linearCom, using GONE so it takes no space; other
     * values leave the layout's own visibility.
     */
    private void initView(JsonModel1.CheckItemInfo data) {
        if (data.inspectedChangeStatus==0){
            linearCom.setVisibility(View.GONE);
        }
        // Each TextView gets the matching response field directly, and a null field shows as empty
        // text.
        compliteCheckPerson.setText(data.addUserName);
        compliteCheckOrg.setText(data.inspectOrgName);
        compliteCheckCheckTime.setText(data.checkTime);
        compliteCheckYijian.setText(data.changeRemark);

        tvCompliteChangePerson.setText(data.changedUserName);
        tvCompliteChangeTime.setText(data.changeTime);
        tvCompliteChangeData.setText(data.changedTime);
        compliteChanageYijian.setText(data.changedNote);

        tvCompliteComfimYijian.setText(data.changeDesc);
        tvCompliteComfimPerson.setText(data.confirmUserName);
        tvCompliteComfimTime.setText(data.confirmTime);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views once the base class's onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_audite_complite;
    }
}
