/*
 * Shows a QR code image from the "url" extra and offers two actions on it: share it through WeChat
 * or save it to the gallery. Sharing creates and registers a WeChat API object on each tap and
 * checks that WeChat is available first. Saving asks for storage permission through
 * WxQRPermissions, and permission results are passed to that helper from
 * onRequestPermissionsResult. saveQrImage reloads the image by URL and writes the bitmap to the
 * gallery.
 */
package com.melretia.artsigntk.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.CustomToolBarView;
import com.melretia.artsigntk.utils.AppUtils;
import com.melretia.artsigntk.utils.glide.ImageLoader;

public class WxQRActivity extends BaseStatusActivity {
    private String qrUrl;
    private IWXAPI wxApi;

    @BindView(R.id.img_wx)
    ImageView imgWx;

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_qr);
        ButterKnife.bind(this);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_bottom);
        this.toolbar.setCloseListener(this);
        this.qrUrl = getIntent().getStringExtra("url");
        ImageLoader.getInstance().loadImage(this, this.qrUrl, this.imgWx);
    }

    @OnClick({R.id.ll_shareWx, R.id.ll_download})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids other than the two rows return with no action; ll_download skips both checks and
        // reaches the permission request.
        if (id != R.id.ll_download) {
            if (id != R.id.ll_shareWx) {
                return;
            }
            this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // Without WeChat, a toast says the client is not installed and nothing is shared.
            if (!AppUtils.getInstance().isWeChatAvailable(this.wxApi)) {
                showToast("您还未安装微信客户端");
                return;
            } else {
                AppUtils.getInstance().shareImageToWeChat(this, this.wxApi, this.qrUrl);
                return;
            }
        }
        WxQRPermissions.requestStoragePermission(this);
    }

    public void saveQrImage() {
        loadAndSaveQr();
    }

    public void onStoragePermissionDenied() {
        showToast("存储权限被拒绝,无法保存二维码");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the helper receives the request code and grant results.
        WxQRPermissions.handleWxQRPermissionResult(this, requestCode, grantResults);
    }

    private void loadAndSaveQr() {
        // The image is loaded again by URL rather than taken from imgWx; on success resource is
        // cast to Bitmap, so the loader must deliver one.
        ImageLoader.getInstance().loadImage(this, this.qrUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Object resource) {
                AppUtils.getInstance().saveImageToGallery(WxQRActivity.this, (Bitmap) resource, "客服二维码");
            }

            @Override
            public void onLoadFailed() {
                // A failed load shows a download-failed toast and saves nothing.
                WxQRActivity.this.showToast("下载失败");
            }
        });
    }
}
