/*
 * Builds the post-list query for the signed-in user from four numbers sent as strings and reports
 * to a GetCircleView: a SUCCESS code gives the data as a list of CircleListRespone, and a failing
 * code or a request error gives getCircleFailed with a message.
 */
package com.jaldador.uno.mvp.circle;

import com.appbase.core.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;
import com.miriria.base_self_innovate.model.vo.CircleListRespone;
import com.miriria.base_self_innovate.util.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through the posts, newest first.
 */
public class GetCirclePresent {
    public final GetCircleView view;

    public GetCirclePresent(GetCircleView view) {
        this.view = view;
    }

    public void getCircleList(int pageNum, int pageSize, int type, int listType) {
        Map<String, String> params = new HashMap<>();
        // Needs a signed-in user: UserManager's UserVo must not be null here.
        params.put("userId", String.valueOf(UserManager.getInstance().getUserVo().getUserId()));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        params.put("listType", String.valueOf(listType));
        NetWorkManager.request(NetWorkManager.getApi().getCircle(params), result -> {
            if (result.getCode() == NetWordResult.SUCCESS) {
                // The untyped data is written to JSON and read back with a TypeToken, since the
                // list's element type is not known at runtime otherwise.
                view.getCircleSuccess(JsonUtil.fromJson(JsonUtil.toJson(result.getData()), new TypeToken<List<CircleListRespone>>() {
                }.getType()));
            } else {
                view.getCircleFailed(result.getMessage());
            }
        }, e -> view.getCircleFailed(e.getMessage()));
    }
}
