package com.bralemex.landlord.android.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.hss01248.dialog.StyledDialog;
import com.bralemex.landlord.android.model.Push;
import com.bralemex.landlord.android.model.TipsBean;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.bralemex.landlord.android.ui.signed.MyDialogActivity;
import com.zuwoojia.landlord.android.R;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.SslHelper;
import com.bralemex.landlord.android.util.ToastUtils2;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okio.Buffer;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class ApiClient {

    public static final String TAG = ApiClient.class.getSimpleName();

    private static volatile REST restService;

    public static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
            .registerTypeAdapter(int.class, new IntegerTypeAdapter())
            .create();

    private static OkHttpClient httpClient;

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            InputStream[] certificates = new InputStream[1];
            try {
                Buffer buffer = new Buffer();
                Buffer buffer1 = buffer.writeUtf8("" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "");
                certificates[0] = buffer1.inputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SslHelper.SslConfig sslConfig = SslHelper.createSslConfig(certificates, null, null);
            try {
                httpClient = new OkHttpClient.Builder()
                        .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS)
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return httpClient;
    }

    public static REST getRestService() {
        if (restService == null) {
            synchronized (ApiClient.class) {
                if (restService == null) {
                    RestAdapter restAdapter = new RestAdapter.Builder()
                            .setClient(new OkHttpClientWrapper(getHttpClient()))
                            .setEndpoint(getBaseUrl())
                            .setConverter(createConverter())
                            .setErrorHandler(createErrorHandler())
                            .setLogLevel(RestAdapter.LogLevel.NONE)
                            .setRequestInterceptor(new NoopRequestInterceptor())
                            .build();
                    restService = restAdapter.create(REST.class);
                }
            }
        }
        return restService;
    }

    /**
     * 有时部分网址为相对地址，需增加base url
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return getBaseUrl();
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        return getBaseUrl() + url;
    }

    public static String getBaseUrl() {
        return ApiEndpoint.getInstance().getBaseUrl();
    }

    private static ErrorHandler createErrorHandler() {
        return new ErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                return cause;
            }
        };
    }

    private static Converter createConverter() {
        return new GsonConverter(gson);
    }

    public static String getMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "image/jpeg";
        }
        String type;
        if (url.toLowerCase().contains(".jpg")) {
            type = "image/jpeg";
        } else if (url.toLowerCase().contains(".jpeg")) {
            type = "image/jpeg";
        } else if (url.toLowerCase().contains(".png")) {
            type = "image/png";
        } else if (url.toLowerCase().contains(".gif")) {
            type = "image/gif";
        } else {
            type = "";
        }
        return type;
    }

    public static boolean handleResponse(Context context, ApiResult result) {
        com.b.a.a_2.a(result);
        if (result == null) {
            return true;
        }
        if (result.code() != 0) {
            if (result.code() != 503) {
                ToastUtils2.showToast(result.message());
            }
            if (result.code() == -1) {
                logout(context);
                showServerErrorDialog(context, result);
            } else if (result.code() == 503) {
                showServerErrorDialog(context, result);
            }
            return true;

        } else {
            TipsBean bean = result.tips();
            UserDao.getInstance(context).setTips(bean);
            if (bean != null && bean.tips_config == 1) {
                showTipsDialog(context);
                return true;
            }
        }

        return false;
    }

    private static void showTipsDialog(Context context) {
        TipsBean bean = new TipsBean();
        bean.tips_config = 1;
        UserDao.getInstance(context).loadUser().tips = bean;

        Push push = new Push();
        push.type = 51;

        Intent intent = new Intent(context, MyDialogActivity.class);
        intent.putExtra("EXTRA_BEAN", push);
        context.startActivity(intent);
    }

    /**
     * 服务器故障对话框
     */
    private static void showServerErrorDialog(Context context, ApiResult result) {
        ViewGroup decorView = (ViewGroup) View.inflate(context, R.layout.dialog_server_restore, null);

        final Dialog dialog = StyledDialog
                .buildCustom(decorView, Gravity.CENTER)
                .show();

        TextView tvMessage = (TextView) decorView.findViewById(R.id.tvMessage);
        tvMessage.setText(result.message());

        View tvCancel = decorView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> {
            StyledDialog.dismiss(dialog);
        });
    }

    public static synchronized void logout(Context context) {
        UserDao.getInstance(context).logout();

        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }

    public static void showRequestError(Context context, RetrofitError error) {
        if (error != null) {
            String message;
            switch (error.getKind()) {
                case NETWORK:
                    message = "网络已断开，请重新连接";
                    break;
                case CONVERSION:
                    message = "加载数据出错";
                    break;
                case HTTP:
                    message = "无法连接到服务器";
                    break;
                default:
                    message = error.getMessage();
                    break;
            }
            ToastUtils2.showToastWithContext(context, message);
        }
    }

    static class IntegerTypeAdapter implements JsonDeserializer, JsonSerializer {

        @Override
        public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            return parseInt(element, type, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return serializeInt((Integer) src, typeOfSrc, context);
        }

        public Integer parseInt(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (jsonElement.getAsString().equals("")) { // If the string is empty then simply return 0
                    return 0;
                }
            } catch (Exception ignored) {

            }

            try {
                return jsonElement.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        public JsonElement serializeInt(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    private static class NoopRequestInterceptor implements RequestInterceptor {

        @Override
        public void intercept(RequestFacade requestFacade) {

        }
    }
}
