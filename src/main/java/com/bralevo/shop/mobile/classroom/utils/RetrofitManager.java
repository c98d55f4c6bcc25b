/*
 * Hands out Retrofit ApiService instances, with one Retrofit per urlType kept in a SparseArray.
 * The base URL comes from ApiConstants.switchUrl. Every Retrofit shares one lazily built
 * OkHttpClient. That client has second-based timeouts, a 10 MB response cache, a cookie jar, BASIC
 * logging and an interceptor that puts a tokenId header on each request.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit管理类
 */
public class RetrofitManager {
    private static final String TAG = RetrofitManager.class.getSimpleName();
    /**
     * All three timeouts are applied in seconds, so the connect timeout is 1000 s and read and
     * write are 20 s each.
     */
    public static final long TIME_OUT = 1000;
    public static final long TIME_OUT_READ = 20;
    public static final long TIME_OUT_WRITE = 20;

    private static SparseArray<Retrofit> retrofits = new SparseArray<>();

    private RetrofitManager() {
        retrofits = new SparseArray<>();
    }

    public static ApiService getApiService(int urlType) {
        Retrofit retrofit;
        {
            // The class lock makes concurrent first calls for one urlType build and store a single
            // Retrofit.
            synchronized (RetrofitManager.class) {
                retrofit = retrofits.get(urlType);
                if (retrofit == null) {

                    retrofit = new Retrofit.Builder()
                            .baseUrl(ApiConstants.switchUrl(urlType))
                            .client(createClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    retrofits.put(urlType, retrofit);
                }
            }
        }

        // A new service proxy is created on every call; only the Retrofit is reused.
        return retrofit.create(ApiService.class);
    }

    /**
     * These three helpers map fixed urlType values 1, 3 and 0 onto getApiService.
     */
    public static ApiService oneService() {
        return getApiService(1);
    }

    public static ApiService talretixService() {
        return getApiService(3);
    }

    public static ApiService wdService() {
        return getApiService(0);
    }

    private static OkHttpClient client;
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes.
     */
    private static final int CACHE_SIZE = 1024 * 1024 * 10;    /*缓存文件最大10M*/
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * CACHE_STALE_SEC is a compile-time constant, so it can be used before its declaration. The
     * string reads "only-if-cached, max-stale=172800".
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + RetrofitManager.CACHE_STALE_SEC;
    /**
     * 60 * 60 * 24 * 2 = 172,800 seconds.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;  /*两天*/

    private static OkHttpClient createClient() {
        // The cache directory "oneLog" sits at the root of external storage.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "oneLog");

        // BASIC level logs only the request line and response status, never headers or bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        //.setLevel(Level.BASIC)等级有四种，BASIC，HEADER，BODY，NONE，
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The logging interceptor above is built on every call but is used only when the client is
        // first created.
        if (client == null) {
            synchronized (RetrofitManager.class) {
                if (client == null) {
                    // The same header interceptor is registered as both an application and a
                    // network interceptor, so it runs on the outgoing call and again on each
                    // network request.
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .readTimeout(TIME_OUT_READ, TimeUnit.SECONDS)
                            .writeTimeout(TIME_OUT_WRITE, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)                         /*失败重连*/
                            .cache(new Cache(file, CACHE_SIZE))
                            .cookieJar(new CookieManager())
                            .addInterceptor(cacheIntercepter)                       /*拦截器，添加tokenId请求头*/
                            .addNetworkInterceptor(cacheIntercepter)
                            .addInterceptor(logging)
                            .build();

                }
            }
        }
        return client;
    }


    /**
     * Every request leaves with a tokenId header, holding the current token or an empty string.
     */
    private static Interceptor cacheIntercepter = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            LoginTokenInfo tokenInfo = MyApplication.getInstance().getTokenInfo();
            // When login info exists, its data object must be non-null here.
            String tokenId = tokenInfo != null ? tokenInfo.getData().getTokenId() : null;
            // Only whether a token is present gets logged, never its value.
            LogUtils.d("tokenId------------------" + (TextUtils.isEmpty(tokenId) ? "empty" : "set"));
            if (!TextUtils.isEmpty(tokenId) && !TextUtils.equals("", tokenId))
                request = request.newBuilder().header("tokenId", tokenId).build();
            else request = request.newBuilder().header("tokenId", "").build();
            return chain.proceed(request);
        }
    };

}
