/*
 * Shows a payment screen built from a map passed in the intent: a QR image, the amount in two
 * currencies with the local price highlighted, the order number and a name. Long-pressing the root
 * saves a snapshot of the shareBody view to the pictures folder, and the title icon opens a share
 * dialog with a fresh snapshot; both actions first pass a storage-permission check that requests
 * access and skips the action when it is missing. Permission results flow back through
 * onRequestPermissionsResult into the EasyPermissions callbacks. Result 557 is set as soon as data
 * loads, and on destroy the shareImg folder under external storage is deleted.
 */
package com.ml.milimall.activity.s_car;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.GlideImageLoader2;
import com.ml.milimall.utils.SpanUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class WeChatPayActivity extends BaseActivity2 implements EasyPermissions.PermissionCallbacks {
    /**
     * Both read and write access are checked and requested together; checkStoragePermissions
     * succeeds only when both are held.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @BindView(R.id.base_title_right_iv)
    ImageView baseTitleRightIv;
    @BindView(R.id.wx_pay_rq)
    ImageView wxPayRq;
    @BindView(R.id.wx_pay_money)
    TextView wxPayMoney;
    @BindView(R.id.wx_pay_money_rmb)
    TextView wxPayMoneyRmb;
    @BindView(R.id.wx_pay_name)
    TextView wxPayName;
    @BindView(R.id.wx_pay_order_no)
    TextView wxPayOrderNo;
    @BindView(R.id.wx_pay_decs)
    TextView wxPayDecs;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.share_body)
    LinearLayout shareBody;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Filled asynchronously by the Glide callback once the QR image loads, so it stays null until
     * then or if loading fails.
     */
    Bitmap shareBitmap;

    /**
     * Gives file names second-level resolution, such as ml_ followed by 14 digits, so two saves
     * within the same second write to the same file and the second overwrites the first.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Renders a view into a new bitmap at its current width and height; a view that has not been
     * laid out yet has a zero size, which Bitmap.createBitmap rejects with an exception.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // RGB_565 has no alpha channel, so the background or a white fill is drawn first to keep
        // transparent areas from turning black.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wechat_pay);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_wechat_pay));
        baseTitleRightIv.setImageResource(R.mipmap.ic_share_red);
        // Set before any data handling, so the caller receives 557 however the screen closes,
        // since no other result is set here.
        setResult(557);
        // The extra is cast unchecked to a string map; when it is absent none of the fields are
        // filled and no long-press save is attached, yet the submit and share buttons still work.
        Map<String, String> data = (Map<String, String>) getIntent().getSerializableExtra("data");
        if (data != null) {
            // A second load of the same QR URL at original size, kept as a bitmap in shareBitmap,
            // separate from the load into the ImageView below.
            Glide.with(context)
                    .asBitmap()
                    .load(data.get("wechat_qrcode"))
                    .into(new SimpleTarget<Bitmap>(
                            Target.SIZE_ORIGINAL,
                            Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            shareBitmap = resource;
                        }
                    });
            GlideImageLoader2.LoadImag(context, data.get("wechat_qrcode"), wxPayRq);
            // A missing key yields the text "$ null" here, since string concatenation renders a
            // null value as "null".
            wxPayMoney.setText("$ " + data.get("order_amount"));
            String chinaPrice = data.get("china_price");
            wxPayMoneyRmb.setText("¥ " + chinaPrice);
            String decheString = String.format(getString(R.string.text_wechat_money), chinaPrice);
            // Locates the price inside the formatted text to color it red; for example, if the
            // text is "Pay 12.5 now" and the price is "12.5", start is 4 and the span ends at 8.
            int start = decheString.indexOf(chinaPrice);
            SpannableString deche = SpanUtils.setColorFont(decheString, getResources().getColor(R.color.cl_red),
                    start,
                    start + chinaPrice.length());
            wxPayDecs.setText(deche);
            wxPayOrderNo.setText(data.get("order_sn"));
            wxPayName.setText(data.get("ma_true_name"));
            // The listener returns true, consuming the long press so no click follows; if
            // permission is missing a request is shown and the user must long-press again after
            // granting.
            root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (checkStoragePermissions()) {
                        saveImageToGallery(context, view2Bitmap(shareBody));
                    }
                    return true;
                }
            });
        }
        // Closing here still returns result 557 set above.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A new snapshot is taken at each tap, so the shared image reflects the view as currently
        // shown.
        baseTitleRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStoragePermissions()) {
                    Bitmap bitmap = view2Bitmap(shareBody);
                    showShareDialog(WeChatPayActivity.this, bitmap);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the shareImg folder under external storage each time this screen is destroyed.
        AppUtils.deleteDirWihtFile(new File(Environment.
                getExternalStorageDirectory() +
                "/shareImg/").getPath());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A denial only shows a toast asking for storage permission.
        AppUtils.showMToast(context, getString(R.string.text_ple_sd_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing results to EasyPermissions is what triggers the granted and denied callbacks
        // above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    /**
     * @Description: 保存图片到相册
     */
    @SuppressLint("SimpleDateFormat")
    public void saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "mili");
        // The result of mkdirs is not checked; if the folder cannot be created, opening the stream
        // fails below and the method returns without a toast.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = "ml_" + dateFormat.format(new Date()) + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            // The bitmap is written as JPEG at quality 100; on either exception the method returns
            // early, after the finally block closes the stream, so no scan broadcast or success
            // toast follows.
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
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

        //保存图片后发送广播通知更新数据库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        // The success toast shows the file's absolute path after the message; runOnUiThread runs
        // at once when the caller is already on the UI thread, as the long-press listener is.
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                AppUtils.showMToast(context, getString(R.string.text_image_save_success) + file.getAbsolutePath());
            }
        });
    }

    /**
     * Only constructs a ShareDialog with the share layout and the snapshot; the reference is not
     * kept, and the activity argument is passed twice.
     */
    public void showShareDialog(Activity activity, Bitmap img) {
        ShareDialog alertDialog = new ShareDialog(
                this,
                activity,
                R.layout.dialog_share_wx_layout,
                true,
                img, activity);
    }

    /**
     * Returns true when both storage permissions are held; otherwise it starts a request with code
     * 1 and returns false so the caller skips its action this time.
     */
    final boolean checkStoragePermissions() {
        if (!EasyPermissions.hasPermissions(this, storagePermissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.text_need_sd_permission), 1, storagePermissions);
            return false;
        }
        return true;
    }

    @Override
    public void netWorkConnected() {

    }
}
