/*
 * Lets the user pick a foreign country as a work location. init binds the views, builds the
 * adapter over addressdata, fills addressdata from the bundled address.json asset and then sets
 * the click listener. This order means the adapter exists before the data and is refreshed
 * afterwards. A tap returns the chosen country in the province fields of the launching intent,
 * with city and area zeroed, under result code 2.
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
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.google.gson.Gson;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/*
* 海外工作地点
* */
public class OverseasAddressActivity extends TopBarBaseActivity {
    @BindView(R.id.lv_address_list)
    ListView lvAddressList;
    /**
     * Countries shown in the list. initDate fills it once, and both the adapter and the click
     * handler read it by position.
     */
    private List<AddressBean.DataBean> addressdata =new ArrayList<>();
    private CommonAdapter commonAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("请选择地址", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        lvAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the launching intent as the result. Country values go under the rovince
                // keys, while city and area get 0 or an empty string, so the caller receives a
                // full set of keys with only the top level filled in.
                Intent intent = getIntent();
                intent.putExtra("rovinceCode", addressdata.get(position).getCode());
                intent.putExtra("rovinceLevel", addressdata.get(position).getLevel());
                intent.putExtra("rovinceNames", addressdata.get(position).getNames());
                intent.putExtra("cityCode", 0);
                intent.putExtra("cityLevel", 0);
                intent.putExtra("cityNames", "");
                intent.putExtra("areaCode", 0);
                intent.putExtra("areaNames", "");
                intent.putExtra("areaLevel", 0);
                setResult(2,intent);
                finish();
            }
        });
    }

    private void initDate() {
        StringBuilder builder = new StringBuilder();
        InputStream in = null;
        try {
            in = getResources().getAssets().open("address.json");
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = null;
            while((line = reader.readLine())!=null){
                builder.append(line);
            }
            reader.close();
            inputStreamReader.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = builder.toString();
        Log.d("json",json);
        Gson gson = new Gson();
        AddressBean addressBean = gson.fromJson(json,AddressBean.class);
        List<AddressBean.DataBean> data = addressBean.getData();
        for (int i = 0;i<data.size();i++){
            // Keeps entries at level -1 except the one named 中国, copying only name, code and level
            // into new beans.
            if (data.get(i).getLevel()==-1){
                //筛选出国家
                if (!data.get(i).getNames().equals("中国")){
                    String names = data.get(i).getNames();//国家名称
                    String code = data.get(i).getCode();//国家名称对应的代码
                    Log.e("names",names);
                    AddressBean.DataBean dataBean = new AddressBean.DataBean();
                    dataBean.setNames(names);
                    dataBean.setCode(code);
                    dataBean.setLevel(data.get(i).getLevel());
                    addressdata.add(dataBean);
                }
            }
        }
        // Needed because initView attached the adapter before addressdata held any rows.
        commonAdapter.notifyDataSetChanged();

    }

    private void initView() {
        commonAdapter = new CommonAdapter(this,addressdata,R.layout.item_address) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                // Reads the row from addressdata by position; item is the same entry.
                holder.setText(R.id.tv_item_quyu,addressdata.get(position).getNames());
            }
        };
        lvAddressList.setAdapter(commonAdapter);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_overseas_address;
    }
}
