/*
 * Builds one Retrofit API on a single OkHttpClient and hands both out statically. request
 * subscribes a call on the io scheduler and delivers the result or the error on the main thread.
 */
package com.miriria.base_self_innovate.base_network;

import com.app.base.config.AppConfig;
import com.miriria.base_self_innovate.base_network.request.NetWorkApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The Retrofit client on AppConfig.BASE_URL and the one OkHttpClient that it, the uploads and
 * Glide share.
 */
public class NetWorkManager {

    /**
     * This client is built once. It waits up to 15 s to connect and 30 s per read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The slash is appended because Retrofit requires a base URL that ends in /. Results are
     * parsed with Gson and returned as RxJava Observables.
     */
    private static final NetWorkApi api = new Retrofit.Builder()
            .baseUrl(AppConfig.BASE_URL + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(NetWorkApi.class);

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static NetWorkApi getApi() {
        return api;
    }

    /**
     * Runs the request off the main thread and answers on it.
     */
    public static Subscription request(Observable<NetWordResult> request, Action1<NetWordResult> onResult, Action1<Throwable> onError) {
        // The returned Subscription lets a caller unsubscribe so the callbacks no longer fire.
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, onError);
    }
}
