/*
 * Application start-up. onCreate installs a crash guard, sets up the notification channel and push
 * registration, publishes the static instance, opens the local database session and configures the
 * shared OkGo HTTP client, in that order. getInstance returns null until the publishing step, and
 * the three DAO getters need initDatabase to have run first. getResources is overridden so that
 * every lookup reapplies a default configuration.
 */
package com.melretia.artsigntk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;

import androidx.multidex.MultiDexApplication;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.melretia.artsigntk.crash.CrashCallback;
import com.melretia.artsigntk.crash.CrashGuard;
import com.melretia.artsigntk.entry.db.DaoMaster;
import com.melretia.artsigntk.entry.db.DaoSession;
import com.melretia.artsigntk.entry.db.DbMineMenuDao;
import com.melretia.artsigntk.entry.db.DbSchoolNameDao;
import com.melretia.artsigntk.entry.db.DbSearchRecordDao;
import com.melretia.artsigntk.ui.service.PushReceiver;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApp extends MultiDexApplication {

    private static MyApp instance;
    private DaoSession daoSession;
    private DaoMaster.DevOpenHelper dbHelper;
    private DaoMaster daoMaster;
    private SQLiteDatabase database;


    @Override
    public void onCreate() {
        super.onCreate();
        initCrashHandler();
        initPush(getApplicationContext());

        MyApp.instance = this;

        initDatabase();
        initHttp();
    }

    private void initCrashHandler() {
        // Captured before CrashGuard.install, so onBlackScreen forwards to the handler that was in
        // place before install.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        CrashGuard.install(new CrashCallback() {
            @Override
            protected void onEnterSafeMode() {

            }

            @Override
            protected void onUncaughtException(Thread thread, Throwable throwable) {

            }

            // Exceptions passed here are only printed; nothing else is done with them.
            @Override
            protected void onException(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            protected void onBlackScreen(Throwable throwable) {
                Thread thread = Looper.getMainLooper().getThread();
                // A black screen is reported as a crash of the main thread through that earlier
                // handler, with its cause.
                defaultHandler.uncaughtException(thread, new RuntimeException("black screen", throwable));
            }
        });
    }


    private void initHttp() {

        //必须调用初始化


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY logs full request and response bodies at WARNING colour level, in a debuggable build
        // only; a release build logs nothing.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        }
        loggingInterceptor.setColorLevel(Level.WARNING);


        OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();

        newBuilder.addInterceptor(loggingInterceptor);

        // Only the connect timeout is set; read and write timeouts stay at OkHttp's defaults.
        newBuilder

                .connectTimeout(10, TimeUnit.SECONDS);


        // These headers go on every OkGo request, and the Version value is a fixed string here.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Device-type", "android");
        headers.put("Version", "1.0.1");//添加公共的header
        // NO_CACHE sends each request to the network, and a retry count of 1 allows one more
        // attempt after a failure.
        OkGo.getInstance()
                .init(this)
                .addCommonHeaders(headers)
                .setOkHttpClient(newBuilder.build())
                .setCacheMode(CacheMode.NO_CACHE)//更换缓存策略
                .setRetryCount(1);

    }


    /**
     * Creates the notification channel first, then initialises the push service, points it at
     * PushReceiver and registers the device.
     */
    private void initPush(Context applicationContext) {

        createNotificationChannel();

        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        //register the service
        pushService.setPushIntentService(PushReceiver.class);
        //register device into service
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });


    }

    @Override
    public Resources getResources() {
        //限制字体不随系统设置改变
        Resources resources = super.getResources();
        // Every call resets the configuration to defaults, so a system font scale of 1.3 still
        // gives this app's text a scale of 1; other configuration fields are reset as well.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public static MyApp getInstance() {
        return instance;
    }

    private void initDatabase() {
        //帮助类
        dbHelper = new DaoMaster.DevOpenHelper(this, "art.db", null);
        //创建数据库
        database = dbHelper.getWritableDatabase();
        //daomaster
        daoMaster = new DaoMaster(database);

        daoSession = daoMaster.newSession();
    }

    /**
     * 推送 通知栏
     */
    private void createNotificationChannel() {
        // 通知渠道的id
        String id = "1";
        // 用户可以看到的通知渠道的名字.
        String name = "考试信息";
        // 用户可以看到的通知渠道的描述
        String description = "及时获取考试信息";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        // NotificationChannel exists only from API 26, so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            notificationChannel.setDescription(description);
            // 设置通知出现时的闪光灯（如果 android 设备支持的话）
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            notificationChannel.enableVibration(true);
            // Values are milliseconds that alternate between off and on, starting with a 100 ms
            // wait, then 200 ms of vibration, then 300 ms off, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            //最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    /**
     * These getters rely on the daoSession set in initDatabase; before that they would throw a
     * NullPointerException.
     */
    public DbMineMenuDao getMineMenuDao() {
        return daoSession.getDbMineMenuDao();
    }

    public DbSearchRecordDao getSearchRecordDao() {
        return daoSession.getDbSearchRecordDao();
    }

    public DbSchoolNameDao getSchoolNameDao() {
        return daoSession.getDbSchoolNameDao();
    }


}
