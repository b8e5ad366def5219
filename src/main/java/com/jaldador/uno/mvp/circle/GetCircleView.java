/*
 * Interface for the circle feed screen: the loaded entries, or a failure message.
 */
package com.jaldador.uno.mvp.circle;

import com.miriria.base_self_innovate.model.vo.CircleListRespone;

import java.util.List;

public interface GetCircleView {
    void getCircleSuccess(List<CircleListRespone> list);

    void getCircleFailed(String msg);
}
