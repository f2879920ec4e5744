/*
 * Uploads a list of local image files in one signed multipart request and reports the outcome by
 * local broadcast. onHandleIntent reads the paths from the "list" extra, takes the stored user's
 * token, keys the files image0, image1 and so on, and subscribes on the io scheduler. A response
 * with data sends UPLOAD_IMAGE_SUCCESS with the returned images and stops the service. An error or
 * an empty response sends UPLOAD_IMAGE_ERROR.
 */
package com.bralemex.landlord.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.model.Image;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.util.RequestSigner;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.mime.TypedFile;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UploadPicService extends IntentService {

    /**
     * The application context is kept for broadcasting from the io callbacks, which run after
     * onHandleIntent has returned.
     */
    private Context context;
    private List<String> imagePaths = null;

    public UploadPicService() {
        super("UploadPicService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Precondition: the caller puts a Serializable List of String file paths under the "list"
        // extra; the loop below iterates it without a null check.
        imagePaths = (List<String>) intent.getSerializableExtra("list");
        context = getApplicationContext();
        long timestamp = System.currentTimeMillis() / 1000;
        UserEntity user = UserDao.getInstance(this).loadUser();
        // With no stored user the token is null, and it is still put into the params and passed to
        // the upload call.
        String token = user == null ? null : user.token;

        ArrayMap<String, String> params = new ArrayMap<>();
        // Only the token is signed here; unlike the region request, the timestamp is not added to
        // the params and is passed only beside the signature.
        params.put("token", token);

        Map<String, TypedFile> files = new HashMap<>();
        // The counter gives each part a distinct key: three paths become image0, image1 and
        // image2, so a duplicated path is uploaded twice rather than overwritten.
        int i = 0;
        for (String imagePath : imagePaths) {
            String mimeType = ApiClient.getMimeType(imagePath);
            files.put("image" + (i++), new TypedFile(mimeType, new File(imagePath)));
        }
        ApiClient.getRestService().uploadImages(RequestSigner.signParams(params, timestamp), timestamp, token, files)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Intent intent = new Intent("UPLOAD_IMAGE_ERROR");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUploadResult((RequestResult<Image>) o);
                    }

                    public void handleUploadResult(RequestResult<Image> result) {
                        if (result != null && result.data != null) {
                            Intent intent = new Intent("UPLOAD_IMAGE_SUCCESS");
                            intent.putExtra("images", result.data.images);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            // Only this success branch calls stopSelf, from the io thread; both
                            // error branches only broadcast.
                            stopSelf();
                        } else {
                            Intent intent = new Intent("UPLOAD_IMAGE_ERROR");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    }
                });
    }
}
