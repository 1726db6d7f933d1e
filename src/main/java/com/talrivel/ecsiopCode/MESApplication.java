/*
 * Application subclass that sets up app-wide services once per process and gives static access to
 * itself and to the active encryption strategy. onCreate stores the instance and then starts, in
 * order, activity lifecycle tracking, the local database, an in-process toast broadcast receiver,
 * crash reporting, the API encryption settings and the X5 web core. The public encryption type
 * that onCreate sets right after setEncryptionStrategy replaces the private type that call stored.
 * The static instance and strategy are shared with the rest of the app and stay null until
 * onCreate has run. onTokenFail uses the lifecycle tracker and the stored instance to close the UI
 * and return to the login screen.
 */
package com.talrivel.ecsiopCode;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.talrivel.ecsiopCode.interfaces.EncryptionStrategyConfig;
import com.talrivel.ecsiopCode.module.login.LoginActivity;
import com.talrivel.ecsiopCode.module.login.LoginUser;
import com.talrivel.ecsiopCode.network.BaseClientInfo;
import com.talrivel.ecsiopCode.network.security.EncryptionStrategy;
import com.talrivel.ecsiopCode.network.security.PublicEncryptionStrategy;
import com.talrivel.ecsiopCode.service.ActivityLifeControl;
import com.talrivel.ecsiopCode.utils.DeviceUtils;
import com.talrivel.ecsiopCode.utils.LogUtil;
import com.talrivel.ecsiopCode.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import org.litepal.LitePal;

public class MESApplication extends Application {

    private final String myTag = this.getClass().getSimpleName();
    /**
     * Set in onCreate. getContext returns null before that, and onTokenFail would throw a
     * NullPointerException when it starts the activity.
     */
    private static MESApplication instance;
    /**
     * Written only by setEncryptionStrategy, which onCreate calls with the configured strategy.
     */
    private static PublicEncryptionStrategy publicEncryptionStrategy;

    public MESApplication() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before anything else so the tracker is in place before any activity starts;
        // finishAllActivity in onTokenFail works through this tracker.
        registerActivityLifecycleCallbacks(ActivityLifeControl.INSTANCE);

        //litePal数据库初始化
        LitePal.initialize(this);
        //消息广播
        IntentFilter myIntentFilter = new IntentFilter();
        // The suffix is appended straight to the package name with no separator, so senders must
        // build exactly the same string. Because the receiver is registered with
        // LocalBroadcastManager, it only gets broadcasts sent inside this process.
        myIntentFilter.addAction(this.getPackageName() + "ACTION_MESSAGE_TOAST");
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(ToastUtils.getInstance(), myIntentFilter);
        //打印系统相关信息到logcat中
        DeviceUtils.INSTANCE.printSystemInfo();
        /**
         * 第三个参数为SDK调试模式开关，调试模式的行为特性如下：
         *
         * 输出详细的Bugly SDK的Log；
         * 每一条Crash都会被立即上报；
         * 自定义日志将会在Logcat中输出。
         * 建议在测试阶段建议设置成true，发布时设置为false。
         */
        CrashReport.initCrashReport(getApplicationContext(), BuildConfig.buglyAppId, false);

        //设置加密策略
        setEncryptionStrategy(EncryptionStrategyConfig.INSTANCE);

        //统一设置接口数据包加密类型
        BaseClientInfo.getInstance().setEncryptionType(EncryptionStrategy.Constant.ENCRYPTION_TYPE_PUBLIC);

        initTencentX5();
    }

    public static MESApplication getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can load when onCreate sets up the libraries.
        MultiDex.install(base);
    }

    /**
     * Forces a logout. Called off the main thread, it reposts itself to the main looper and
     * returns, so the body below only ever runs on the main thread. Activities are finished first,
     * then the login state is cleared, then the login screen is started.
     */
    public static void onTokenFail() {
        // Activities may only be finished and started on the main thread; callers on IO threads
        // (HeartbeatService) are moved there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onTokenFail();
                }
            });
            return;
        }
        ActivityLifeControl.INSTANCE.finishAllActivity();
        LoginUser.INSTANCE.clearLoginState();
        // Started from the application context, so it needs a new task.
        Intent intent = new Intent(instance, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
    }

    public static PublicEncryptionStrategy getPublicEncryptionStrategy() {
        return publicEncryptionStrategy;
    }

    /**
     * 模块接口加密策略配置
     * @param publicEncryptionStrategy
     */
    public static void setEncryptionStrategy(PublicEncryptionStrategy publicEncryptionStrategy) {
        // The strategy is kept for getPublicEncryptionStrategy, and its public API list and
        // private encryption type are pushed into the shared BaseClientInfo. A null argument fails
        // on the next line, after the field has already been overwritten.
        MESApplication.publicEncryptionStrategy = publicEncryptionStrategy;

        BaseClientInfo.getInstance().setEncryptionList(publicEncryptionStrategy.getPublicApiList());
        BaseClientInfo.getInstance().setEncryptionType(publicEncryptionStrategy.getPrivateEncryptionType());
    }

    private void initTencentX5() {
        //允许在非wifi网络下下载内核
        QbSdk.setDownloadWithoutWifi(true);

        // These settings go to the SDK before initX5Environment so they are in place when the
        // environment is set up.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        // The callbacks only write their results to the log at error level, tagged with myTag, the
        // class's simple name.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                LogUtil.e(myTag, "initTencentX5 onCoreInitFinished()");
                LogUtil.e(myTag, "QbSdk.getTbsSdkVersion() = " + QbSdk.getTbsSdkVersion());
            }

            @Override
            public void onViewInitFinished(boolean innerCore) {
                //InnerCore 为true表示x5 false 系统内核
                LogUtil.e(myTag, "initTencentX5 onViewInitFinished " + innerCore);
            }
        });
    }
}
