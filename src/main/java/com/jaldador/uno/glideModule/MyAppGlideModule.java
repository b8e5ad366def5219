package com.jaldador.uno.glideModule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.miriria.base_self_innovate.base_network.NetWorkManager;

import java.io.InputStream;

/**
 * 自定义glideModleApp
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * 这里可以注册 ModelLoader，之后 Glide 就可以根据我们设置的 GlideUrl 去下载图片
     * @param context
     * @param glide
     * @param registry
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Replaces, after the parent's registrations from super, the factory for GlideUrl models
        // producing InputStream. The factory wraps the app's shared client from
        // NetWorkManager.getOkHttpClient().
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(NetWorkManager.getOkHttpClient()));
    }
}
