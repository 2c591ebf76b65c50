/*
 * Full-screen page that shows a 400 by 400 QR code for an APK download path and ignores the back
 * key. The QR bitmap is built once in onCreate, after ButterKnife has bound the image view.
 */
package com.example.administrator.yszsapplication.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class UpgradePageActivity extends AppCompatActivity {

    @BindView(R.id.iviv_qr_code)
    ImageView ivivQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_page);

        ButterKnife.bind(this);

        // The null argument creates a plain code with no logo in the centre.
        Bitmap qr_code = CodeUtils.createImage("service.example/upload/溯本通.apk", 400, 400, null);
        ivivQrCode.setImageBitmap(qr_code);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // swallow the back key so the upgrade page can't be left
        switch (event.getKeyCode()) {
            // Only the key code is checked, so both the press and the release of back are
            // consumed.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
