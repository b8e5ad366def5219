/*
 * On start, prepares the user store and ChanceModel with the application context, then sets up
 * routing; the user store is ready before any screen reads the signed-in user.
 */
package com.jaldador.uno;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.jaldador.uno.mymodel.ChanceModel;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserManager.getInstance().init(this);
        ChanceModel.getInstance().init(this);
        initRouter();
    }

    /**
     * ARouter finds its route tables by scanning the dex files; the groups that arouter-api and
     * arouter-compiler generate are registered here instead, arouter-api's own before init.
     */
    public final void initRouter() {
        // Maps each group name to the class of its route group, filled by both generated root
        // classes.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                // Each group is built through its public no-argument constructor and added to the
                // routing table by name.
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // A group that cannot be built stops app start with an unchecked exception instead of
            // leaving its routes absent.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
