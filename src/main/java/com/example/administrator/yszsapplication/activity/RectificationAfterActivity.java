/*
 * Shows one rectification record and lets the user attach photos of the finished work before
 * submitting it. On start the activity binds its views, reads the record id from the "checkItem"
 * extra and the token from shared preferences, and builds grid and list adapters over empty lists.
 * initData then fetches the record and fills those lists in place, notifies the adapters, and
 * writes the people, times and notes into the text views. Committing uploads each picked photo
 * separately, collects the returned server file names in serverImagePathes, and once every upload
 * has answered posts the update and opens AuditingActivity.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.img.FullyGridLayoutManager;
import com.example.administrator.yszsapplication.img.GridImageAdapter;
import com.example.administrator.yszsapplication.model.JsonModel1;
import com.example.administrator.yszsapplication.model.JsonModel2;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * init and getConentView override hooks of TopBarBaseActivity; the view fields below are filled by
 * ButterKnife in init, so they are null before it runs.
 */
public class RectificationAfterActivity extends TopBarBaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_bef_recti_commit)
    Button btnBefRectiCommit;

    /**
     * Caps both the picker's selection count and the number of cells GridImageAdapter accepts, so
     * the two stay consistent at 9.
     */
    private int maxSelectNum = 9;
    /**
     * 选择的集合
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 已选图片的本地路径
     */
    private List<String> imagePathes = new ArrayList<>();
    /**
     * 返回图片路径
     */
    private List<String> serverImagePathes = new ArrayList<>();
    /**
     * Shows selectList in the photo picker grid; onActivityResult hands it the new list, because
     * the picker returns a fresh list rather than updating the old one.
     */
    private GridImageAdapter imgAdapter;
    @BindView(R.id.no_need_check_person_one)
    TextView noNeedCheckPersonOne;
    @BindView(R.id.no_need_check_org_one)
    TextView noNeedCheckOrgOne;
    @BindView(R.id.no_need_check_time_one)
    TextView noNeedCheckTimeOne;
    @BindView(R.id.no_need_recy)
    RecyclerView noNeedRecy;
    @BindView(R.id.change_image_recy_four)
    RecyclerView changeImageRecyFour;
    @BindView(R.id.ed_bef_change_context_four)
    EditText edBefChangeContextFour;
    @BindView(R.id.ed_sign_person)
    EditText edSignPerson;
    @BindView(R.id.after_rec_yijian_two)
    TextView afterRecYijianTwo;
    @BindView(R.id.tv_after_change_time_two)
    TextView tvAfterChangeTimeTwo;
    @BindView(R.id.ed_after_person_two)
    TextView edAfterPersonTwo;
    @BindView(R.id.bef_image_recy_one)
    RecyclerView befImageRecyOne;
    @BindView(R.id.bef_rec_yijian_one)
    TextView befRecYijianOne;
    @BindView(R.id.tv_after_change_time_one)
    TextView tvAfterChangeTimeOne;
    @BindView(R.id.after_image_recy_two)
    RecyclerView afterImageRecyTwo;
    @BindView(R.id.after_image_recy_three)
    RecyclerView afterImageRecyThree;
    @BindView(R.id.after_rec_yijian_three)
    TextView afterRecYijianThree;
    @BindView(R.id.tv_after_change_time_three)
    TextView tvAfterChangeTimeThree;
    /**
     * Opens the gallery in multi-select mode with the current selectList preselected, so the
     * result holds the whole selection and not only new picks; the result comes back to
     * onActivityResult under request code 520.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(RectificationAfterActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 图片
                    .theme(R.style.picture_default_style)// 主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(2) // 多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(false)// 是否压缩
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(520);// 结果回调onActivityResult code
        }
    };
    /**
     * Set from the "checkItem" extra in initView; it identifies the record in the fetch and the
     * update, and is passed on to AuditingActivity after a successful submit.
     */
    String recordId;
    /**
     * Read from SharedPreferences key "TOKEN" with "" as default; sent as "a_token" on every
     * request except the Base64 upload, which names it "token".
     */
    String token;
    /**
     * commonAdapter shows check images, commonAdapter2 check item names, commonAdapter3 confirm
     * images and commonAdapter4 changed images; all four must exist before the fetch callback
     * notifies them.
     */
    CommonAdapter commonAdapter;
    CommonAdapter commonAdapter2;
    CommonAdapter commonAdapter3;
    CommonAdapter commonAdapter4;

    /**
     * Each list is handed to its adapter at creation and later filled in place by the fetch
     * callback; replacing a list with a new object would leave its adapter showing the old one.
     */
    List<String> checkImagesList = new ArrayList<>();
    List<String> checkItemList = new ArrayList<>();
    List<String> chanageImagesList = new ArrayList<>();
    List<String> codmitImagesList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before initView, which touches the bound RecyclerViews and TextViews.
        ButterKnife.bind(this);
        setTitle("待整改", "#000000", R.color.white);
        setTitleBack(true);
        // Order matters: initView sets token and recordId, which initData sends, and creates the
        // adapters that initData's callback notifies.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        btnBefRectiCommit.setOnClickListener(this);
    }

    private void initData() {
        // Fetches the full record by id; the response is parsed as JsonModel1 and its data drives
        // every list and text view.
        OkGo.<String>get("https://app-server.example/inspect/webSee")
                .tag(RectificationAfterActivity.this)
                .params("a_token", token)
                .params("id", recordId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println(response.body());
                            Gson gson = new Gson();
                            // Any exception in this block, whether from malformed JSON or from a
                            // missing data object, falls through to the catch and shows the
                            // data-format toast.
                            JsonModel1 jsonModel1 = gson.fromJson(response.body(), JsonModel1.class);
                            if (jsonModel1.code == 0) {
                                JsonModel1.CheckItemInfo data = jsonModel1.data;
                                //整改任务检查项
                                String nCodeName = data.nCodeName;
                                if (nCodeName != null) {
                                    // Item names are split on commas without dropping empty
                                    // pieces, so "a,,b" yields three rows, the middle one blank.
                                    String[] split = nCodeName.split(",");
                                    for (int i = 0; i < split.length; i++) {
                                        String s = split[i];
                                        checkItemList.add(s);
                                    }
                                }

                                String checkImages = data.checkImages;
                                if (checkImages != null) {
                                    String[] split1 = checkImages.split(",");
                                    for (int i = 0; i < split1.length; i++) {
                                        String s = split1[i];
                                        // Empty pieces are skipped because the image adapters call
                                        // substring(1), which would throw on "". For example
                                        // ",/x.jpg" splits into "" and "/x.jpg", and only "/x.jpg"
                                        // is kept.
                                        if (!s.isEmpty()) {
                                            checkImagesList.add(s);
                                        }
                                    }
                                }

                                String changedImages = data.changedImages;
                                if (changedImages != null) {
                                    String[] split2 = changedImages.split(",");
                                    for (int i = 0; i < split2.length; i++) {
                                        String s = split2[i];
                                        if (!s.isEmpty()) {
                                            chanageImagesList.add(s);
                                        }
                                    }
                                }

                                String confirmImages = data.confirmImages;
                                if (confirmImages != null) {
                                    String[] split3 = confirmImages.split(",");
                                    for (int i = 0; i < split3.length; i++) {
                                        String s = split3[i];
                                        if (!s.isEmpty()) {
                                            codmitImagesList.add(s);
                                        }
                                    }
                                }
                                // The lists were filled in place, so notifying is what makes the
                                // already-attached adapters redraw with the new rows.
                                commonAdapter.notifyDataSetChanged();
                                commonAdapter2.notifyDataSetChanged();
                                commonAdapter3.notifyDataSetChanged();
                                commonAdapter4.notifyDataSetChanged();
                                // Calls the one-argument overload, which fills the text fields;
                                // the no-argument initView is the one that built the adapters.
                                initView(data);
                            } else if (jsonModel1.code == 500) {
                                ToastUtils.show(RectificationAfterActivity.this, jsonModel1.msg);
                                startActivity(new Intent(RectificationAfterActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtils.show(RectificationAfterActivity.this, jsonModel1.msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.show(RectificationAfterActivity.this, "服务器返回数据格式异常");
                        }
                    }
                });


    }

    /**
     * Requires a "checkItem" extra holding JSON for JsonModel2.CheckItem with an id; only the id
     * is taken from it, and all displayed data comes from the fetch.
     */
    private void initView() {
        Intent intent = getIntent();
        String checkItemJson = intent.getStringExtra("checkItem");
        JsonModel2.CheckItem checkItem = new Gson().fromJson(checkItemJson, JsonModel2.CheckItem.class);
        token = (String) SharedPreferencesUtils.getParam(RectificationAfterActivity.this, "TOKEN", "");
        recordId = checkItem.id;
        initThreeRecy();
        // The lists are still empty here; the adapters show nothing until the fetch callback fills
        // them.
        initCheckItemRecy(checkItemList);
        // 检查图片
        initCheckImageRecy(checkImagesList);
        // 整改后的图片
        initChangeImageRecy(chanageImagesList);
        // 确认图片
        intCodmitImageRecy(codmitImagesList);


    }

    /**
     * Four-column grid for the confirm images, backed by commonAdapter3.
     */
    private void intCodmitImageRecy(List<String> cmList) {
        afterImageRecyThree.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter3 = new CommonAdapter<String>(this, cmList, R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String s) {
                s = s.substring(1);
                ImageView signImage = holder.getView(R.id.signImage);
                Glide.with(RectificationAfterActivity.this)
                        .load("https://app-server.example/" + s)
                        .into(signImage);
                String finalTestBean = "https://app-server.example/" + s;
                // Tapping a cell opens PreviewPicturesActivity with the same full URL under the
                // "img" extra.
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 预览大图
                        Intent intent = new Intent(RectificationAfterActivity.this, PreviewPicturesActivity.class);
                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });


            }
        };
        afterImageRecyThree.setAdapter(commonAdapter3);
    }

    /**
     * Four-column grid for the changed images, backed by commonAdapter4; loading and preview work
     * as in the confirm grid.
     */
    private void initChangeImageRecy(List<String> cImageList) {
        afterImageRecyTwo.setLayoutManager(new GridLayoutManager(this, 4));
        commonAdapter4 = new CommonAdapter<String>(this, cImageList, R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String s) {
                s = s.substring(1);
                ImageView signImage = holder.getView(R.id.signImage);
                Glide.with(RectificationAfterActivity.this)
                        .load("https://app-server.example/" + s)
                        .into(signImage);
                String finalTestBean = "https://app-server.example/" + s;
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 预览大图
                        Intent intent = new Intent(RectificationAfterActivity.this, PreviewPicturesActivity.class);
                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });


            }
        };
        afterImageRecyTwo.setAdapter(commonAdapter4);
    }

    /**
     * Copies the record fields into the read-only text views of the first three stages.
     */
    private void initView(JsonModel1.CheckItemInfo data) {
        String addUserName = data.addUserName;
        noNeedCheckPersonOne.setText(addUserName);
        String inspectOrgName = data.inspectOrgName;
        noNeedCheckOrgOne.setText(inspectOrgName);
        String checkTime = data.checkTime;
        noNeedCheckTimeOne.setText(checkTime);
        String changeRemark = data.changeRemark;
        befRecYijianOne.setText(changeRemark);
        String changeTime = data.changeTime;
        tvAfterChangeTimeOne.setText(changeTime);

        String confirmTime = data.confirmTime;
        tvAfterChangeTimeTwo.setText(confirmTime);

        String confirmUserName = data.confirmUserName;
        edAfterPersonTwo.setText(confirmUserName);

        String changedNote = data.changedNote;
        afterRecYijianTwo.setText(changedNote);

        // The third-stage time shows the device's current date as yyyy-MM-dd in the default time
        // zone, not a value from the server.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        tvAfterChangeTimeThree.setText(time);

        String changeDesc = data.changeDesc;
        afterRecYijianThree.setText(changeDesc);
    }

    /**
     * FullyGridLayoutManager with four vertical columns holds the photo picker; the adapter's add
     * cell triggers onAddPicClickListener.
     */
    private void initThreeRecy() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(RectificationAfterActivity.this, 4, GridLayoutManager.VERTICAL, false);
        changeImageRecyFour.setLayoutManager(manager);
        imgAdapter = new GridImageAdapter(RectificationAfterActivity.this, onAddPicClickListener);
        imgAdapter.setList(selectList);
        imgAdapter.setSelectMax(maxSelectNum);
        changeImageRecyFour.setAdapter(imgAdapter);
    }

    /**
     * Only a RESULT_OK answer to request 520 is handled; a cancelled picker leaves selectList and
     * imagePathes unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 520:
                    // 图片选择结果回调，取原图路径
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 返回结果包含之前已选的图片，需重新生成路径列表
                    imagePathes.clear();
                    for (LocalMedia image :
                            selectList) {
                        imagePathes.add(image.getPath());
                    }
                    // setList is needed because selectList now refers to a different list than the
                    // one the adapter held.
                    imgAdapter.setList(selectList);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * One text row per check item name, in server order, backed by commonAdapter2.
     */
    private void initCheckItemRecy(List<String> ciList) {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        noNeedRecy.setLayoutManager(manager);
        commonAdapter2 = new CommonAdapter<String>(this, ciList, R.layout.add_view) {
            @Override
            public void convert(ViewHolder holder, String s) {
                TextView addViewTv = holder.getView(R.id.add_view_tv);
                addViewTv.setText(s);
            }
        };
        noNeedRecy.setAdapter(commonAdapter2);
    }

    /**
     * Binds commonAdapter to the checkImagesList field in a four-column grid; loading and preview
     * work as in the other image grids.
     */
    private void initCheckImageRecy(List cImagesList) {
        befImageRecyOne.setLayoutManager(new GridLayoutManager(this, 4));

        commonAdapter = new CommonAdapter<String>(this, checkImagesList, R.layout.signimage) {
            @Override
            public void convert(ViewHolder holder, String s) {
                s = s.substring(1);
                ImageView signImage = holder.getView(R.id.signImage);
                Glide.with(RectificationAfterActivity.this)
                        .load("https://app-server.example/" + s)
                        .into(signImage);
                String finalTestBean = "https://app-server.example/" + s;
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 预览大图
                        Intent intent = new Intent(RectificationAfterActivity.this, PreviewPicturesActivity.class);
                        intent.putExtra("img", finalTestBean);
                        startActivity(intent);
                    }
                });


            }
        };
        befImageRecyOne.setAdapter(commonAdapter);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_rectification_after;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bef_recti_commit:
                // Both text fields are trimmed and may be empty; only the photo selection is
                // required before submitting.
                String signPerson = edSignPerson.getEditableText().toString().trim();
                String changeContext = edBefChangeContextFour.getEditableText().toString().trim();
                // imagePathes is filled only by onActivityResult, so the check passes only after
                // at least one photo has been picked.
                if (imagePathes.size() == 0) {
                    ToastUtils.show(RectificationAfterActivity.this, "请选择已整改的照片");
                    return;
                }

                commitData(signPerson, changeContext);
                break;
        }
    }

    private void commitData(String changePerson, String changeContext) {
        upLoadImage(changePerson, changeContext);
    }

    /**
     * Clears the collected server names and starts one upload per picked path at once; the
     * callbacks, not this loop, decide when to submit.
     */
    private void upLoadImage(String changePerson, String changeContext) {
        //批量提交图片
        serverImagePathes.clear();
        for (int i = 0; i < imagePathes.size(); i++) {
            String filePath = imagePathes.get(i);
            submitImage(filePath, changePerson, changeContext);
        }
    }

    /**
     * Sends the file as a multipart "file" parameter with the token; each success adds one server
     * name to the shared list.
     */
    private void submitImage(String imgagePath, String changePerson, String changeContext) {
        // 上传图片文件，全部上传完成后提交整改数据
        File file = new File(imgagePath);
        OkGo.<String>post("https://app-server.example/common/file/upload")
                .tag(RectificationAfterActivity.this)
                .params("file", file)
                .params("a_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            switch (code) {
                                case 0:
                                    // Names are added in the order responses arrive, which may
                                    // differ from the pick order. When the count reaches the
                                    // number of picked paths, for example the third success of
                                    // three, submitData runs once; a failed or non-zero response
                                    // adds nothing, so submitData is not reached.
                                    serverImagePathes.add(jsonObject.getString("fileName"));
                                    if (serverImagePathes.size() == imagePathes.size()) {
                                        submitData(serverImagePathes, changePerson, changeContext);
                                    }

                                    break;
                                // -1 shows the server message, opens LoginActivity and closes this
                                // screen.
                                case -1:
                                    ToastUtils.show(RectificationAfterActivity.this, jsonObject.getString("msg"));
                                    startActivity(new Intent(RectificationAfterActivity.this, LoginActivity.class));
                                    finish();
                                    break;
                                default:
                                    ToastUtils.show(RectificationAfterActivity.this, "服务器异常");
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(RectificationAfterActivity.this, "服务器返回数据格式异常");
                        }
                    }

                    // Network failure shows a toast only; the count of collected names stays
                    // short.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show(RectificationAfterActivity.this, "对不起 网络异常!");
                    }
                });
    }

    /**
     * Alternative upload that sends the file as Base64 text instead of multipart, with the same
     * counting and submit trigger as submitImage.
     */
    private void uploadImag(String filePath, String changePerson, String changeContext) {
        // 以 Base64 方式上传图片
        int i = filePath.lastIndexOf("/");
        // The name is the text after the last '/'; "/sdcard/DCIM/a.jpg" gives "a.jpg". With no
        // '/', lastIndexOf returns -1 and the whole path is used.
        String fileName = filePath.substring(i + 1, filePath.length());
        String base64Data = "";
        try {
            // If encoding throws, base64Data stays "" and the request is still sent.
            base64Data = Base64Utils.encodeBase64File(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkGo.<String>post("https://app-server.example/common/file/appUploadBase64")
                .tag(RectificationAfterActivity.this)
                .params("token", token)
                .params("fileName", fileName)
                .params("base64Data", base64Data)
                .params("type", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body());
                        Gson gson = new Gson();
                        JsonModel6 jsonModel6 = gson.fromJson(response.body(), JsonModel6.class);
                        if (jsonModel6.code == 0) {
                            serverImagePathes.add(jsonModel6.fileName);
                            if (serverImagePathes.size() == imagePathes.size()) {
                                submitData(serverImagePathes, changePerson, changeContext);
                            }
                        } else if (jsonModel6.code == -1) {
                            ToastUtils.show(RectificationAfterActivity.this, jsonModel6.msg);
                            // Unlike the other -1 branches, this one opens LoginActivity without
                            // calling finish, so this screen stays on the back stack.
                            startActivity(new Intent(RectificationAfterActivity.this, LoginActivity.class));
                        } else {
                            ToastUtils.show(RectificationAfterActivity.this, jsonModel6.msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.show(RectificationAfterActivity.this, "对不起 网络异常!");
                    }
                });
    }

    /**
     * Posts the record update with the signer, the note and the joined server image names; success
     * moves on to AuditingActivity for the same record.
     */
    private void submitData(List<String> imgList, String changePerson,
                            String changeContext) {
        // 图片路径以 ", " 连接后提交
        String images = "";
        if (imgList.size() != 0) {
            // List.toString gives "[a, b]", and stripping the brackets leaves "a, b", so names are
            // joined by comma and space; an empty list leaves images as "".
            images = imgList.toString().substring(1, imgList.toString().length() - 1);
        }
        OkGo.<String>post("https://app-server.example/inspect/update")
                .tag(RectificationAfterActivity.this)
                .params("a_token", token)
                .params("id", recordId)
                .params("changedUserName", changePerson)
                .params("changedImages", images)
                .params("changedNote", changeContext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            switch (code) {
                                // On success the server message is shown, AuditingActivity
                                // receives recordId as "id", and this screen closes so back does
                                // not return to it.
                                case 0:
                                    ToastUtils.show(RectificationAfterActivity.this, msg);
                                    Intent intent = new Intent(RectificationAfterActivity.this, AuditingActivity.class);
                                    intent.putExtra("id", recordId);
                                    startActivity(intent);
                                    finish();
                                    break;
                                // -1 shows the message, opens LoginActivity and closes this
                                // screen.
                                case -1:
                                    ToastUtils.show(RectificationAfterActivity.this, msg);
                                    startActivity(new Intent(RectificationAfterActivity.this, LoginActivity.class));
                                    finish();
                                    break;
                                default:
                                    ToastUtils.show(RectificationAfterActivity.this, msg);
                                    break;
                            }
                        } catch (Exception e) {
                            ToastUtils.show(RectificationAfterActivity.this, "服务器返回数据格式异常");
                        }
                    }

                    // A failed request only shows a toast; the uploaded files stay on the server,
                    // and pressing commit again clears the names and uploads every photo again.
                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.show(RectificationAfterActivity.this, "对不起 网络异常!");
                    }
                });

    }


}
