/*
 * Shows one inspection record awaiting acceptance: text fields plus three lists, the check items
 * as text rows and the check photos and rectification photos as four-column image grids. init
 * binds the views, then initView() builds the three adapters over empty lists, and only then does
 * initData() send the request. That order matters because the response handler notifies those
 * adapters and relies on the id and token set earlier. On success the comma-separated fields are
 * split into the shared lists, the adapters are notified, and initView(data) writes the text
 * fields; a 500 code returns the user to login.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.model.JsonModel1;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AuditingActivity extends TopBarBaseActivity {
    @BindView(R.id.audite_check_person)
    TextView auditeCheckPerson;
    @BindView(R.id.audite_check_org)
    TextView auditeCheckOrg;
    @BindView(R.id.audite_check_check_time)
    TextView auditeCheckCheckTime;
    @BindView(R.id.audite_check_recy)
    RecyclerView auditeCheckRecy;
    @BindView(R.id.audite_check_yijian)
    TextView auditeCheckYijian;
    @BindView(R.id.audite_check_image_recy)
    RecyclerView auditeCheckImageRecy;
    @BindView(R.id.tv_audite_change_time)
    TextView tvAuditeChangeTime;
    @BindView(R.id.tv_audite_change_person)
    TextView tvAuditeChangePerson;
    @BindView(R.id.tv_audite_change_data)
    TextView tvAuditeChangeData;
    @BindView(R.id.audite_rec_yijian_three)
    TextView auditeRecYijianThree;
    @BindView(R.id.audit_image_recy_three)
    RecyclerView auditImageRecyThree;
    /**
     * Set in initView() from the intent extra "id" and sent as the "id" request parameter.
     */
    String recordId;

    /**
     * Adapters over checkItemList, checkImagesList and chanageImagesList respectively; created in
     * initView() and notified once the response has filled those lists.
     */
    CommonAdapter commonAdapter;
    CommonAdapter commonAdapter1;
    CommonAdapter commonAdapter2;

    /**
     * Read from preferences key "TOKEN", defaulting to an empty string, and sent as the "a_token"
     * parameter.
     */
    String token;
    /**
     * These start empty and are appended to once per successful response; the same instances are
     * handed to the adapters, so the handler fills them in place instead of replacing them.
     */
    List<String> checkImagesList=new ArrayList<>();
    List<String> checkItemList=new ArrayList<>();
    List<String> chanageImagesList=new ArrayList<>();

    @Override
    protected int getConentView() {
        return R.layout.activity_auditing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before initView() touches the bound RecyclerViews and TextViews.
        ButterKnife.bind(this);
        setTitle("待验收", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initData();

    }

    /**
     * Response code 0 fills the lists and text; 500 shows the message, opens login and closes this
     * screen; any other code only shows the message. Any exception while parsing or reading the
     * data, including a missing data object, ends in a generic format-error toast.
     */
    private void initData() {
        OkGo.<String>get("https://api.example/inspect/webSee")
                .tag(this)
                .params("a_token",token)
                .params("id",recordId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JsonModel1 jsonModel1 = new Gson().fromJson(response.body(), JsonModel1.class);
                            if(jsonModel1.code==0){
                                JsonModel1.CheckItemInfo data = jsonModel1.data;
                                if(data.nCodeName!=null){
                                    String nCodeName = data.nCodeName;
                                    // Unlike the image lists, empty pieces are kept: "A,,B" gives
                                    // three rows with a blank middle one, while String.split drops
                                    // trailing empties, so "A,B," gives two.
                                    String[] nCodeNameList = nCodeName.split(",");
                                    for(int k=0;k<nCodeNameList.length;k++){
                                        checkItemList.add(nCodeNameList[k]);
                                    }

                                }
                                if(data.checkImages!=null){
                                    String checkImages = data.checkImages;
                                    String[] checkImagesStencil = checkImages.split(",");
                                    for(int k=0;k<checkImagesStencil.length;k++){
                                        // Empty pieces are skipped because convert() calls
                                        // substring(1), which throws on an empty string; ",/x.jpg"
                                        // adds only "/x.jpg".
                                        if(!checkImagesStencil[k].isEmpty()){
                                            checkImagesList.add(checkImagesStencil[k]);
                                        }
                                    }
                                }
                                if(data.changedImages!=null){
                                    String changedImages = data.changedImages;
                                    String[] changedImagesList = changedImages.split(",");
                                    for(int k=0;k<changedImagesList.length;k++){
                                        if(!changedImagesList[k].isEmpty()){
                                            chanageImagesList.add(changedImagesList[k]);
                                        }
                                    }
                                }
                                // Each adapter is notified after its list is filled, so the lists
                                // redraw with the new entries.
                                commonAdapter.notifyDataSetChanged();
                                commonAdapter1.notifyDataSetChanged();
                                commonAdapter2.notifyDataSetChanged();

                                // Reached only for code 0, after the lists are in place.
                                initView(data);
                            }else if(jsonModel1.code==500){
                                ToastUtils.show(AuditingActivity.this,jsonModel1.msg);
                                startActivity(new Intent(AuditingActivity.this,LoginActivity.class));
                                finish();
                            }else {
                                ToastUtils.show(AuditingActivity.this,jsonModel1.msg);
                            }

                        }catch (Exception e){
                            ToastUtils.show(AuditingActivity.this,"服务器返回数据格式异常");

                        }

                    }
                });


    }

    /**
     * Reads the inputs initData() needs and creates all three adapters; it has to run before
     * initData(), whose callback calls notifyDataSetChanged on these adapters.
     */
    private void initView() {
        recordId = getIntent().getStringExtra("id");
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        initCheckItemRecy(checkItemList);
        initCheckImageRecy(checkImagesList);
        initChangeImageRecy(chanageImagesList);
    }

    private void initChangeImageRecy(List<String> list) {
        auditImageRecyThree.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter2 = new CommonAdapter<String>(this, list, R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String s) {
                // Drops the first character of the stored path before appending it to the base
                // address, so "/upload/a.jpg" becomes base + "upload/a.jpg"; the same address is
                // loaded into the cell and passed on tap.
                String substring = s.substring(1);
                Glide.with(AuditingActivity.this).load("https://api.example/" + substring).into((ImageView) holder.itemView.findViewById(R.id.signImage));
                String url = "https://api.example/" + substring;

                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AuditingActivity.this, PreviewPicturesActivity.class);
                        // PreviewPicturesActivity receives the full image address under the "img"
                        // extra.
                        intent.putExtra("img", url);
                        startActivity(intent);
                    }
                });
            }
        };
        auditImageRecyThree.setAdapter(commonAdapter2);
    }

    private void initCheckImageRecy(List<String> list) {
        auditeCheckImageRecy.setLayoutManager(new GridLayoutManager(this,4));
        // Same cell layout, path trimming and tap-to-preview behaviour as the rectification grid,
        // but over the check photos.
        commonAdapter1 = new CommonAdapter<String>(this, list, R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String s) {
                String substring = s.substring(1);
                Glide.with(AuditingActivity.this).load("https://api.example/" + substring).into((ImageView) holder.itemView.findViewById(R.id.signImage));
                String url = "https://api.example/" + substring;
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AuditingActivity.this, PreviewPicturesActivity.class);
                        intent.putExtra("img", url);
                        startActivity(intent);
                    }
                });
            }
        };
        auditeCheckImageRecy.setAdapter(commonAdapter1);


    }

    private void initCheckItemRecy(List<String> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        auditeCheckRecy.setLayoutManager(linearLayoutManager);
        // Draws a divider between consecutive rows of the vertical list.
        auditeCheckRecy.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        commonAdapter = new CommonAdapter<String>(this, list, R.layout.add_view) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.add_view_tv,s);
            }
        };
        auditeCheckRecy.setAdapter(commonAdapter);


    }

    /**
     * Fills the eight text fields from the parsed record; called only after a code-0 response.
     */
    private void initView(JsonModel1.CheckItemInfo data) {
        auditeCheckPerson.setText(data.addUserName);
        auditeCheckOrg.setText(data.inspectOrgName);
        auditeCheckCheckTime.setText(data.checkTime);
        auditeCheckYijian.setText(data.changeRemark);
        tvAuditeChangePerson.setText(data.changedUserName);
        tvAuditeChangeTime.setText(data.changeTime);
        tvAuditeChangeData.setText(data.changedTime);
        auditeRecYijianThree.setText(data.changedNote);

    }
}
