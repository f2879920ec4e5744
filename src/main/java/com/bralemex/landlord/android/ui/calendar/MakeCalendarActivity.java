/*
 * Screen that fetches a calendar image named by an intent key, optionally stamps the user's short
 * text onto it as a watermark, and then shows a preview with share and save actions.
 * onClickConfirm disables the button, shows loading and downloads the image into
 * FileUtil.imageDir. On success, processImage decodes, watermarks and saves it on
 * BackgroundTaskRunner, and onImageReady then stores imagePath and reveals the share layout.
 * Sharing and saving to the gallery both read imagePath, which is written by both the background
 * task and onImageReady. UI state lives in DataHandler, which is restored from the saved Bundle
 * through Parceler.
 */
package com.bralemex.landlord.android.ui.calendar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.FileUtils;
import com.google.zxing.DisplayUtil;
import com.bralemex.landlord.android.binding.MakeCalendarBinding;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.ui.calendar.listener.DownloadListener;
import com.bralemex.landlord.android.ui.calendar.utils.BackgroundTaskRunner;
import com.bralemex.landlord.android.ui.calendar.utils.BitmapUtils;
import com.bralemex.landlord.android.ui.calendar.utils.ImageDownloader;
import com.bralemex.landlord.android.ui.calendar.utils.WeChatShareUtils;
import com.bralemex.landlord.android.ui.calendar.view.CalendarDemoDialog;
import com.bralemex.landlord.android.util.ApkInstallUtil;
import com.bralemex.landlord.android.util.FileUtil;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.io.File;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class MakeCalendarActivity extends BaseActivity {

    private MakeCalendarBinding binding;
    private DataHandler dataHandler;
    private String imageUrl;
    /**
     * Stays null until a processed image arrives; before that, new File(null) in
     * saveImageToGallery throws, and the catch shows the failure toast.
     */
    private String imagePath;
    private String calendarKey;
    private int imageWidth, imageHeight;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_make_calendar, parent, true);
        // getUiConfig reads dataHandler, so this assignment must happen before any call to
        // getUiConfig.
        binding.setHandler(dataHandler = DataHandler.create(savedInstanceState));
        binding.setModel(new ClickHandler(this));
        binding.shareLayout.rootLayout.setVisibility(View.GONE);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData and layoutPreview both read binding and dataHandler, so initBinding must
        // have set them before this point.
        super.onCreate(savedInstanceState);
        initData();
        setupListeners();
        layoutPreview();
    }

    // Fits the 664x958 preview into the screen, keeping its aspect ratio
    private void layoutPreview() {
        // Worked example: on a 1080px-wide screen, if dip2px(40) gives 120, the width is 960 and
        // the height is 960*958/664 = 1385. If the content height minus the 110dp margin is 1370,
        // the width shrinks to 960*1370/1385 = 949 and the height becomes 1370.
        imageWidth = (DisplayUtil.screenWidthPx - DisplayUtil.dip2px(this, 40));
        // Multiplying before dividing keeps the integer result close to the true ratio.
        imageHeight = imageWidth * 958 / 664;
        int height = DisplayUtil.contentHeight - DisplayUtil.dip2px(this, 110);
        if (height < imageHeight) {
            imageWidth = imageWidth * height / imageHeight;
            imageHeight = height;
        }
        // The horizontal offset centres the preview: (1080-949)/2 = 65 in the example above.
        int marging = (DisplayUtil.screenWidthPx - imageWidth) / 2;
        binding.shareLayout.imageCalender.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        binding.shareLayout.imageCalender.setTranslationX(marging);
    }

    private void initData() {
        getUiConfig().setTitle("制作图片");
        calendarKey = getIntent().getStringExtra("EXTRA_KEY_STRING");
        // The base URL can be overridden through a system property; if the extra is absent,
        // calendarKey is null and the path ends in "null.png".
        imageUrl = System.getProperty("landlord.images.url", "http://img.app-images.example") + "/calendar/2/" + calendarKey + ".png";
    }

    private void setupListeners() {
        binding.otherMsgEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int maxLength = 20;
                String content = s.toString().trim();
                if (content != null) {
                    // Shows how many of the 20 characters remain, counted after trimming: "abc "
                    // leaves 17. The number goes negative if the text is longer than 20.
                    maxLength = 20 - content.length();
                }
                binding.wordCountText.setText(getResources().getString(R.string.surplus_text_length, maxLength));
            }
        });

        binding.shareLayout.imageShareToFe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(0);
            }
        });

        binding.shareLayout.imageShareToWc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(1);
            }
        });

        binding.shareLayout.tvSaveMakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImageToGallery();
            }
        });
    }

    void saveImageToGallery() {
        try {
            String desPath = "";
            File image = new File(imagePath);
            boolean copy = false;
            // If the source file is missing, copy stays false and the failure toast is shown.
            if (image.exists()){
                File parentDir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
                File dirPath = new File(parentDir.getAbsolutePath() + "/Camera/");
                if (!dirPath.exists()) {
                    dirPath.mkdirs();
                }
                // A millisecond timestamp name gives each save its own file in DCIM/Camera.
                String fileName = System.currentTimeMillis() + ".png";
                desPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + fileName;

                copy = FileUtils.copyFile(imagePath, desPath);
            }
            if (copy) {
                ToastUtils2.showToast("保存成功，请在相册里面查看");
                Uri contentUri = ApkInstallUtil.getFileUri(this, new File(desPath));
                // The media-scanner broadcast makes the gallery list the new file.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
            } else {
                ToastUtils2.showToast("保存图片失败，可能图片不存在，请尝试重试");
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast("保存图片失败，可能图片不存在，请尝试重试");
        }
    }

    void shareTo(int type) {
        WeChatShareUtils.shareImage(type, imagePath);
    }

    void onClickConfirm() {
        // The button stays disabled until hideLoading runs, so only one download is in flight from
        // this screen.
        binding.confirmButton.setEnabled(false);
        getUiConfig().setShowLoading(true);
        FileUtil.createImageDir();
        // The download result arrives through the listener; processImage is started only on
        // success, and the error path only toasts and restores the button.
        ImageDownloader.download(imageUrl, FileUtil.imageDir, new DownloadListener() {
            @Override
            public void onSuccess(String path) {
                try {
                    processImage(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    // hideLoading clears the loading state and re-enables the button on error.
                    hideLoading();
                }
            }

            @Override
            public void onError(String errorInfo) {
                try {
                    ToastUtils2.showToast("图片保持失败");
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void hideLoading() {
        // Posting to the UI thread lets download and background callbacks call hideLoading from
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getUiConfig().setShowLoading(false);
                    binding.confirmButton.setEnabled(true);
                } catch (Exception e) {
                }
            }
        });
    }

    public void processImage(final String path) {
        BackgroundTaskRunner.getInstance().execute(new BackgroundTaskRunner.Task() {

            @Override
            public Object doInBackground() {
                // The task returns null if the file is missing or processing fails, the downloaded
                // path if there is no text, and otherwise the path of the new watermarked file.
                String currentImagePath = null;
                Bitmap tempResultBitmap = null;
                Bitmap bitmap = null;
                try {
                    File imageFile = new File(path);
                    if (!imageFile.exists()) {
                        ToastUtils2.showToast("图片不存在");
                        return currentImagePath;
                    }

                    String content = binding.otherMsgEdit.getText().toString().trim();
                    // With empty trimmed text, no watermark is drawn and the downloaded file is
                    // used as it is.
                    if (LandlordUtils.isEmptyString(content)) {
                        return path;
                    }

                    Bitmap originalImage = BitmapFactory.decodeFile(path);
                    bitmap = originalImage;
                    tempResultBitmap = BitmapUtils.addWatermark(bitmap, content, true);
                    // The watermarked bitmap is written to disk here, so both bitmaps can be
                    // recycled in finally once the file exists.
                    imagePath = BitmapUtils.saveBitmap(tempResultBitmap, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showToast("图片保持失败");
                    return null;
                } finally {
                    // finally runs on every return, including the early ones where both bitmaps
                    // are still null.
                    if (tempResultBitmap != null) {
                        tempResultBitmap.recycle();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }

                // Reached only when no exception was caught, so this is the newly saved path.
                return imagePath;
            }

            @Override
            public void onResult(Object result) {
                // A null result reaches onImageReady, which then only hides loading and leaves the
                // preview hidden.
                onImageReady((String) result);
            }

            public void onImageReady(String path) {
                try {
                    hideLoading();
                    if (!LandlordUtils.isEmptyString(path)) {
                        MakeCalendarActivity.this.imagePath = path;
                        getUiConfig().setTitle("日历");
                        binding.shareLayout.rootLayout.setVisibility(View.VISIBLE);
                        ViewUtils.loadImage(binding.shareLayout.imageCalender, path, ContextCompat.getDrawable(MakeCalendarActivity.this, R.mipmap.calender_default_image));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for request codes 1 (save) and 2 (confirm) are handled by
        // MakeCalendarPermissionHandler; it ignores any other code.
        MakeCalendarPermissionHandler.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Shows the same message as onStoragePermissionNeverAskAgain.
     */
    void onStoragePermissionDenied() {
        ToastUtils2.showToast(getResources().getString(R.string.permission_external_storage_never_askagain));
    }

    void onStoragePermissionNeverAskAgain() {
        ToastUtils2.showToast(getResources().getString(R.string.permission_external_storage_never_askagain));
    }


    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Restores the handler saved under the "SAVED_STATE_DATA_HANDLER" key, and falls back to a
         * new instance when nothing is restored.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new DataHandler();
            }
            return dataHandler;
        }

    }

    /**
     * Bound as the layout's model, so the layout's click bindings reach the activity through these
     * methods.
     */
    public static class ClickHandler extends ActivityHolder {

        public MakeCalendarActivity calendarActivity;

        public ClickHandler(AppCompatActivity activity) {
            super(activity);
            // The cast means this holder only works with a MakeCalendarActivity; any other
            // activity throws ClassCastException.
            this.calendarActivity = ((MakeCalendarActivity) activity);
        }

        public void onClickConfirm(View view) {
            calendarActivity.onClickConfirm();
        }

        /**
         * 预览图
         */
        public void onPreviewClick(View view) {
            // The sample dialog is not opened while a download or processing step is showing
            // loading.
            if (!calendarActivity.getUiConfig().isShowLoading())
                new CalendarDemoDialog(calendarActivity, calendarActivity.imageUrl).show();
        }
    }
}
