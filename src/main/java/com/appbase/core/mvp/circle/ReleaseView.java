package com.appbase.core.mvp.circle;

import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface ReleaseView {
    void onBegin();

    void onFinish();

    void onPublishSuccess();

    /**
     * The post was not taken; result is the server's answer, or code -1 when it was not reached.
     */
    void onPublishResult(NetWordResult result, String message);
}
