package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.bf.sysfunc.SysFunc;
import com.renvanex.base.BaseSdk;
import com.renvanex.fenleren.FenleRen;
import com.renvanex.libuniverse.appUpdate.service.ActionReceiverService;
import com.renvanex.platform.PlatformSdkListener;

/**
 * 游戏的启动 Activity：加载引擎库，创建 SysFunc，把生命周期转给它，
 * 并像引擎的主循环那样定时在主线程调用 SysFunc.MainThreadRun()；
 * 启动插件框架 FenleRen，插件的结果回调到 onCallBack；
 * 启动统计 sdk (appid、渠道取自 meta-data) 和更新服务 ActionReceiverService。
 */
public class AppActivity extends Activity implements PlatformSdkListener {
    private SysFunc sysFunc;
    private final Handler loop = new Handler();
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            SysFunc.MainThreadRun();
            loop.postDelayed(this, 1000 / 60);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
        sysFunc = new SysFunc(this, this);
        sysFunc.InitBundle();
        FenleRen.init(this, this);
        BaseSdk.init(this, null, null, null);
        startService(new Intent(this, ActionReceiverService.class));
        loop.post(frame);
    }

    @Override
    public void onCallBack(int resultCode, String msg) {
        Log.i("AppActivity", "onCallBack " + resultCode + " " + msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sysFunc.onResume();
        FenleRen.onResume();
        BaseSdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sysFunc.onPause();
        FenleRen.onPause();
        BaseSdk.onPause(this);
    }

    @Override
    protected void onDestroy() {
        loop.removeCallbacks(frame);
        FenleRen.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sysFunc.onActivityResult(requestCode, resultCode, data);
        FenleRen.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        sysFunc.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }
}
