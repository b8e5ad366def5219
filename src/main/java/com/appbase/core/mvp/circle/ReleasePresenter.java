/*
 * Publishes a post for the signed-in user through the network manager and reports to a
 * ReleaseView. onBegin comes before the request and onFinish before either outcome; a SUCCESS code
 * calls onPublishSuccess, while a failing code or a request error calls onPublishResult.
 */
package com.appbase.core.mvp.circle;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.HashMap;
import java.util.Map;

public class ReleasePresenter {
    public final ReleaseView view;

    public ReleasePresenter(ReleaseView view) {
        this.view = view;
    }

    /**
     * resources is the JSON list of the post's pictures.
     */
    public void addCircle(String content, int type, String resources) {
        Map<String, String> params = new HashMap<>();
        // Needs a signed-in user, as the id is read from UserManager's UserVo.
        params.put("userId", String.valueOf(UserManager.getInstance().getUserVo().getUserId()));
        params.put("content", content);
        params.put("type", String.valueOf(type));
        params.put("resources", resources);
        view.onBegin();
        NetWorkManager.request(NetWorkManager.getApi().addCircle(params), result -> {
            view.onFinish();
            if (result.getCode() == NetWordResult.SUCCESS) {
                view.onPublishSuccess();
            } else {
                view.onPublishResult(result, result.getMessage());
            }
        }, e -> {
            view.onFinish();
            // The result is built here so the view handles both failure paths through the one
            // method.
            NetWordResult result = new NetWordResult();
            result.code = -1;
            result.message = e.getMessage();
            view.onPublishResult(result, e.getMessage());
        });
    }
}
