package com.jaldador.uno.glideModule;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.InputStream;

import u4007.u4007.u151e.u12be.u12be.u203_2;
import u4007.u4007.u151e.u188c_2;
import u4007.u4007.u151e.u277.u151e_2;
import u4007.u4007.u151e.u35b7_2;

/**
 * 自定义glideModleApp
 */
public class MyAppGlideModule extends u151e_2 {

    /**
     * 这里可以注册 ModelLoader，之后 Glide 就可以根据我们设置的 GlideUrl 去下载图片
     * @param context
     * @param glide
     * @param registry
     */
    @Override
    public void ᔞ(@NonNull Context context, @NonNull u35b7_2 glide, @NonNull u188c_2 registry) {
        super.ᔞ(context, glide, registry);
        // Registers, after the parent's registrations from super, a factory for u203_2 models
        // producing InputStream. The factory wraps the instance returned by
        // u3646.u151e.u151e.u35b7.u40c4.u35b7_2.㙆().
        registry.㙆(u203_2.class, InputStream.class, new u4007.u4007.u151e.u1a49.u151e.u35b7_2.u151e_2(u3646.u151e.u151e.u35b7.u40c4.u35b7_2.㙆()));
    }
}
