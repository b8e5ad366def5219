/*
 * Holds the signed-in user in memory and mirrors it as JSON in the "user" preferences file across
 * starts. init must run before setUserVo, which writes through preferences.
 */
package com.miriria.base_self_innovate.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.appbase.core.util.JsonUtil;
import com.miriria.base_self_innovate.model.vo.UserVo;

/**
 * The signed-in user, kept in preferences across starts.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();

    public SharedPreferences preferences;
    public UserVo userVo;

    public static UserManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Reloads the last stored user. Before any user is stored, the string read is null.
        userVo = JsonUtil.fromJson(preferences.getString("userVo", null), UserVo.class);
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
        // The field is set first, so getUserVo returns the new user at once. apply saves to disk
        // in the background.
        preferences.edit().putString("userVo", JsonUtil.toJson(userVo)).apply();
    }
}
