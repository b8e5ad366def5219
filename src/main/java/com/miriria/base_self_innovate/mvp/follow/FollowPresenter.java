/*
 * Sends a relation request from the signed-in user to another user, such as a follow. All values
 * go as strings in one form map. A successful request is silent; only a server refusal or a
 * transport error reaches the view.
 */
package com.miriria.base_self_innovate.mvp.follow;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a relation from the signed-in user to another user, such as a follow.
 */
public class FollowPresenter {
    public final FollowView view;

    public FollowPresenter(FollowView view) {
        this.view = view;
    }

    public void follow(long toUserId, int state, int type, int targetType) {
        Map<String, String> params = new HashMap<>();
        // This reads the user kept by UserManager. If no user is stored, getUserVo returns null
        // and this line throws a NullPointerException.
        params.put("userId", String.valueOf(UserManager.getInstance().getUserVo().getUserId()));
        params.put("toUserId", String.valueOf(toUserId));
        params.put("state", String.valueOf(state));
        params.put("type", String.valueOf(type));
        params.put("targetType", String.valueOf(targetType));
        // A code of 200 does nothing. Any other code passes the whole result to onRequestFailed.
        NetWorkManager.request(NetWorkManager.getApi().addUserRelation(params), result -> {
            if (result.getCode() != NetWordResult.SUCCESS) {
                view.onRequestFailed(result);
            }
        }, e -> view.onLoadFailed(e.getMessage()));
    }
}
