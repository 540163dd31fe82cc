/*
 * Holds the app's network setup. One lazily created OkHttpClient backs one Retrofit Api instance.
 * Static helpers turn maps and files into multipart or JSON request bodies. The HTTP and socket
 * base addresses are read once at class load from the system properties bingo.server and
 * bingo.socket; each falls back to its production address. uploadImages joins these parts: it
 * builds a multipart body from file paths, posts it through getApi(), and passes the returned list
 * to the caller through a SingleCallback.
 */
package com.quaviRo.bingo.common.http;

import android.text.TextUtils;

import cn.dujc.core.downloader.ssl.DefaultSSLSocketFactory;
import cn.dujc.core.util.GsonUtil;

import com.quaviRo.bingo.api.Api;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络访问帮助类
 */
public class HttpHelper {

    /**
     * 本地测试地址
     */
    private static final String BASE_URL_DEVELOP ="http://192.168.61.131:9612/";
    /**
     * 测试地址
     */
    private static final String BASE_URL_ALPHA = "https://api.shop-service.example/";
    /**
     * 正式地址
     */
    private static final String BASE_URL_PRODUCT = "https://wx.shop-service.example/";

    /**
     * The system property bingo.server switches servers (e.g. "http://127.0.0.1:PORT/"). BASE_URL
     * and both share URLs derive from it.
     */
    public static final String BASE_URL_PREFIX = System.getProperty("bingo.server", BASE_URL_PRODUCT);

    /**
     * Fixed at class load. Any bingo.server value must end with a slash, because "api/" is
     * appended directly and Retrofit rejects base URLs that don't end in "/".
     */
    public static final String BASE_URL = BASE_URL_PREFIX + "api/";

    private static final String BASE_WS_SERVER_DEVELOP ="ws://192.168.61.131:8282";

    private static final String BASE_WS_SERVER_PRODUCT ="wss://www.shop-service.example/websocket";

    /**
     * The socket address is chosen separately from BASE_URL_PREFIX (system property bingo.socket),
     * so both must be switched together.
     */
    public static final String WS_URL = System.getProperty("bingo.socket", BASE_WS_SERVER_PRODUCT);

    /**
     * Both fields are created lazily under the HttpHelper class lock. The Api is built on this
     * client, so every request shares one client, interceptor and set of timeouts.
     */
    private static OkHttpClient sHttpClient = null;
    private static Api sApi = null;


    /**
     * Format templates with three %s slots, filled in this order: token, order code, ri_id.
     * Example: String.format(SHARE_CHART_IMAGE, token, code, id).
     */
    public static final String SHARE_CHART_IMAGE = BASE_URL_PREFIX + "wap/sharechart/index?token=%s&orders_code=%s&ri_id=%s";
    public static final String ADVERTISE_IMAGE = BASE_URL_PREFIX + "wap/sharechart/ad?token=%s&orders_code=%s&ri_id=%s";


    /**
     * 禁止外部类实例化该类
     */
    private HttpHelper() {
    }

    /**
     * @return 返回网络访问客户端
     * 获取访问网络客户端
     */

    public static OkHttpClient getHttpClient() {
        if (null == sHttpClient) {
            synchronized (HttpHelper.class) {
                // Checked a second time inside the lock. If two threads pass the outer check
                // together, only the first one builds the client.
                if (null == sHttpClient) {
                    DefaultSSLSocketFactory defaultSSLSocketFactory =DefaultSSLSocketFactory.create();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(new Interceptor() {
                        @Override public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            HttpUrl httpUrl = request.url();
                            String path = httpUrl.encodedPath();
                            path = path.replaceAll("\\+","%20");
                            path = path.replace("%3A",":");
                            path = path.replace("%2F","   /");
                            // Sends the request on with a User-Agent header of "Android" added.
                            // The request URL goes out exactly as the caller built it.
                            return chain.proceed(request.newBuilder().addHeader("User-Agent","Android").build());
                        }
                    });
                    // All four timeouts are 40 seconds. callTimeout limits the whole call,
                    // including redirects and retries. The other three limit each connect, read
                    // and write step. TLS uses the socket factory and trust manager from the
                    // library's DefaultSSLSocketFactory.
                    sHttpClient = builder.callTimeout(40L, TimeUnit.SECONDS)//整个调用过程的最长时限
                            .connectTimeout(40, TimeUnit.SECONDS)
                            .readTimeout(40, TimeUnit.SECONDS)// 读取超时
                            .writeTimeout(40, TimeUnit.SECONDS)// 写入超时
                            .sslSocketFactory(defaultSSLSocketFactory.getSslSocketFactory(), defaultSSLSocketFactory.getTrustManager())
                            .build();
                }
            }
        }
        return sHttpClient;
    }


    /**
     * The scalars converter is registered before Gson. Retrofit uses the first converter that
     * accepts a type, so String and primitive bodies are handled as plain text and all other types
     * go to Gson.
     */
    private static Retrofit createRetrofit(String baseUrl) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        return new Retrofit.Builder().client(getHttpClient())
                .baseUrl(baseUrl)//设置服务器路径
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();
    }

    /**
     * 获取全局请求接口
     */

    public static Api getApi() {
        if (sApi == null) {
            synchronized (HttpHelper.class) {
                // The Api proxy is bound to BASE_URL the first time this is called. Changing the
                // system properties after that has no effect on it.
                if (sApi == null) {
                    sApi = createRetrofit(BASE_URL).create(Api.class);
                }
            }
        }

        return sApi;
    }

    /**
     * Puts one image file and the token into the two maps that buildFileBody expects. The body
     * gets a form field "token" and a file part "image".
     */
    public static RequestBody buildImageBody(String token, File image) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        Map<String, File>  imageFileParams = new HashMap<>();
        imageFileParams.put("image", image);
        return buildFileBody(params, imageFileParams);
    }

    /**
     * Wraps each file in a singleton list so that buildFileListBody handles both map shapes. If
     * the file map is null or empty, the body has only the form fields.
     */
    public static RequestBody buildFileBody(Map<String, ?> params, Map<String, File> filenames) {
        if (filenames != null && !filenames.isEmpty()) {
            Set<String> keySet = filenames.keySet();
            Map<String, List<File>> fileListParams = new HashMap<>(keySet.size());
            for (String key : keySet) {
                fileListParams.put(key, Collections.singletonList(filenames.get(key)));
            }

            return buildFileListBody(params, fileListParams);
        } else {
            return buildFileListBody(params, null);
        }
    }

    /**
     * Builds a multipart/form-data body. Text parts come first, made from the params in map
     * iteration order; file parts come next. A key may appear more than once: two files under
     * image[] give two parts. If no part is added at all, OkHttp's build() throws
     * IllegalStateException.
     */
    public static RequestBody buildFileListBody(Map<String, ?> params, Map<String, List<File>> filenames) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null && params.size() > 0) {
            Set<String> keySet = params.keySet();

            for (String key : keySet) {
                Object value = params.get(key);
                // Null values are left out rather than sent as the text "null". Other values
                // become text through String.valueOf.
                if (value != null) {
                    builder.addFormDataPart(key, String.valueOf(value));
                }
            }
        }

        if (filenames != null && filenames.size() > 0) {
            Set<String> keySet = filenames.keySet();

            for (String key : keySet) {
                List<File> values = filenames.get(key);
                if (values != null && !values.isEmpty()) {
                    for (File file : values) {
                        // Each file part uses the file's own name as the filename and is typed
                        // multipart/form-data.
                        builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    }
                }
            }
        }

        return builder.build();
    }

    /**
     * Same as the text-only half of buildFileListBody. Null or empty params leave the builder with
     * no parts.
     */
    public static RequestBody buildBody(Map<String, ?> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null && params.size() > 0) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                Object value = params.get(key);
                if (value != null) {
                    builder.addFormDataPart(key, String.valueOf(value));
                }
            }
        }

        return builder.build();
    }

    public static void uploadImages(String token, List<String> images, final OnUploadFilesCallback callback) {
        Map<String, List<File>> filenames = new HashMap<>();
        // Empty paths are dropped. If images is null or empty, the map gets no image[] entry and
        // only the token part is sent.
        if (images != null && !images.isEmpty()) {
            List<File> files = new ArrayList<>(images.size());

            for (String next : images) {
                if (!TextUtils.isEmpty(next)) {
                    files.add(new File(next));
                }
            }
            filenames.put("image[]", files);
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("token", token);
        RequestBody requestBody = buildFileListBody(params, filenames);
        // Runs asynchronously. callback.onUploaded is called only when SingleCallback reports
        // success. A missing body or a non-"0" code instead takes SingleCallback's failure path,
        // which by default shows a toast.
        HttpHelper.getApi().imageUpload(requestBody).enqueue(new SingleCallback<Result<List<String>>>() {
            public void onSuccess(Result<List<String>> listResult) {
                if (listResult != null) {
                    callback.onUploaded(listResult.getData());
                } else {
                    QToast.showToast("图片上传失败");
                }
            }
        });
    }

    /**
     * Serializes the map with GsonUtil into a JSON body tagged as UTF-8, instead of form parts.
     */
    public static RequestBody uploadJson( Map<String, Object> params) {
        String json =  GsonUtil.toJsonString(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
    }

    /**
     * Receives the getData() list of a successful upload result, as returned.
     */
    public interface OnUploadFilesCallback {
        void onUploaded(List<String> uris);
    }
}
