/*
 * Helpers for the UI layer, reached through a singleton that is created on first use. They save
 * bitmaps under the public Pictures folder and register them with the gallery, and they render
 * CODE_128 barcodes. They load an image by URL and send it to a WeChat chat, show a dialog that
 * opens the dialer, and decode data-URI Base64 images. They also configure WebViews and finish
 * order and exam-ticket screens through those activities' static instance fields. Outcomes are
 * mostly reported to the user with toasts, not through return values.
 */
package com.melretia.artsigntk.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.melretia.artsigntk.ui.activity.DealActivity;
import com.melretia.artsigntk.ui.activity.DealDetailActivity;
import com.melretia.artsigntk.ui.activity.ExamTicketActivity;
import com.melretia.artsigntk.ui.activity.ExamTicketInfoActivity;
import com.melretia.artsigntk.ui.activity.TicketExplainActivity;
import com.melretia.artsigntk.ui.activity.TicketPayActivity;
import com.melretia.artsigntk.ui.activity.TicketSelectActivity;
import com.melretia.artsigntk.ui.activity.XkPayActivity;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.utils.glide.ImageLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: 工具类
 */

public class AppUtils {
    private AppUtils() {
    }

    private static AppUtils instance;

    /**
     * The instance is created on the first call and the same one is returned after that.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * 保存图片到相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp, String appDir) {
        // A null bitmap, for example from a failed decodeBase64Image, ends here with a toast and
        // writes nothing.
        if (bmp == null) {
            ToastUtil.show(context, "下载失败");
            return;
        }
        // Images go to Pictures/<appDir>. The result of mkdirs is not checked, so a directory that
        // could not be made surfaces as the FileNotFoundException caught below.
        File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        //将图片存在文件夹appDir中
        File dir = new File(sdDir, appDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp name keeps successive saves from overwriting each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting, so the file favors fidelity over
            // size.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show(context, "保存失败，请前往Pc端或更换手机尝试下载");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(context, "保存失败，请前往Pc端或更换手机尝试下载");
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The success toast is shown before the gallery insert, and an insert failure is only
        // logged.
        try {
            ToastUtil.show(context, "下载成功，请前往手机相册查看");
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), appDir, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    /**
     * 作用：创建条形码
     */
    public Bitmap createBarcodeBitmap(String barcodeNum, int width, int height) {

        MultiFormatWriter barcodeWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = null;
        try {
            // Content that CODE_128 cannot encode, or bad dimensions, throws; the method then
            // returns null, which callers must handle.
            bitMatrix = barcodeWriter.encode(barcodeNum, BarcodeFormat.CODE_128, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The bitmap uses the matrix size, not the requested size, because the encoder can widen
        // the output when the code needs more modules than the requested width.
        int matrixWidth = bitMatrix.getWidth();
        int matrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are stored row by row, so (x, y) sits at index y * width + x; for example,
            // with width 300 the point (5, 2) is index 605.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {

                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

        return bitmap;
    }

    public void shareImageToWeChat(Context context, IWXAPI api, String url) {
        // Loading is asynchronous, and the success callback casts the resource to Bitmap, so the
        // loader must deliver a Bitmap for this URL.
        ImageLoader.getInstance().loadImage(context, url, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Object resource) {
                sendImageToWeChat(api, (Bitmap) resource);
            }

            @Override
            public void onLoadFailed() {
                ToastUtil.show(context, "图片加载失败");
            }
        });
    }


    /**
     * 判断微信是否可用
     */
    public boolean isWeChatAvailable(IWXAPI api) {
        // Both conditions must hold: WeChat is installed, and its supported API level is at least
        // PAY_SUPPORTED_SDK_INT.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * A new dialog is built only when null is passed; an existing dialog is shown with its own
     * text and callback.
     */
    public void showServiceDialog(Context context, EnrollDialog enrollDialog, String servicePhone) {
        if (enrollDialog == null) {
            enrollDialog = new EnrollDialog(context);
            enrollDialog.setTxt("客服电话", servicePhone, "取消", "确定");
            enrollDialog.setDialogClickCallback(isLeft -> dialPhone(servicePhone, context, isLeft));
        }
        enrollDialog.show();
    }

    private static void dialPhone(String servicePhone, Context context, boolean isLeft) {
        // The left button is "取消"; only the right button opens the dialer. ACTION_DIAL fills in
        // the number but does not place the call.
        if (!isLeft) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + servicePhone);
            intent.setData(data);
            context.startActivity(intent);
        }
    }

    /**
     * 将图片分享至微信会话
     */
    private void sendImageToWeChat(IWXAPI api, Bitmap bmp) {

        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag comes back in WeChat's response and identifies the request.
        // WXSceneSession sends the image to a chat rather than to a timeline.
        req.transaction = "img";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    /**
     * 将Base64字符串转化为Bitmap图片
     */
    public Bitmap decodeBase64Image(String picBase64) {
        Bitmap bitmap = null;
        try {
            // Expects a data URI such as "data:image/png;base64,...." and decodes the text after
            // the first comma. Input with no comma or null input throws inside the try, and the
            // method returns null. decodeByteArray also returns null for bytes it cannot decode.
            byte[] decode = Base64.decode(picBase64.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 为WebView添加基本设置
     */
    public void setupWebView(WebView webView) {
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // 更适合移动端的显示
        // 适应手机屏幕，缩放至正常比例
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(settings.getMixedContentMode());
        }
        // Together with setUseWideViewPort, overview mode zooms the page out to fit the screen
        // width.
        settings.setLoadWithOverviewMode(true);
        // A fixed 100 keeps page text from scaling with the system font size.
        settings.setTextZoom(100);
        // wap网页和pc网页布局尺寸调整
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);

        // Needed for pages that use localStorage or sessionStorage.
        settings.setDomStorageEnabled(true);

        settings.setDefaultTextEncodingName("utf-8");

        // Returning false leaves the long click unconsumed, so the WebView's default long-press
        // handling still runs.
        webView.setOnLongClickListener((View v) -> false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP resources are blocked inside HTTPS pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivities() {
        // Each screen publishes a static instance; one that is not alive is null and gets skipped.
        if (TicketExplainActivity.instance != null)
            TicketExplainActivity.instance.finish();
        if (ExamTicketActivity.instance != null)
            ExamTicketActivity.instance.finish();
        if (TicketSelectActivity.instance != null)
            TicketSelectActivity.instance.finish();
        if (TicketPayActivity.instance != null)
            TicketPayActivity.instance.finish();
        if (ExamTicketInfoActivity.instance != null)
            ExamTicketInfoActivity.instance.finish();
        if (DealDetailActivity.instance != null)
            DealDetailActivity.instance.finish();
        if (DealActivity.instance != null)
            DealActivity.instance.finish();
        if (XkPayActivity.instance != null)
            XkPayActivity.instance.finish();
    }

    /**
     * 关闭DealActivity
     */
    public void finishDealActivity(String prePage) {
        if (DealActivity.instance != null)
            DealActivity.instance.finish();
    }

    /**
     * 清除历史记录
     */
    public void clearWebHistory(WebView webView) {
        // A null WebView is ignored.
        if (null != webView) {
            webView.clearHistory();
        }
    }
}
