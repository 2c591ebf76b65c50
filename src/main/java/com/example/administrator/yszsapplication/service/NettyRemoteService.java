/*
 * Started service that does no work in onStartCommand and returns START_STICKY, so the system
 * restarts it after killing its process. onBind returns null, so clients cannot bind to it.
 */
package com.example.administrator.yszsapplication.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 消息推送的长连接服务（按名字是 Netty 客户端）。PersonMainActivity.initView 里用 startService
 * 启动（无 extra，不绑定）；应用中没有推送服务器地址、没有接收它消息的广播或回调，也没有停止它的
 * 地方，所以这里不建立任何网络连接，只保持服务常驻（START_STICKY），供日后接入推送时在此实现。
 */
public class NettyRemoteService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On a sticky restart the intent may be null, which is harmless here because it is never
        // read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 只通过 startService 启动，不支持绑定
        return null;
    }
}
