package com.miriria.base_self_innovate.model.vo;

/**
 * One relation of the user, such as a follow.
 */
public class RelationResponse {
    public long userId;
    public long toUserId;
    public int state;
    public int type;
    public int targetType;

    @Override
    public String toString() {
        return "RelationResponse{userId=" + userId + ", toUserId=" + toUserId + ", state=" + state + ", type=" + type + "}";
    }
}
