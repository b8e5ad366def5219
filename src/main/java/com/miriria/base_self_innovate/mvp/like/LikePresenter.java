/*
 * Likes a post for the signed-in user, or takes the like back, and reports the outcome to LikeView
 * on the main thread.
 */
package com.miriria.base_self_innovate.mvp.like;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.HashMap;
import java.util.Map;

public class LikePresenter {
    public final LikeView view;

    public LikePresenter(LikeView view) {
        this.view = view;
    }

    /**
     * type 1 likes the post, 2 takes the like back.
     */
    public void like(long circleId, int type, int targetType) {
        Map<String, String> params = new HashMap<>();
        // The user comes from UserManager, so a user must be stored before calling like; otherwise
        // this throws a NullPointerException.
        params.put("userId", String.valueOf(UserManager.getInstance().getUserVo().getUserId()));
        params.put("circleId", String.valueOf(circleId));
        params.put("type", String.valueOf(type));
        params.put("targetType", String.valueOf(targetType));
        NetWorkManager.request(NetWorkManager.getApi().laudCircle(params), result -> {
            if (result.getCode() == NetWordResult.SUCCESS) {
                view.onLikeSuccess();
            } else {
                // A server refusal passes the result and its message.
                view.onLikeFailed(result, result.getMessage());
            }
        }, e -> view.onLikeFailed(null, e.getMessage()));
    }
}
