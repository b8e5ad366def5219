/*
 * Callbacks a screen implements to follow one user-info update from start to result.
 */
package app.core.lib.mvp.user;

import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface EditUserView {
    void onBegin();

    void onUpdateSuccess(NetWordResult result);

    void onSubmitFailed(String error);

    void onFinish();
}
