package com.ml.milimall.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.ml.milimall.MyApplication;
import com.ml.milimall.entity.ResponseBean;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Map;

/**
 * Posts requests with okhttp and hands each reply, parsed with Gson into the callback's own type
 * parameter, to the callback on the main thread.
 *
 * Every request goes to the URL as written, unless the system property {@code milimall.server}
 * (e.g. {@code http://127.0.0.1:8080}) is set: then it replaces scheme://host[:port] of the URL.
 */
public class HttpUtils {

    /** System property that, when set, replaces scheme://host[:port] of every URL. */
    public static final String SERVER_PROPERTY = "milimall.server";

    /** ret_code the server sends when the login token is no longer valid. */
    public static final int RET_CODE_TOKEN_INVALID = -1;

    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /** POST, form-urlencoded. Null values are sent as empty strings. */
    public static <T> void postAsyn(String url, HttpCallback<T> callback, Map<String, String> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        deliver(buildRequest(url, builder.build()), callback);
    }

    /** POST, multipart: one file part named fileKey plus one part per param. */
    public static <T> void postAsyn(String url, HttpCallback<T> callback, File file, String fileKey, Map<String, String> params) throws IOException {
        postAsyn(url, callback, new File[]{file}, new String[]{fileKey}, params);
    }

    /** POST, multipart: files[i] goes in a part named fileKeys[i], plus one part per param. */
    public static <T> void postAsyn(String url, HttpCallback<T> callback, File[] files, String[] fileKeys, Map<String, String> params) throws IOException {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            builder.addFormDataPart(fileKeys[i], file.getName(),
                    RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file));
        }
        deliver(buildRequest(url, builder.build()), callback);
    }

    private static Request buildRequest(String url, RequestBody body) {
        return new Request.Builder().url(serverUrl(url)).post(body).build();
    }

    /** The URL as written, or with scheme://host[:port] replaced by the milimall.server property. */
    static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", server);
    }

    private static String guessMimeType(String name) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(name);
        return type == null ? "application/octet-stream" : type;
    }

    private static <T> void deliver(final Request request, final HttpCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                sendError(failed, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        try {
                            response.body().close();
                        } catch (IOException ignored) {
                        }
                        sendError(response.request(), new IOException("HTTP " + response.code()), callback);
                        return;
                    }
                    String body = response.body().string();
                    Object result = gson.fromJson(body, callback.mType);
                    if (result instanceof ResponseBean) {
                        ResponseBean<?> bean = (ResponseBean<?>) result;
                        if (bean.getRet_code() != null && bean.getRet_code() == RET_CODE_TOKEN_INVALID) {
                            sendKillAll(bean.getMsg());
                        }
                    }
                    sendSuccess(result, callback);
                } catch (Exception e) {
                    sendError(response.request(), e, callback);
                }
            }
        });
    }

    /** The app's own broadcast that MainActivity's receiver turns into logout + login screen. */
    private static void sendKillAll(String msg) {
        android.content.Context context = MyApplication.getInstance();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("com.ml.milimall.activity.MainActivity.kill_all");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra("msg", msg);
        context.sendBroadcast(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T> void sendSuccess(final Object result, final HttpCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse((T) result);
            }
        });
    }

    private static <T> void sendError(final Request request, final Exception e, final HttpCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * Reply handler. The reply is parsed into the type argument the subclass gives, e.g.
     * {@code extends HttpCallback<ResponseBean<Map<String, String>>>}. Both methods run on the
     * main thread.
     */
    public static abstract class HttpCallback<T> {
        final Type mType;

        public HttpCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Class<?> cls = subclass;
            while (cls != null && cls != Object.class) {
                Type superclass = cls.getGenericSuperclass();
                if (superclass instanceof ParameterizedType
                        && ((ParameterizedType) superclass).getRawType() == HttpCallback.class) {
                    return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
                }
                cls = cls.getSuperclass();
            }
            return Object.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
