/*
 * Lets the user enter a vehicle's plate, capacity, owner and driver, pick a brand and a model from
 * server-supplied code lists, and post the record. init reads the stored token and org id first,
 * then requests the brand list and a first model list. Each JSON reply fills a bean list whose
 * index 0 is a "please select" placeholder, and that list's names feed a spinner. Picking a brand
 * reloads the model list with that brand's code number as the parent code, and the chosen code
 * numbers are kept for the final post. A reply code of 500 sends the user to the login screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.CarbrandBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddVehicleActivity extends TopBarBaseBackActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.spinner_carbrand)
    NiceSpinner spinnerCarbrand;
    @BindView(R.id.spinner_carkinds)
    NiceSpinner spinnerCarkinds;
    @BindView(R.id.ed_car_number)
    EditText edCarNumber;
    @BindView(R.id.ed_carcapacity)
    EditText edCarcapacity;
    @BindView(R.id.ed_ower_name)
    EditText edOwerName;
    @BindView(R.id.ed_driver_name)
    EditText edDriverName;
    @BindView(R.id.ed_driver_tel)
    EditText edDriverTel;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * Read from shared preferences in initView and sent as a_token with every request. It is an
     * empty string when nothing is stored.
     */
    private String token;
    private String id;
    /**
     * Code numbers of the current spinner choices, set only in onItemSelected. They stay null
     * until a selection event arrives and are posted as they are.
     */
    private String carBrand;
    private String carKinds;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("添加车辆", "#FFFFFF", R.color.lan);
        setTitleBack(true);
        // initView must run before initDate, because the requests built there read token when they
        // are created.
        initView();
        initDate();
        initListenIn();
    }

    /**
     * Each list runs parallel to its spinner: spinner position n is element n here, and the
     * placeholder is at 0.
     */
    ArrayList<CarbrandBean> arrayListCarbrand = new ArrayList<>();
    ArrayList<CarbrandBean> arrayListsetCarkinds = new ArrayList<>();

    private void initDate() {
        initCarbrand();
        // "11" matches the id given to the brand placeholder, so the first model list uses the
        // same parent code as that placeholder.
        iniCarkinds("11");
    }

    private void iniCarkinds(String kind) {
        // The list is emptied before the request, so the reply rebuilds the model list rather than
        // adding to the previous brand's models.
        arrayListsetCarkinds.clear();
        // Both lists come from the same endpoint. dataType selects the list, and codePid narrows
        // the models to one parent code.
        OkGo.<String>get("https://api.vehicle.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "carkinds")
                .params("codePid",kind)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("车辆车型", "body" + response.body());
                        setCarkinds(response.body());

                    }
                });
    }

    private void initCarbrand() {
        OkGo.<String>get("https://api.vehicle.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "carbrand")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("车辆品牌", "body" + response.body());
                        setCommodityClassification(response.body());
                    }
                });

    }

    /**
     * Parses the brand reply. On code 0 it appends a placeholder and one bean per data entry to
     * arrayListCarbrand, gives the names to the spinner and registers this activity as its
     * listener. For example, a reply with two brands gives a three-item spinner with the
     * placeholder at position 0. Code 500 shows msg, opens login and closes this screen. Any other
     * code does nothing.
     */
    public void setCommodityClassification(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // get returns Object, so these casts need msg to be a JSON string and code an integer.
            // A missing key throws JSONException, which is caught below.
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONArray data = jsonObject.getJSONArray("data");
                    CarbrandBean carbrandBean = new CarbrandBean();
                    carbrandBean.setCodeName("请选择");
                    carbrandBean.setId("11");
                    arrayListCarbrand.add(carbrandBean);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject data1 = data.getJSONObject(i);
                        // optString and optInt give "" or 0 for absent keys, so a partial entry
                        // still produces a bean.
                        String addUserId = data1.optString("addUserId");
                        String addUserName = data1.optString("addUserName");
                        String codeName = data1.optString("codeName");
                        String codeNumber = data1.optString("codeNumber");
                        String typeId = data1.optString("id");
                        String remark = data1.optString("remark");
                        int isDel = data1.optInt("isDel");

                        CarbrandBean bean = new CarbrandBean();
                        bean.setAddUserId(addUserId);
                        bean.setAddUserName(addUserName);
                        bean.setCodeName(codeName);
                        bean.setCodeNumber(codeNumber);
                        bean.setId(typeId);
                        bean.setRemark(remark);
                        bean.setIsDel(isDel);
                        arrayListCarbrand.add(bean);
                    }
                    List<String> datasetC = new ArrayList<>();
                    for (int i = 0; i < arrayListCarbrand.size(); i++) {
                        datasetC.add(arrayListCarbrand.get(i).getCodeName());
                    }
                    spinnerCarbrand.attachDataSource(datasetC);
                    // Both spinners share this listener, and onItemSelected tells them apart by
                    // view id.
                    spinnerCarbrand.setOnItemSelectedListener(this);
                    break;
                case 500:
                    Toast.makeText(AddVehicleActivity.this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(AddVehicleActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the model reply the same way as the brand reply, into arrayListsetCarkinds. This
     * placeholder gets an empty id.
     */
    public void setCarkinds(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONArray data = jsonObject.getJSONArray("data");
                    CarbrandBean carbrandBean = new CarbrandBean();
                    carbrandBean.setCodeName("请选择");
                    carbrandBean.setId("");
                    arrayListsetCarkinds.add(carbrandBean);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject data1 = data.getJSONObject(i);
                        String addUserId = data1.optString("addUserId");
                        String addUserName = data1.optString("addUserName");
                        String codeName = data1.optString("codeName");
                        String codeNumber = data1.optString("codeNumber");
                        String typeId = data1.optString("id");
                        String remark = data1.optString("remark");
                        int isDel = data1.optInt("isDel");
                        CarbrandBean bean = new CarbrandBean();
                        bean.setAddUserId(addUserId);
                        bean.setAddUserName(addUserName);
                        bean.setCodeName(codeName);
                        bean.setCodeNumber(codeNumber);
                        bean.setId(typeId);
                        bean.setRemark(remark);
                        bean.setIsDel(isDel);
                        arrayListsetCarkinds.add(bean);
                    }
                    List<String> datasetB = new ArrayList<>();
                    for (int i = 0; i < arrayListsetCarkinds.size(); i++) {
                        datasetB.add(arrayListsetCarkinds.get(i).getCodeName());
                    }
                    spinnerCarkinds.attachDataSource(datasetB);
                    spinnerCarkinds.setOnItemSelectedListener(this);
                    break;
                case 500:
                    Toast.makeText(AddVehicleActivity.this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(AddVehicleActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initListenIn() {

    }

    private void initView() {
        // Both values use an empty default, so without a stored login they are "" rather than
        // null.
        token = ((String) SharedPreferencesUtils.getParam(this, "TOKEN", ""));
        id = ((String) SharedPreferencesUtils.getParam(this, "id", ""));
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_add_vehicle;
    }

    /**
     * Checks the form in a fixed order and stops at the first empty or invalid field with a toast.
     * Capacity is not checked and may be sent empty. If every check passes, it disables the
     * button, posts the vehicle and re-enables the button when a reply arrives. The View parameter
     * is not used.
     */
    public void commodityNextStep(View view) {
        String carNumber = edCarNumber.getText().toString().trim();
        String carcapacity = edCarcapacity.getText().toString().trim();
        String owerName = edOwerName.getText().toString().trim();
        String driverName = edDriverName.getText().toString().trim();
        String driverTel = edDriverTel.getText().toString().trim();
        Log.e("carBrand", "carBrand" + carBrand);
        Log.e("carKinds", "carKinds" + carKinds);
        if (("").equals(carNumber)) {
            Toast.makeText(AddVehicleActivity.this, "请输入车牌", Toast.LENGTH_SHORT).show();
            return;
        } else if (("").equals(owerName)) {
            Toast.makeText(AddVehicleActivity.this, "请输入车主", Toast.LENGTH_SHORT).show();
            return;
        } else if (("").equals(driverName)) {
            Toast.makeText(AddVehicleActivity.this, "请输入驾驶人", Toast.LENGTH_SHORT).show();
            return;
        } else if (("").equals(driverTel)) {
            Toast.makeText(AddVehicleActivity.this, "请输入驾驶人电话", Toast.LENGTH_SHORT).show();
            return;
        } else if (!StringUtils.isPhone(driverTel)) {
            ToastUtils.show(AddVehicleActivity.this, "请输入正确的手机号！");
            return;
        } else if (("").equals(spinnerCarbrand.getText().toString().trim())) {
            Toast.makeText(AddVehicleActivity.this, "请选择车牌", Toast.LENGTH_SHORT).show();
            return;
        } else if (("").equals(spinnerCarkinds.getText().toString().trim())) {
            Toast.makeText(AddVehicleActivity.this, "请选择车型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button and switching its background blocks repeat taps while the post is
        // pending.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        OkGo.<String>post("https://api.vehicle.example/car/addCars")
                .params("a_token", token)
                .params("orgId", id)

                .params("carNumber", carNumber)
                .params("carBrand", carBrand)
                .params("carKinds", carKinds)
                .params("carCode", "")
                .params("carType", "")
                .params("owerName", owerName)
                .params("owerTel", "")
                .params("driverName", driverName)
                .params("driverTel", driverTel)
                .params("carCapacity", carcapacity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("添加车辆", "body" + response.body());
                        setDate(response.body());
                        // setDate may already have finished the activity, but the button is
                        // restored after it in every case.
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                    }
                });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The view id shows which bean list the position indexes.
        switch (adapterView.getId()) {
            case R.id.spinner_carbrand:
                // Position 0 is the placeholder, so selecting it stores the placeholder's code
                // number. Picking position 2 stores the second server brand's code number and
                // reloads the models under it.
                carBrand = arrayListCarbrand.get(position).getCodeNumber();
                iniCarkinds(carBrand);
                break;
            case R.id.spinner_carkinds:
                carKinds = arrayListsetCarkinds.get(position).getCodeNumber();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Handles the add reply. Code 0 shows msg and closes the screen. Codes 500 and -1 show msg,
     * open login and close. Code 1 shows msg and keeps the form open for editing. Other codes do
     * nothing.
     */
    public void setDate(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 500:
                    ToastUtils.show(AddVehicleActivity.this, msg);
                    startActivity(new Intent(AddVehicleActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    Toast.makeText(AddVehicleActivity.this, msg, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -1:
                    ToastUtils.show(AddVehicleActivity.this, msg);
                    startActivity(new Intent(AddVehicleActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(AddVehicleActivity.this, msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views once the base onCreate has returned. init binds them as well.
        ButterKnife.bind(this);
    }
}
