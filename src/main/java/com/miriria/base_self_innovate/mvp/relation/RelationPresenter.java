/*
 * Loads a user's relations of one type and target type. On success it turns the untyped data into
 * RelationResponse objects and passes them to the view with their count. A server refusal or a
 * transport error goes to the matching view callback.
 */
package com.miriria.base_self_innovate.mvp.relation;

import com.appbase.core.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;
import com.miriria.base_self_innovate.model.vo.RelationResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelationPresenter {
    public final RelationView view;

    public RelationPresenter(RelationView view) {
        this.view = view;
    }

    /**
     * The relations of userId of that type and target type.
     */
    public void getRelation(long userId, int type, int targetType) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("type", String.valueOf(type));
        params.put("targetType", String.valueOf(targetType));
        NetWorkManager.request(NetWorkManager.getApi().userRelationList(params), result -> {
            if (result.getCode() == NetWordResult.SUCCESS) {
                // Gson reads data as generic maps and lists, so it is written back to JSON and
                // parsed again with a TypeToken into typed RelationResponse objects.
                List<RelationResponse> list = JsonUtil.fromJson(JsonUtil.toJson(result.getData()), new TypeToken<List<RelationResponse>>() {
                }.getType());
                // count is always the list's size.
                view.onRelationSuccess(list, list.size());
            } else {
                view.onRequestFailed(result);
            }
        }, e -> view.onLoadFailed(e.getMessage()));
    }
}
