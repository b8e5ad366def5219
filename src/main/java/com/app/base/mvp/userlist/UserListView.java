/*
 * Receives the outcome of one user-list request: the users or an error message.
 */
package com.app.base.mvp.userlist;

import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.List;

public interface UserListView {
    void onGetUserListSuccess(List<UserVo> userList);

    void onError(String msg);
}
