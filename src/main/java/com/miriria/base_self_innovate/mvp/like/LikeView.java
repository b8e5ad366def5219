package com.miriria.base_self_innovate.mvp.like;

import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface LikeView {
    void onLikeSuccess();

    /**
     * failResult is null when the request did not reach the server.
     */
    void onLikeFailed(NetWordResult failResult, String msg);
}
