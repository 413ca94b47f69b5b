/*
 * Stand-in for EasyHttp (not served): real HTTP through OkHttp against the base URL. Every request
 * carries the common headers and params; File values go as multipart parts. The call runs on an io
 * thread and its reply is delivered on the main thread.
 */
package com.zhouyou.http;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();
    private final Map<String, String> commonParams = new LinkedHashMap<>();
    private String baseUrl = "";

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public Map<String, String> getCommonHeaders() {
        return commonHeaders;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    public static final class HttpRequest {
        private final String method;
        private final String url;
        private final Map<String, Object> params = new LinkedHashMap<>();

        HttpRequest(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public HttpRequest params(Map<String, Object> values) {
            params.putAll(values);
            return this;
        }

        public Disposable execute(SimpleCallBack<String> callBack) {
            // Any other error gets code -1 here, while the real EasyHttp maps each kind of failure
            // to its own error code.
            return Single.fromCallable(this::call)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack::onSuccess, e -> callBack.onError(
                            e instanceof ApiException ? (ApiException) e : new ApiException(e, -1)));
        }

        private String call() throws IOException, ApiException {
            Map<String, Object> all = new LinkedHashMap<>(INSTANCE.commonParams);
            all.putAll(params);
            HttpUrl httpUrl = HttpUrl.get(INSTANCE.baseUrl).resolve(url);
            Request.Builder builder = new Request.Builder();
            INSTANCE.commonHeaders.forEach(builder::header);
            if ("GET".equals(method)) {
                HttpUrl.Builder query = httpUrl.newBuilder();
                all.forEach((k, v) -> query.addQueryParameter(k, String.valueOf(v)));
                builder.url(query.build()).get();
            } else {
                builder.url(httpUrl).post(body(all));
            }
            // Makes a single attempt, while the real EasyHttp retries a failed request, three
            // times by default.
            try (Response response = INSTANCE.client.newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException(new IOException("HTTP " + response.code()), response.code());
                }
                return response.body().string();
            }
        }

        private static RequestBody body(Map<String, Object> all) {
            if (all.values().stream().noneMatch(v -> v instanceof File)) {
                FormBody.Builder form = new FormBody.Builder();
                all.forEach((k, v) -> form.add(k, String.valueOf(v)));
                return form.build();
            }
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            all.forEach((k, v) -> {
                if (v instanceof File) {
                    File file = (File) v;
                    multipart.addFormDataPart(k, file.getName(),
                            RequestBody.create(file, MediaType.get("application/octet-stream")));
                } else {
                    multipart.addFormDataPart(k, String.valueOf(v));
                }
            });
            return multipart.build();
        }
    }
}
