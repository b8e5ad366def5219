package com.miriria.base_self_innovate.mvp.follow;

import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface FollowView {
    /**
     * The request did not reach the server.
     */
    void onLoadFailed(String msg);

    /**
     * The server refused the request.
     */
    void onRequestFailed(NetWordResult failResult);
}
