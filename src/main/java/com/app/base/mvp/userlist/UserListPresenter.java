/*
 * Builds the user-list query from five numbers sent as strings and passes the outcome to a
 * UserListView: a SUCCESS code yields the data as a list of UserVo, while a failing code or a
 * request error yields onError with a message.
 */
package com.app.base.mvp.userlist;

import com.appbase.core.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;
import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through the other users.
 */
public class UserListPresenter {
    public final UserListView view;

    public UserListPresenter(UserListView view) {
        this.view = view;
    }

    public void loadUserList(long userId, int pageSize, int sex, int pageNum, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("sex", String.valueOf(sex));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("type", String.valueOf(type));
        NetWorkManager.request(NetWorkManager.getApi().getUserList(params), result -> {
            if (result.getCode() == NetWordResult.SUCCESS) {
                // The data arrives as an untyped object, so it is written back to JSON and read
                // again with a TypeToken to get a typed List<UserVo>.
                view.onGetUserListSuccess(JsonUtil.fromJson(JsonUtil.toJson(result.getData()), new TypeToken<List<UserVo>>() {
                }.getType()));
            } else {
                view.onError(result.getMessage());
            }
        }, e -> view.onError(e.getMessage()));
    }
}
