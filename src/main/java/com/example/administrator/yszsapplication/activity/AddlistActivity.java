/*
 * Lets the user pick an address in three taps (province, then city, then area) from a bundled
 * address.json asset, and returns the choice to the caller. init runs initView to parse the asset
 * into addressBean, then initDate to copy all entries into data and show the level-0 ones, then
 * wires the click listener; each step reads what the previous one filled. The list always shows
 * provinceData, which is cleared and refilled with the children of the tapped entry, while ineext
 * counts taps to tell which level was chosen. After the third tap, the codes, names and levels of
 * all three picks go back as extras with result code 2.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.AddressBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.AddressAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AddlistActivity extends TopBarBaseActivity {


    @BindView(R.id.lv_address_list)
    ListView lvAddressList;
    /**
     * Flat list of every parsed address entry, all levels mixed; filled once in initDate and only
     * read afterwards.
     */
    private List<AddressBean.DataBean> data = new ArrayList<>();
    /**
     * Entries currently on screen; the same list object serves every level and is cleared and
     * refilled on each tap.
     */
    private List<AddressBean.DataBean> provinceData = new ArrayList<>();
    @Override
    protected int getConentView() {
        return R.layout.activity_addlist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("请选择地址", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    /**
     * Each tap bumps ineext, so the first, second and third taps take the province, city and area
     * branches in turn; only one branch matches per tap.
     */
    private void initListenIn() {
        lvAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ineext++;
                // Parsed before provinceData is cleared, because the loops below compare child
                // codes with the tapped entry's number; a non-numeric code makes Integer.valueOf
                // throw NumberFormatException.
                Integer code=Integer.valueOf(provinceData.get(i).getCode());
                if (ineext==ONE){
                    provinceCode=provinceData.get(i).getCode();
                    provinceLevel=provinceData.get(i).getLevel();
                    provinceNames=provinceData.get(i).getNames();
                    // Cleared only after the tapped entry's fields are copied out, since i indexes
                    // into this same list.
                    provinceData.clear();
                    // cities of the chosen province lie within 10000 above its code
                    for (int j = 0; j < data.size(); j++) {
                        // Example: tapping province 110000 keeps level-1 entries with codes
                        // strictly between 110000 and 120000, such as 110100.
                        if ((data.get(j).getLevel()==ONE&& code<Integer.valueOf(data.get(j).getCode())&&code+10000>Integer.valueOf(data.get(j).getCode()))){
                            Log.e("code", data.get(j).getCode()+"");
                            AddressBean.DataBean dataBean1 = new AddressBean.DataBean();
                            String aa=data.get(j).getCode();
                            int bb=data.get(j).getLevel();
                            String cc=data.get(j).getNames();
                            dataBean1.setCode(aa);
                            dataBean1.setLevel(bb);
                            dataBean1.setNames(cc);
                            provinceData.add(dataBean1);
                        }
                    }
                    addressAdapter = new AddressAdapter(AddlistActivity.this, provinceData,ONE);
                    lvAddressList.setAdapter(addressAdapter);
                }
                if (ineext==TWO){
                    cityCode=provinceData.get(i).getCode();
                    cityLevel=provinceData.get(i).getLevel();
                    cityNames=provinceData.get(i).getNames();
                    provinceData.clear();
                    // areas of the chosen city lie within 99 above its code
                    for (int j = 0; j < data.size(); j++) {
                        // Example: tapping city 110100 keeps level-2 entries with codes 110101 to
                        // 110198; 110199 is left out because the upper bound is exclusive.
                        if ((data.get(j).getLevel()==TWO)&&(code< Integer.valueOf(data.get(j).getCode()))&&(code+99>Integer.valueOf(data.get(j).getCode()))){
                            Log.e("code", data.get(j).getCode()+"");
                            AddressBean.DataBean dataBean1 = new AddressBean.DataBean();
                            String aa=data.get(j).getCode();
                            int bb=data.get(j).getLevel();
                            String cc=data.get(j).getNames();
                            dataBean1.setCode(aa);
                            dataBean1.setLevel(bb);
                            dataBean1.setNames(cc);
                            provinceData.add(dataBean1);
                        }
                    }
                    addressAdapter = new AddressAdapter(AddlistActivity.this, provinceData,TWO);
                    lvAddressList.setAdapter(addressAdapter);
                }
                if (ineext==THREE){
                    String aa=provinceData.get(i).getCode();
                    int bb=provinceData.get(i).getLevel();
                    String cc=provinceData.get(i).getNames();
                    // The launching intent is reused as the result, so any extras it arrived with
                    // go back too; the caller must read these exact key strings.
                    Intent intent=getIntent();
                    intent.putExtra("rovinceCode",provinceCode);
                    intent.putExtra("rovinceLevel",provinceLevel);
                    intent.putExtra("rovinceNames",provinceNames);
                    intent.putExtra("cityCode",cityCode);
                    intent.putExtra("cityLevel",cityLevel);
                    intent.putExtra("cityNames",cityNames);
                    intent.putExtra("areaCode",aa);
                    intent.putExtra("areaNames",cc);
                    intent.putExtra("areaLevel",bb);
                    setResult(2,intent);
                    finish();
                }

            }
        });
    }

    /**
     * Needs addressBean from initView; copies every entry into data and keeps only level-0 entries
     * for the first screen.
     */
    private void initDate() {

        addressAdapter = new AddressAdapter(this, provinceData, ZERRO);
        lvAddressList.setAdapter(addressAdapter);
        data.addAll(addressBean.getData());
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getLevel()==0){

                // Copies are added, so clearing provinceData later leaves data untouched.
                AddressBean.DataBean dataBean = new AddressBean.DataBean();
                dataBean.setCode(data.get(i).getCode());
                dataBean.setLevel(data.get(i).getLevel());
                dataBean.setNames(data.get(i).getNames());
                provinceData.add(dataBean);
            }
        }
        addressAdapter.notifyDataSetChanged();
    }
    private AddressAdapter addressAdapter;
    /**
     * Joins the asset's lines into one string without line breaks, then parses it with Gson into
     * addressBean.
     */
    private void initView() {
        StringBuilder result = new StringBuilder();
        try {
            InputStream open = getResources().getAssets().open("address.json");
            InputStreamReader reader = new InputStreamReader(open);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String li;
            while ((li = bufferedReader.readLine()) != null) {
                result.append(li);
            }
            bufferedReader.close();
            reader.close();
            open.close();
        } catch (IOException e) {
            // On IOException the error is only printed and parsing goes on with whatever was read.
            e.printStackTrace();
        }
        String json = result.toString();
        Log.d("json", json);
        Gson gson = new Gson();
        addressBean = gson.fromJson(json, AddressBean.class);
    }
    private AddressBean addressBean;
    private static final int ZERRO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    /**
     * Tap counter, 0 before any tap; values 1 to 3 pick the branch of the click handler.
     */
    int ineext=ZERRO;
    /**
     * Province and city picks are kept here until the third tap returns them with the area.
     */
    private String provinceCode;
    private int provinceLevel;
    private String provinceNames;
    private String cityCode;
    private int cityLevel;
    private String cityNames;
}
