/*
 * Base activity that places a placeholder view the height of the system status bar above the
 * content, so subclass layouts can sit beneath a transparent status bar. onCreate installs a
 * wrapper layout, and setContentView is overridden so that subclass layouts are inflated into the
 * wrapper's frame. setStatusBarStyle keeps the placeholder visible and colours it.
 * applyStatusBarMode hides the placeholder so the content extends under the bar. Both make the
 * status bar transparent where the API level allows and pick dark icons through MIUI and Meizu
 * reflection or the API 23 system flag.
 */
package com.melretia.artsigntk.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.utils.AppUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseStatusActivity extends BaseActivity {

    private FrameLayout contentLayout;
    private View statusBarPlace;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // super is called directly because this class's setContentView is overridden to inflate
        // into the frame found on the next lines.
        super.setContentView(R.layout.activity_compat_status_bar);

        statusBarPlace=findViewById(R.id.view_status_bar_place);//状态栏空白行是否显示
        contentLayout=findViewById(R.id.frame_layout_content_place);


        // Sizes the placeholder to the real status bar height; if the lookup fails it gets height
        // 0.
        ViewGroup.LayoutParams layoutParams=statusBarPlace.getLayoutParams();
        int statusBarHeight=getStatusBarHeight();
        layoutParams.height=statusBarHeight;
        statusBarPlace.setLayoutParams(layoutParams);//将自定义布局的高度赋予状态栏
    }

    @Override
    public void setContentView(@LayoutRes  int layoutResID){
        // contentLayout exists only after onCreate, so subclasses must call this after
        // super.onCreate; inflating with a null parent drops the root's XML layout params, and
        // addView applies the frame's defaults.
        View view= LayoutInflater.from(this).inflate(layoutResID,null);
        contentLayout.addView(view);
    }

    /**
     * Below API 21 the placeholder is hidden; on API 21–22 it is painted black, since those
     * versions cannot switch to dark status-bar icons; from API 23 it takes the given colour.
     */
    protected void setStatusBarStyle(boolean isDarkMode,int color){//子类可以重写修改状态栏,原理使用view占位

        setDarkStatusIcon(isDarkMode);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            statusBarPlace.setVisibility(View.GONE);
        }else{
            setTranslucentStatusBar();
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ||AppUtil.isMiui() || AppUtil.hasSmartBar())&&isDarkMode){
                setDarkStatusIcon(true);
            }
            if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                statusBarPlace.setBackgroundColor(Color.BLACK);
            }else{
                setStatusBarPlaceColor(color);
            }
        }
    }

    //设置图标颜色和View透明，使整个界面全屏
    protected void applyStatusBarMode(boolean isDarkMode){//隐藏view,只设置图标颜色
        statusBarPlace.setVisibility(View.GONE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ||AppUtil.isMiui() || AppUtil.hasSmartBar()){
            setTranslucentStatusBar();
            if(isDarkMode){
                setDarkStatusIcon(isDarkMode);
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }



    private void setStatusBarPlaceColor(int color){
        if(statusBarPlace!=null){
            statusBarPlace.setBackgroundColor(color);
        }
    }


    /*******获取状态栏的高度*****/
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; getIdentifier returns 0 when it is absent, so the
        // height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);//获取状态栏高度
        }
        return result;
    }
    private void setTranslucentStatusBar() {//沉浸式状态栏
        // On API 23+, the layout flags let content draw under a transparent bar; on API 19–22, the
        // translucent-status flag produces a similar effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//使状态栏透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //设置透明状态栏,这样才能让 ContentView 向上
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }
/****************兼容状态栏字体颜色***************/
    protected void setDarkStatusIcon(boolean bDark) {
        // The early return means the MIUI, Meizu and system-flag branches below all run only on
        // API 23 and above.
        if(!isSDKInt23()){
            return;
        }
        //小米
        try {
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            // Reflection on the MIUI window params; on other systems the class is missing, and the
            // exception is swallowed so the next approach runs.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (bDark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
        }
        //魅族
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // Sets or clears one bit in meizuFlags; for example, value 0b0100 with bit 0b0001
            // becomes 0b0101 when dark and returns to 0b0100 when light.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (bDark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        //6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (bDark){
                //白色主题
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }else {
                // Passing 0 also clears the fullscreen and stable layout flags set by
                // setTranslucentStatusBar.
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }
}
