/*
 * Callbacks of RelationPresenter: the list and its size, a transport error's message, or the
 * server's refusal.
 */
package com.miriria.base_self_innovate.mvp.relation;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.vo.RelationResponse;

import java.util.List;

public interface RelationView {
    void onRelationSuccess(List<RelationResponse> list, int count);

    void onLoadFailed(String msg);

    void onRequestFailed(NetWordResult failResult);
}
