/*
 * Hosts a QR scanner that reads codes either from the camera or from a picked picture. A camera
 * result goes back to the caller through setResult and the screen closes: result_type 1 with the
 * decoded text on success, or 2 with an empty string on failure. The subtitle action picks an
 * image under request code 112, and onActivityResult decodes it. When the decoded link matches the
 * stock-record URL, it opens PrintInformationActivity with the id taken from the link. A static
 * isOpen flag tracks the light that a tap on linear1 switches.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.ImageUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class SecondActivity extends TopBarBaseActivity {


    private CaptureFragment captureFragment;
    /**
     * Static, so it is shared by every instance. init resets it to false each time the screen is
     * created, and each tap on linear1 flips it and switches the light to match.
     */
    public static boolean isOpen = false;
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            // Both outcomes use RESULT_OK, so callers must tell success from failure by
            // result_type rather than by the result code.
            SecondActivity.this.setResult(RESULT_OK, resultIntent);
            SecondActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            SecondActivity.this.setResult(RESULT_OK, resultIntent);
            SecondActivity.this.finish();
        }
    };


    @Override
    protected int getConentView() {
        return R.layout.activity_second;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The subtitle action opens a picker for any image type, and its reply arrives in
        // onActivityResult under request code 112.
        setSubtitle("扫一扫", "相册", "#16D9B6", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent innerIntent = new Intent();
                innerIntent.setAction(Intent.ACTION_PICK);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, 112);
            }
        });
        setTitleBack(true);
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // Puts the scanner into fl_my_container, replacing any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        isOpen = false;
        initView();
    }

    private void initView() {
        String stringExtra = getIntent().getStringExtra("Scan_code_type");
        // Saves the caller's Scan_code_type extra into preferences under scan_code_type, so later
        // reads of that key see the value passed to the most recent scan screen.
        SharedPreferencesUtils.setParam(SecondActivity.this,"scan_code_type",stringExtra);

        LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen) {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only replies to the image pick are handled, and replies without data are ignored.
        if (requestCode == 112 && data != null) {
            Uri uri = data.getData();
            try {
                // Resolving the Uri to a file path may throw. The catch below then shows the
                // decode-failed toast.
                String path = ImageUtil.getImageAbsolutePath(SecondActivity.this, uri);
                CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        Log.e("解析二维码", "result" + result);
                        // codes without a query part cannot be ours
                        if (result.indexOf("?") < 0 || result.indexOf("=") < 0) {
                            Toast.makeText(SecondActivity.this, "未识别二维码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String substring = result.substring(0, result.indexOf("?"));

                        String shipmentId1 = result.substring(result.indexOf("="));
                        String shipmentId = shipmentId1.replace("=", "");
                        Log.e("解析二维码", "substring" + substring);
                        Log.e("解析二维码", "shipment_id" + shipmentId);
                        // The base must equal the listed URL exactly, scheme included. Anything
                        // else gets the unrecognised-code toast.
                        switch (substring) {
                            case "http://api.shop.example/qrcode/queryStockRecord":
                                startActivity(new Intent(SecondActivity.this, PrintInformationActivity.class).putExtra("shipment_id", shipmentId));
                                finish();
                                break;
                            default:
                                Toast.makeText(SecondActivity.this, "未识别二维码", Toast.LENGTH_SHORT).show();
                                break;
                        }

                    }

                    public void onAnalyzeFailed() {
                        Toast.makeText(SecondActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SecondActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

}
