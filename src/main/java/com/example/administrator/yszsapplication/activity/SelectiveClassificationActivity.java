/*
 * Walks the user down a three-level goods category tree and returns the chosen path. Each level is
 * a list fetched from the server by parent code, starting with "0" for the top level. Tapping a
 * row at level 1 or 2 records its code and name and loads its children; a tap at level 3 records
 * the leaf and reveals the save button. coordinate tracks the level the user is on,
 * shownCoordinate tracks the level last loaded, and loading blocks taps while a request is open.
 * Save copies all six recorded values into the launching intent and returns it with result code 4.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.CommodityClassificationBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectiveClassificationActivity extends TopBarBaseActivity {
    @BindView(R.id.lv_selective_classification)
    ListView lvSelectiveClassification;
    @BindView(R.id.tv_add_classification)
    TextView tvAddClassification;
    @BindView(R.id.tv_preservation_classification)
    TextView tvPreservationClassification;

    private String token;
    private CommonAdapter commonAdapter;
    /**
     * The six input fields hold the code and name picked at each level. They start empty and are
     * overwritten, not cleared, when the user goes back, so a later save can carry values from an
     * earlier path.
     */
    String input_categoryId1 = "";
    String input_categoryId2 = "";
    String input_categoryId3 = "";
    String input_categoryId1Name = "";
    String input_categoryId2Name = "";
    String input_categoryId3Name = "";

    // current category level being shown (1 to 3)
    int coordinate = 1;
    // level of the list actually loaded, and whether a reload is in flight
    int shownCoordinate = 1;
    boolean loading = false;


    /**
     * Shared with the adapter: the parser clears and refills this same instance, and the click
     * handler indexes it by position.
     */
    List<CommodityClassificationBean> commodityClassificationBeans = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("商品分类", "#000000", R.color.white);
        setTitleBack(true);
        initView();

        initDate("0");

        initListenIn();
    }

    private void initListenIn() {
        commonAdapter = new CommonAdapter<CommodityClassificationBean>(this, commodityClassificationBeans, R.layout.item_selective_classification) {

            @Override
            public void convert(ViewHolder holder, CommodityClassificationBean commodityClassificationBean, int position) {
                holder.setText(R.id.tv_item_quyu, commodityClassificationBeans.get(position).getCodeName());
            }
        };
        lvSelectiveClassification.setAdapter(commonAdapter);

        lvSelectiveClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while a request is open, so coordinate cannot advance twice
                // before a level finishes loading.
                if (loading) {
                    return;
                }
                Log.e("coordinate", coordinate + "");
                switch (coordinate) {
                    case 1:
                        // coordinate is raised before the request so that onSuccess stamps
                        // shownCoordinate with the new level. The tapped row is still readable on
                        // the next lines because the list is replaced only when the reply arrives.
                        // Example: tapping root A at level 1 sets coordinate to 2 and requests the
                        // children of A's codeNumber; if that request fails, onError sets
                        // coordinate back to 1 and the roots stay on screen.
                        coordinate++;
                        initDate(commodityClassificationBeans.get(position).getCodeNumber());
                        input_categoryId1 = commodityClassificationBeans.get(position).getCodeNumber();
                        input_categoryId1Name = commodityClassificationBeans.get(position).getCodeName();
                        tvAddClassification.setText(input_categoryId1Name);

                        break;
                    case 2:
                        coordinate++;
                        initDate(commodityClassificationBeans.get(position).getCodeNumber());
                        input_categoryId2 = commodityClassificationBeans.get(position).getCodeNumber();
                        input_categoryId2Name = commodityClassificationBeans.get(position).getCodeName();
                        tvAddClassification.setText(input_categoryId1Name + "-" + input_categoryId2Name);

                        break;

                    case 3:
                        // Level 3 loads nothing further. A tap here only records the leaf, and a
                        // later tap at this level replaces it.
                        tvPreservationClassification.setVisibility(View.VISIBLE);
                        input_categoryId3 = commodityClassificationBeans.get(position).getCodeNumber();
                        input_categoryId3Name = commodityClassificationBeans.get(position).getCodeName();
                        tvAddClassification.setText(input_categoryId1Name + "-" + input_categoryId2Name + "-" + input_categoryId3Name);
                        break;
                }
            }
        });

        tvPreservationClassification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns the launching intent itself, with the selections added as extras, rather
                // than a new Intent.
                Intent resultIntent = getIntent();
                resultIntent.putExtra("input_categoryId1", input_categoryId1);
                resultIntent.putExtra("input_categoryId1Name", input_categoryId1Name);
                resultIntent.putExtra("input_categoryId2", input_categoryId2);
                resultIntent.putExtra("input_categoryId2Name", input_categoryId2Name);
                resultIntent.putExtra("input_categoryId3", input_categoryId3);
                resultIntent.putExtra("input_categoryId3Name", input_categoryId3Name);

                // Result code 4; the caller reads the six extras named above.
                setResult(4, resultIntent);

                finish();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home steps back one level before choosing what to load. Going back from level 3
                // reloads the children of input_categoryId1, and going back from level 2 reloads
                // the roots with "0". Going back from level 1 drops coordinate to 0, which closes
                // the screen.
                coordinate--;
                Log.e("coordinate", coordinate + "");
                if (coordinate == 3) {
                    tvPreservationClassification.setVisibility(View.VISIBLE);
                } else {
                    // The save button is hidden whenever the user steps back from level 3.
                    tvPreservationClassification.setVisibility(View.GONE);
                }
                switch (coordinate) {
                    case 1:
                        initDate("0");
                        tvAddClassification.setText(input_categoryId1Name);
                        break;
                    case 2:
                        initDate(input_categoryId1);
                        tvAddClassification.setText(input_categoryId1Name + "-" + input_categoryId2Name);
                        break;

                    case 3:
                        coordinate--;
                        initDate(input_categoryId2);
                        tvAddClassification.setText(input_categoryId1Name + "-" + input_categoryId2Name + "-" + input_categoryId3Name);
                        break;
                }
                // There is no list below the top level, so backing out of level 1 ends the
                // activity.
                if (coordinate == 0) {
                    finish();
                }
                break;
        }

        // Returning true consumes every menu item, not only home.
        return true;
    }

    private void initDate(String codePid) {
        // Set before the request and cleared in onFinish, which runs after either success or
        // error.
        loading = true;
        OkGo.<String>get("https://api.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "goodscategory")
                .params("codePid", codePid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("商品分类", "body" + response.body());
                        // Records which level this reply belongs to, so a later failed load can
                        // roll coordinate back to it.
                        shownCoordinate = coordinate;
                        setCommodityClassification(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the coordinate change made by the tap or back press whose load
                        // failed.
                        coordinate = shownCoordinate;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loading = false;
                    }
                });
    }


    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");

    }

    @Override
    protected int getConentView() {
        // Layout resource that the base class uses for this screen's content.
        return R.layout.activity_selective_classification;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views again after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    //设置商品分类
    public void setCommodityClassification(String string) {
        // The list is emptied and redrawn before parsing, so any non-zero code or a JSON error
        // leaves an empty list on screen.
        commodityClassificationBeans.clear();
        commonAdapter.notifyDataSetChanged();
        String msg;
        try {
            JSONObject jsonObject = new JSONObject(string);
            msg = (String) jsonObject.get("msg");
            // Code 0 fills the list. Code 500 shows msg, then opens login and closes this screen.
            // Any other code leaves the list empty with no message.
            int code = (int) jsonObject.get("code");

            switch (code) {
                case 0:
                    JSONArray dataJsonArry = jsonObject.getJSONArray("data");

                    for (int i = 0; i < dataJsonArry.length(); i++) {
                        JSONObject job = dataJsonArry.getJSONObject(i);
                        // optString returns "" for a missing key, so a row without codeName shows
                        // blank text, and tapping a row without codeNumber requests codePid "".
                        String codeName = job.optString("codeName");
                        String codeNumber = job.optString("codeNumber");
                        String id = job.optString("id");

                        CommodityClassificationBean commodityClassificationBean = new CommodityClassificationBean();
                        commodityClassificationBean.setCodeName(codeName);
                        commodityClassificationBean.setCodeNumber(codeNumber);
                        commodityClassificationBean.setId(id);

                        commodityClassificationBeans.add(commodityClassificationBean);
                    }

                    commonAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // Parse errors are only logged, and the list stays empty.
            e.printStackTrace();
        }
    }
}
