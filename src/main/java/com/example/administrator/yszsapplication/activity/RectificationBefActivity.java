/*
 * Shows an inspection record that is waiting for rectification and sends the rectification result
 * back. init() binds views, then initView() reads the record id from the "checkItem" intent extra
 * and the token from shared preferences, and attaches adapters to the shared lists checkItemList
 * and checkImagesList. initDate() then fetches the record, fills those lists in place and writes
 * the header text. Tapping the commit button copies the picked photo paths into imagePathes and
 * uploads each file separately; each successful upload adds the server's file name to
 * serverImagePathes. Once both lists are the same size, submitData() posts the names and the note
 * to update the record, while the photo picker returns through onActivityResult with request code
 * 520, replacing selectList.
 */
package com.example.administrator.yszsapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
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

public class RectificationBefActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.no_need_check_person)
    TextView noNeedCheckPerson;
    @BindView(R.id.no_need_check_org)
    TextView noNeedCheckOrg;
    @BindView(R.id.no_need_check_time)
    TextView noNeedCheckTime;
    @BindView(R.id.no_need_recy)
    RecyclerView noNeedRecy;
    @BindView(R.id.bef_rec_yijian)
    TextView befRecYijian;
    @BindView(R.id.bef_image_recy)
    RecyclerView befImageRecy;
    @BindView(R.id.tv_bef_change_time)
    TextView tvBefChangeTime;
    @BindView(R.id.ed_bef_change_context)
    EditText edBefChangeContext;
    @BindView(R.id.change_image_recy)
    RecyclerView changeImageRecy;

    @BindView(R.id.btn_bef_recti_commit)
    Button btnBefRectiCommit;

    /**
     * Upper bound handed to both the picker and the photo grid adapter, so both agree on nine
     * photos at most.
     */
    private int maxSelectNum = 9;
    /**
     * Current picks; passed back to the picker as preselected media, and swapped for a new list
     * object each time a pick result arrives.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file paths snapshotted at commit time; its size is the number of uploads that must
     * succeed before submitData runs.
     */
    private List<String> imagePathes = new ArrayList<>();
    /**
     * Server file names in the order upload responses arrive, which need not match the selection
     * order.
     */
    private List<String> serverImagePathes = new ArrayList<>();
    /**
     * Same list object that commonAdapter displays, so it must be mutated in place and never
     * reassigned.
     */
    List<String> checkImagesList = new ArrayList<>();
    /**
     * Same list object that commonAdapter2 displays; the split pieces of nCodeName are appended
     * here.
     */
    List<String> checkItemList = new ArrayList<>();
    /**
     * Record id taken from the intent extra; sent with the detail and update requests and
     * forwarded to AuditingActivity.
     */
    String recordId;
    /**
     * Read from preferences with an empty-string default, so a missing token is still sent as a
     * parameter.
     */
    String token;
    CommonAdapter commonAdapter;
    CommonAdapter commonAdapter2;

    @Override
    protected int getConentView() {
        return R.layout.activity_rectification_bef;
    }

    /**
     * Starts at 0, so the first commit always clears the 8-second throttle.
     */
    private long lastClickTime = 0;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before initView() configures the RecyclerViews.
        ButterKnife.bind(this);
        setTitle("待整改","#000000", R.color.white);
        setTitleBack(true);
        initView();
        // Runs after initView() because its callback relies on recordId, token and both adapters
        // set there.
        initDate();
        initListener();
    }

    private void initListener() {
        btnBefRectiCommit.setOnClickListener(this);
    }

    private void initDate(){
        OkGo.<String>get("https://api.example/inspect/webSee").tag(this).params("a_token",token).params("id",
                recordId).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body()+"");
                        JsonModel1 jsonModel1 = new Gson().fromJson(response.body(), JsonModel1.class);
                        // Any non-zero code only shows a toast and leaves both lists empty.
                        if (jsonModel1.code == 0){
                            JsonModel1.CheckItemInfo checkItemInfo = jsonModel1.data;
                            String nCodeName2 = checkItemInfo.nCodeName;
                            // Every piece becomes a row, empty ones included, though String.split
                            // drops trailing empties: "A,,B," gives "A", "", "B".
                            String[] split = nCodeName2.split(",");
                            for (int i = 0; i < split.length; i++) {
                                checkItemList.add(split[i]);
                            }
                            String checkImages2 = checkItemInfo.checkImages;
                            // Empty pieces are skipped because convert() calls substring(1), which
                            // would throw on an empty string; an empty checkImages therefore
                            // yields no images.
                            String[] split1 = checkImages2.split(",");
                            for (int i = 0; i < split1.length; i++) {
                                if (!split1[i].isEmpty()) {
                                    checkImagesList.add(split1[i]);
                                }
                            }
                            // The lists were filled in place, so notifying the existing adapters
                            // is enough to show the new rows.
                            commonAdapter.notifyDataSetChanged();
                            commonAdapter2.notifyDataSetChanged();
                            initView(checkItemInfo);
                        }else {
                            ToastUtils.show(RectificationBefActivity.this, "获取数据失败");
                        }
                    }
                });
    }

    /**
     * Shows the record's check images four per row, reading checkImagesList directly; tapping one
     * opens PreviewPicturesActivity with its full address.
     */
    private void initCheckImageRecy(List<String> checkItemList) {
        befImageRecy.setLayoutManager(new GridLayoutManager(this,4));
        commonAdapter = new CommonAdapter<String>(this, checkImagesList, R.layout.signimage) {
            @Override
            public void convert(final ViewHolder holder, final String s) {
                // Drops the first character of the stored path before appending it to the host
                // prefix, so "/up/a.jpg" is loaded as prefix + "up/a.jpg".
                String s1 = s.substring(1);
                Glide.with(RectificationBefActivity.this).load("https://api.example/"+s1).into((ImageView) holder.itemView.findViewById(R.id.signImage));
                // Final copy so the click listener created for this row can capture the address.
                final String finalTestBean = "https://api.example/"+s1;
                holder.setOnClickListener(R.id.signImage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RectificationBefActivity.this,PreviewPicturesActivity.class);
                        intent.putExtra("img",finalTestBean);
                        startActivity(intent);
                    }
                });
            }

        };
        befImageRecy.setAdapter(commonAdapter);
    }

    /**
     * Fills the header labels from the fetched record; a null field leaves its label empty.
     */
    private void initView(JsonModel1.CheckItemInfo checkItemInfo) {
        noNeedCheckPerson.setText(checkItemInfo.addUserName);
        noNeedCheckOrg.setText(checkItemInfo.inspectOrgName);
        noNeedCheckTime.setText(checkItemInfo.checkTime);
        String changeRemark = checkItemInfo.changeRemark;
        befRecYijian.setText(changeRemark);
        String changeTime = checkItemInfo.changeTime;
        tvBefChangeTime.setText(changeTime);
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);
    }

    /**
     * The "checkItem" extra is expected to hold a JSON CheckItem; only its id is used here.
     */
    private void initView() {
        String checkItem = getIntent().getStringExtra("checkItem");
        JsonModel2.CheckItem checkItem1 = new Gson().fromJson(checkItem, JsonModel2.CheckItem
                .class);
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");
        recordId = checkItem1.id;
        // Adapters are created here, before initDate() starts, so the network callback always
        // finds them attached.
        initThreeRecy();
        initCheckItemRecy(checkItemList);
        initCheckImageRecy(checkImagesList);
    }

    /**
     * The list passed in is the checkItemList field itself, so rows appear as initDate() appends
     * to it.
     */
    private void initCheckItemRecy(List<String> checkItemList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        noNeedRecy.setLayoutManager(linearLayoutManager);
        // Adds a vertical divider between item rows.
        noNeedRecy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration
                .VERTICAL));
        commonAdapter2 = new CommonAdapter<String>(this,checkItemList,R.layout.add_view) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.add_view_tv,s);
            }
        };
        noNeedRecy.setAdapter(commonAdapter2);
    }

    /**
     * Grid for the photos the user picks, four per row, backed by selectList and capped at
     * maxSelectNum.
     */
    private void initThreeRecy() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(RectificationBefActivity
                .this, 4, GridLayoutManager.VERTICAL, false);
        changeImageRecy.setLayoutManager(manager);
        imgAdapter = new GridImageAdapter(RectificationBefActivity.this, onAddPicClickListener);
        imgAdapter.setList(selectList);
        imgAdapter.setSelectMax(maxSelectNum);
        changeImageRecy.setAdapter(imgAdapter);
    }
    private GridImageAdapter imgAdapter;
    /**
     * Opens the gallery for images with the camera entry shown, no cropping or compression, the
     * current picks preselected, and the result keyed by request code 520.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(RectificationBefActivity.this)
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
        // Cancelled or failed picks fall through and keep the previous selection.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 520:
                    // The picker returns a new list, so the adapter is pointed at it again before
                    // refreshing.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imgAdapter.setList(selectList);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the commit button is registered with this listener.
        switch (v.getId()){
            case R.id.btn_bef_recti_commit:
                long l = System.currentTimeMillis();
                // Ignores taps within 8000 ms of the last accepted commit: if a commit was
                // accepted at 10000, a tap at 15000 is dropped (5000 < 8000) and one at 18000
                // proceeds.
                if (l - lastClickTime < 8000) {
                    return;
                }
                String s = edBefChangeContext.getEditableText().toString().trim();
                // At least one photo is required, while the note may be empty; this check runs
                // before lastClickTime is set, so a rejected tap does not start the throttle
                // window.
                if (selectList.size() == 0){
                    ToastUtils.show(this,"请选择已整改的照片");
                    return;
                }
                lastClickTime = l;
                // Both lists are reset so names left from an earlier attempt cannot make the size
                // check in submitImage fire early.
                imagePathes.clear();
                serverImagePathes.clear();
                for (LocalMedia localMedia : selectList) {
                    String path = localMedia.getPath();
                    imagePathes.add(path);
                }
                commitData(s);
                break;
        }
    }

    /**
     * Entry point for a commit; the note is carried through each upload callback to submitData.
     */
    private void commitData(String context) {
        upLoadImage(context);
    }

    /**
     * Starts one upload per path without waiting; responses finish in any order, and the last
     * successful one triggers submitData.
     */
    private void upLoadImage(String context) {
        for (int i = 0; i < imagePathes.size(); i++) {
            submitImage(imagePathes.get(i),context);
        }
    }

    private void uploadImag(String changePath,String changeContext){
        //获取文件名称
        String fileName = changePath.substring(changePath.lastIndexOf("/") + 1, changePath.length());
        String base64Data = "";
        try {
            base64Data = Base64Utils.encodeBase64File(changePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.example/common/file/appUploadBase64")
                .tag(this)
                .params("a_token",token)
                .params("fileName",fileName)
                .params("base64Data",base64Data)
                .params("type","1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println(response.body()+"");
                        JsonModel6 jsonModel6 = new Gson().fromJson(response.body(), JsonModel6.class);
                        if (jsonModel6.code==0){
                            String fileName = jsonModel6.fileName;
                            serverImagePathes.add(fileName);
                            if (serverImagePathes.size()==imagePathes.size()){
                                submitData(serverImagePathes,changeContext);
                            }
                        }else if (jsonModel6.code == 500){
                            String msg = jsonModel6.msg;
                            ToastUtils.show(RectificationBefActivity.this,msg);
                            startActivity(new Intent(RectificationBefActivity.this, LoginActivity
                                    .class));
                        }else {
                            String msg = jsonModel6.msg;
                            ToastUtils.show(RectificationBefActivity.this,msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.show(RectificationBefActivity.this, "对不起 网络异常!");
                    }
                });
    }

    /**
     * Uploads one file as a multipart form field together with the token.
     */
    private void submitImage(String changePath,String changeContext){
        File file = new File(changePath);
        OkGo.<String>post("https://api.example/common/file/upload").tag(this).params("file",file).
                params("a_token",token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println(response.body()+"");
                try {
                    // getString and getInt throw when a key is missing, so a response lacking
                    // fileName, msg or code lands in the catch and shows the format-error toast.
                    JSONObject jsonObject = new JSONObject(response.body());
                    String fileName = jsonObject.getString("fileName");
                    String msg  = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    switch (code){
                        // Code -1 sends the user to LoginActivity and closes this screen.
                        case -1:
                            ToastUtils.show(RectificationBefActivity.this,msg);
                            startActivity(new Intent(RectificationBefActivity.this, LoginActivity
                                    .class));
                            finish();
                            break;
                        case 0:
                            serverImagePathes.add(fileName);
                            // With three photos, the third successful response makes both sizes 3
                            // and sends the update; if any upload fails, the sizes never match and
                            // nothing is sent until the user commits again.
                            if (serverImagePathes.size()==imagePathes.size()){
                                submitData(serverImagePathes,changeContext);
                            }
                            break;
                        default:
                            ToastUtils.show(RectificationBefActivity.this,msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(RectificationBefActivity.this,"服务器返回数据格式异常");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(RectificationBefActivity.this, "对不起 网络异常!");
            }
        });
    }

    /**
     * Joins the file names by trimming the brackets from List.toString(): ["a.jpg", "b.jpg"]
     * becomes "a.jpg, b.jpg", with a space after each comma.
     */
    private void submitData(List<String> serverImagePathes,String changeContext){
        String substring = "";
        if (serverImagePathes.size() != 0){
            String s = serverImagePathes.toString();
            substring = s.substring(1, s.length() - 1);
        }
        // Sends the record id, joined image names and note as form parameters.
        OkGo.<String>post("https://api.example/inspect/update").tag(this)
                .params("a_token",token)
                .params("id",recordId)
                .params("changedImages",substring)
                .params("changedNote",changeContext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsing sits inside the try, so a body Gson cannot map is reported with
                        // the format-error toast instead of ending the callback with an exception.
                        try {
                            JsonModel6 jsonModel6 = new Gson().fromJson(response.body(),
                                    JsonModel6.class);
                            // On success the toast shows the server message, then AuditingActivity
                            // opens with the record id and this screen finishes.
                            if (jsonModel6.code == 0){
                                String msg = jsonModel6.msg;
                                ToastUtils.show(RectificationBefActivity.this,msg);
                                Intent intent = new Intent(RectificationBefActivity.this, AuditingActivity.class);
                                intent.putExtra("id",recordId);
                                startActivity(intent);
                                finish();
                            }else if (jsonModel6.code == 500 ){
                                String msg = jsonModel6.msg;
                                ToastUtils.show(RectificationBefActivity.this,msg);
                                startActivity(new Intent(RectificationBefActivity.this,LoginActivity.class));
                                finish();
                            }else {
                                String msg = jsonModel6.msg;
                                ToastUtils.show(RectificationBefActivity.this,msg);
                            }
                        }catch (Exception e){
                            ToastUtils.show(RectificationBefActivity.this,"服务器返回数据格式异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.show(RectificationBefActivity.this, "对不起 网络异常!");
                    }
                });
    }
}
