/*
 * Gives subclass activities a light status bar, one shared wait dialog that closes itself after
 * five seconds, and Base64 encoding of a file's bytes. mydialog and the handler share mDialog:
 * each call cancels any pending close message before showing a new dialog and scheduling another
 * close.
 */
package com.example.administrator.yszsapplication.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import com.example.administrator.yszsapplication.viewutils.DialogThridUtils;
import com.example.administrator.yszsapplication.viewutils.StatusBarUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class BaseActivity extends AppCompatActivity {
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);

    }

    /**
     * Message 1 is the timed close request that mydialog posts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //关闭对话框
              DialogThridUtils.closeDialog(mDialog);
            }

        }
    };

    // 对文件流进行Base64处理
    public String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        // The whole file is read at once into a buffer sized from its reported length; readFully
        // fails with EOFException if fewer bytes arrive.
        byte[] buffer = new byte[(int) file.length()];
        new DataInputStream(inputFile).readFully(buffer);
        inputFile.close();
        String encodedBase64 = Base64.encodeToString(buffer,Base64.DEFAULT);
        return encodedBase64;
    }

    // 显示等待对话框，5秒后自动关闭
    public  void  mydialog(String str){
        // Dropping the earlier message keeps an old timer from closing this new dialog early.
        mHandler.removeMessages(1);
        if (mDialog != null) {
            DialogThridUtils.closeDialog(mDialog);
        }
        mDialog=  DialogThridUtils.showWaitDialog(BaseActivity.this, str, false, true);
        mHandler.sendEmptyMessageDelayed(1, 5000);
    }

   public void   mydialogdissmiss(){
       mDialog.dismiss();
   }

}
