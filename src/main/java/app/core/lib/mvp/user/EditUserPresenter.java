/*
 * Sends a user-info update through the network manager and reports to an EditUserView: onBegin
 * first, then onFinish on every outcome, before onUpdateSuccess for a SUCCESS code or
 * onSubmitFailed with the server's or the error's message.
 */
package app.core.lib.mvp.user;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;

import java.util.Map;

public class EditUserPresenter {
    public final EditUserView view;

    public EditUserPresenter(EditUserView view) {
        this.view = view;
    }

    public void updateUserInfo(Map<String, String> params) {
        view.onBegin();
        NetWorkManager.request(NetWorkManager.getApi().updateUser(params), result -> {
            view.onFinish();
            if (result.getCode() == NetWordResult.SUCCESS) {
                view.onUpdateSuccess(result);
            } else {
                view.onSubmitFailed(result.getMessage());
            }
        }, e -> {
            view.onFinish();
            view.onSubmitFailed(e.getMessage());
        });
    }
}
