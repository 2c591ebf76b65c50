/*
 * Shows one inspection record for acceptance and holds the steps for uploading rectification
 * photos and submitting them. init binds the views, then initView reads the token, user name and
 * record id and attaches four RecyclerView adapters to empty lists. initData then fetches the
 * record and fills those lists and the text views. The lists are shared state: each adapter keeps
 * a reference to its list, so initData appends in place and calls notifyDataSetChanged instead of
 * building new adapters. Picked photos go into imagePathes; uploadImag turns each into a server
 * file name in serverImagePathes, and submitData posts them once both lists are the same size.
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
import com.example.administrator.yszsapplication.img.GridImageAdapter;
import com.example.administrator.yszsapplication.model.JsonModel1;
import com.example.administrator.yszsapplication.model.JsonModel6;
import com.example.administrator.yszsapplication.utils.Base64Utils;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TwoReActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.no_need_check_person_one)
    TextView noNeedCheckPersonOne;
    @BindView(R.id.no_need_check_org_one)
    TextView noNeedCheckOrgOne;
    @BindView(R.id.no_need_check_time_one)
    TextView noNeedCheckTimeOne;
    @BindView(R.id.no_need_recy)
    RecyclerView noNeedRecy;
    @BindView(R.id.bef_rec_yijian_one)
    TextView befRecYijianOne;
    @BindView(R.id.bef_image_recy_one)
    RecyclerView befImageRecyOne;
    @BindView(R.id.tv_after_change_time_one)
    TextView tvAfterChangeTimeOne;
    @BindView(R.id.ed_after_person_one)
    TextView edAfterPersonOne;
    @BindView(R.id.tv_bef_change_data_one)
    TextView tvBefChangeDataOne;
    @BindView(R.id.after_rec_yijian_two)
    TextView afterRecYijianTwo;
    @BindView(R.id.after_image_recy_two)
    RecyclerView afterImageRecyTwo;
    @BindView(R.id.tv_after_change_time_two)
    TextView tvAfterChangeTimeTwo;
    @BindView(R.id.ed_after_person_two)
    TextView edAfterPersonTwo;
    @BindView(R.id.after_rec_yijian_three)
    TextView afterRecYijianThree;
    @BindView(R.id.after_image_recy_three)
    RecyclerView afterImageRecyThree;

    /**
     * Session token from the "TOKEN" preference, or "" when none is stored. It is sent as a_token
     * to the read and upload endpoints and as token to the update endpoint.
     */
    String token;
    /**
     * Record id from the launching intent's "id" extra, or null when the extra is absent. It is
     * sent with both the read and the update requests.
     */
    String recordId;
    /**
     * Display name from the "TRUENAME" preference, or "" when none is stored.
     */
    String changePerson;

    /**
     * commonAdapter shows checkImagesList, commonAdapter2 shows checkItemList, commonAdapter3
     * shows codmitImagesList and commonAdapter4 shows chanageImagesList. initData refreshes all
     * four together.
     */
    CommonAdapter commonAdapter;
    CommonAdapter commonAdapter2;
    CommonAdapter commonAdapter3;
    CommonAdapter commonAdapter4;

    private GridImageAdapter imgAdapter;

    /**
     * Upper bound passed to the photo picker as maxSelectNum.
     */
    private int maxSelectNum = 9;
    /**
     * Passed to the picker as the preselection and replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file paths of picked photos. Their count is the number of uploads, and submitData
     * waits until serverImagePathes reaches that count.
     */
    private List<String> imagePathes = new ArrayList<>();
    /**
     * Server file names, appended one per successful upload response.
     */
    private List<String> serverImagePathes = new ArrayList<>();

    /**
     * These four lists are filled from comma-separated response fields. The adapters hold these
     * same instances, so they must be changed in place, never reassigned.
     */
    List<String>checkImagesList = new ArrayList<>();
    List<String>checkItemList = new ArrayList<>();
    List<String> chanageImagesList = new ArrayList<>();
    List<String> codmitImagesList = new ArrayList<>();
    @Override
    protected int getConentView() {
        return R.layout.activity_two_re;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("待验收", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Fetches the record with the token and id, and parses the body as JsonModel1.
        OkGo.<String>get("https://service.example/inspect/webSee")
                .params("a_token",token)
                .params("id",recordId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("     ----    " + response.body());
                    // Any exception in this block, including one from a missing data object, is
                    // caught below and shown as a fixed toast.
                    JsonModel1 jsonModel1 = new Gson().fromJson(response.body(), JsonModel1.class);
                    // Code 0 fills the screen, code 500 sends the user to LoginActivity and closes
                    // this screen, and any other code only shows the server message.
                    if (jsonModel1.code == 0) {

                        JsonModel1.CheckItemInfo info = jsonModel1.data;
                        //巡检项
                        String nCodeName = info.nCodeName;
                        if (nCodeName !=null){
                            // Splits on commas, so "A,B" becomes two items. An empty string still
                            // yields one empty item, and a null field adds nothing.
                            String[] splitItem = nCodeName.split(",");
                            for (int i = 0; i < splitItem.length; i++) {
                                checkItemList.add(splitItem[i]);
                            }
                        }

                        //巡检项图片
                        String checkImages = info.checkImages;
                        if (checkImages !=null) {
                            String[] split = checkImages.split(",");
                            for (int i = 0; i < split.length; i++) {
                                checkImagesList.add(split[i]);
                            }
                        }
                        //整改图片
                        String changedImages = info.changedImages;
                        if (changedImages!=null) {
                            String[] split2 = changedImages.split(",");
                            for (int i = 0; i < split2.length; i++) {
                                chanageImagesList.add(split2[i]);
                            }
                        }
                        String confirmImages = info.confirmImages;
                        if (confirmImages!=null) {
                            String[] split3 = confirmImages.split(",");
                            for (int i = 0; i < split3.length; i++) {
                                codmitImagesList.add(split3[i]);
                            }
                        }

                        // The adapters are notified only after all four lists are filled, so each
                        // grid redraws once.
                        commonAdapter.notifyDataSetChanged();
                        commonAdapter2.notifyDataSetChanged();
                        commonAdapter3.notifyDataSetChanged();
                        commonAdapter4.notifyDataSetChanged();


                        initView(info);

                    }else if (jsonModel1.code==500){
                        ToastUtils.show(TwoReActivity.this,jsonModel1.msg);
                        Intent intent = new Intent(TwoReActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.show(TwoReActivity.this, jsonModel1.msg);
                    }
                } catch (Exception e) {
                    ToastUtils.show(TwoReActivity.this, "服务器返回数据格式异常");
                }
            }
        });
    }

    private void initView() {

        // getParam returns Object, so the result is cast. The "" default covers a missing key.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        changePerson = (String) SharedPreferencesUtils.getParam(this, "TRUENAME","");
        Intent intent = getIntent();
        recordId= intent.getStringExtra("id");
        // The adapters are created here over the still-empty field lists, and initData fills those
        // lists later.
        initThreeRecy();
        initCheckItemRecy(checkItemList);
        initCheckImageRecy(checkImagesList);
        initChangeImageRecy(chanageImagesList);
        intCodmitImageRecy(codmitImagesList);

    }

    /**
     * Four-column grid of the confirmImages photos, built the same way as the other two photo
     * grids.
     */
    private void intCodmitImageRecy(List<String> codmitImagesList) {
        //第三次整改图片
        afterImageRecyThree.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter3 = new CommonAdapter<String>(this,codmitImagesList,R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String testBean) {
                String url = "https://service.example/";
                String substring1 = url.substring(0, url.length() - 1);
                String finalTestBean = substring1 + testBean;
                // The path is trimmed for loading, so a space after a comma in the source field is
                // removed. The preview extra uses the untrimmed finalTestBean.
                Glide.with(TwoReActivity.this).load(substring1+testBean.trim()).into(((ImageView) holder.itemView.findViewById(R.id.signImage)));
                // Tapping a photo opens PreviewPicturesActivity with the full URL in the "img"
                // extra.
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TwoReActivity.this, PreviewPicturesActivity.class);
                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });
            }
        };
        afterImageRecyThree.setAdapter(commonAdapter3);
    }

    /**
     * Four-column grid of the changedImages photos, using the same URL rule as the other grids.
     */
    private void initChangeImageRecy(List<String> changeImagesList) {
        //第二次整改图片
        afterImageRecyTwo.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter4 = new CommonAdapter<String>(this,changeImagesList,R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String testBean) {
                String url = "https://service.example/";
                String substring1 = url.substring(0, url.length() - 1);
                String finalTestBean = substring1 + testBean;
                Glide.with(TwoReActivity.this).load(substring1+testBean.trim()).into(((ImageView) holder.itemView.findViewById(R.id.signImage)));
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TwoReActivity.this, PreviewPicturesActivity.class);
                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });
            }
        };
        afterImageRecyTwo.setAdapter(commonAdapter4);
    }

    /**
     * Copies the record's user, organisation, time, remark and change fields into the fixed text
     * views. A null field leaves that view empty.
     */
    private void initView(JsonModel1.CheckItemInfo info) {
        noNeedCheckPersonOne.setText(info.addUserName);
        noNeedCheckOrgOne.setText(info.inspectOrgName);
        noNeedCheckTimeOne.setText(info.checkTime);
        //第一次整改意见
        befRecYijianOne.setText(info.changeRemark);
        tvAfterChangeTimeOne.setText(info.changeTime);
        afterRecYijianTwo.setText(info.changedNote);
        edAfterPersonOne.setText(info.changedUserName);
        tvBefChangeDataOne.setText(info.changedTime);
        Date d = new Date();
        SimpleDateFormat temp2 =new SimpleDateFormat("yyyy-MM-dd");
        String dateString2 = temp2.format(d);
    }


    private void initListener() {
    }

    private void initThreeRecy() {
    }

    /**
     * Vertical list with divider lines that puts each check item name into add_view_tv.
     */
    private void initCheckItemRecy(List<String> itemList) {
        //不需要巡检的项
        LinearLayoutManager manager = new LinearLayoutManager(this);
        noNeedRecy.setLayoutManager(manager);
        noNeedRecy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        commonAdapter2 = new CommonAdapter<String>(this, itemList, R.layout.add_view) {
            @Override
            public void convert(ViewHolder holder, String testBean) {
                TextView textView = holder.getView(R.id.add_view_tv);
                textView.setText(testBean);
            }
        };
        noNeedRecy.setAdapter(commonAdapter2);
    }

    //巡检项的图片
    private void initCheckImageRecy(List checkImages) {
        // Four-column grid of the checkImages photos, built from checkImagesList with the same URL
        // rule as the other grids.
        befImageRecyOne.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter = new CommonAdapter<String>(this,checkImagesList,R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String testBean) {
                String url = "https://service.example/";
                String substring1 = url.substring(0, url.length() - 1);
                String finalTestBean = substring1 + testBean;
                Glide.with(TwoReActivity.this).load(substring1+testBean.trim()).into(((ImageView) holder.itemView.findViewById(R.id.signImage)));
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TwoReActivity.this, PreviewPicturesActivity.class);
                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });
            }
        };
        befImageRecyOne.setAdapter(commonAdapter);
    }


    /**
     * Handler for the add-photo tile of GridImageAdapter. It opens the gallery for images only,
     * with a camera entry and no crop or compression. The user must pick between 1 and
     * maxSelectNum photos, selectList is shown as preselected, and the result comes back with
     * request code 520.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(TwoReActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(false)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(520);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 520 is handled. A cancelled pick leaves selectList and
        // imagePathes unchanged.
        if (resultCode == RESULT_OK && requestCode == 520) {
            // The picker returns the whole selection, so selectList is replaced rather than
            // merged.
            selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                imagePathes.add(localMedia.getPath());
            }
            imgAdapter.setList(selectList);
            imgAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        // For the commit button, a toast is shown when no photo has been picked yet.
        switch (v.getId()) {
            //第一次
            case R.id.btn_bef_recti_commit:
                if (imagePathes.size() == 0) {
                    ToastUtils.show(this, "请选择已整改的照片");
                }
                break;
        }
    }

    /**
     * Starts the upload chain. The update request is sent later, from the upload callback that
     * completes the set.
     */
    private void commitData(String changePerson, String afterRecYijian) {

        upLoadImage(changePerson, afterRecYijian);

    }

    private void upLoadImage(String changePerson, String afterRecYijian) {
        // Sends one request per path, without waiting for earlier responses.
        for (int i = 0; i < imagePathes.size(); i++) {
            uploadImag(imagePathes.get(i), changePerson, afterRecYijian);
        }
    }

    private void uploadImag(String imagePath, String changePerson, String afterRecYijian) {

        // Takes the text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg". With no
        // slash, lastIndexOf returns -1 and the whole path is kept.
        String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.length());
        String baseImage = "";
        try {
            // If encoding fails, the stack trace is printed and the request still goes out with an
            // empty base64Data.
            baseImage = Base64Utils.encodeBase64File(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posts the file as Base64 form data with type "1". The JsonModel6 reply carries the
        // stored file name.
        OkGo.<String>post("https://service.example/common/file/appUploadBase64")
                .params("a_token", token)
                .params("fileName",fileName)
                .params("base64Data",baseImage)
                .params("type","1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body());
                        JsonModel6 jsonModel6 = new Gson().fromJson(response.body(), JsonModel6.class);
                        if (jsonModel6.code == 0) {
                            // Responses can arrive in any order, so the order of serverImagePathes
                            // may differ from imagePathes.
                            serverImagePathes.add(jsonModel6.fileName);
                            // submit once every image has been uploaded
                            if (serverImagePathes.size() == imagePathes.size()) {
                                submitData(serverImagePathes, changePerson, afterRecYijian);
                            }
                        }else if (jsonModel6.code==500){
                            ToastUtils.show(TwoReActivity.this, jsonModel6.msg);
                            startActivity(new Intent(TwoReActivity.this, LoginActivity.class));
                        } else {
                            ToastUtils.show(TwoReActivity.this, jsonModel6.msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.show(TwoReActivity.this,"对不起 网络异常!");
                    }
                });

    }

    private void submitData(List<String> strings, String changePerson, String afterRecYijian) {
        // List.toString gives "[a, b]", and cutting the brackets leaves "a, b" with a comma and a
        // space. An empty list sends "".
        String imagesString="";
        if (strings.size()!=0){
            imagesString = strings.toString().substring(1, strings.toString().length() - 1);
        }
        // Sends the record id, the changer's name, the joined image names and the note to the
        // update endpoint, tagged with this activity.
        OkGo.<String>post("https://service.example/inspect/update")
                .tag(this)
                .params("token", token)
                .params("id", recordId)
                .params("changedUserName", changePerson)
                .params("changedImages",imagesString)
                .params("changedNote", afterRecYijian)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body());
                        JsonModel6 jsonModel6 = new Gson().fromJson(response.body(), JsonModel6.class);
                        // On success, opens AuditingActivity for the same record id and closes
                        // this screen.
                        if (jsonModel6.code == 0) {
                            ToastUtils.show(TwoReActivity.this,jsonModel6.msg);
                            Intent intent = new Intent(TwoReActivity.this, AuditingActivity.class);
                            intent.putExtra("id",recordId);
                            startActivity(intent);
                            finish();
                        } else if (jsonModel6.code==500){
                            ToastUtils.show(TwoReActivity.this, jsonModel6.msg);
                            startActivity(new Intent(TwoReActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.show(TwoReActivity.this, jsonModel6.msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.show(TwoReActivity.this,"对不起 网络异常!");
                    }
                });

    }
}
