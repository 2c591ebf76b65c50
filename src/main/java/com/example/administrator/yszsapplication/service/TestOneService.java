/*
 * Background service with no work of its own: each start request returns START_STICKY so the
 * system recreates it after killing it, and binding is refused.
 */
package com.example.administrator.yszsapplication.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * PersonMainActivity.onCreate 里用 startService 启动（无 extra，不绑定），代码中没有任何地方
 * 与它通信、监听它的广播或停止它，所以它只是一个常驻的后台服务（保活用）：被系统杀掉后要求重建
 * （START_STICKY），本身不做其他工作。
 */
public class TestOneService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 只通过 startService 启动，不支持绑定
        return null;
    }
}
