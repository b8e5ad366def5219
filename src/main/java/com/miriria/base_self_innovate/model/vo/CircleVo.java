/*
 * A post as the server sends it. likes and comments are counts. likes and hasLaud are the only
 * fields with setters, so they are the two a holder can change on a post it keeps.
 */
package com.miriria.base_self_innovate.model.vo;

import java.io.Serializable;

/**
 * A post; hasLaud tells whether the asking user likes it.
 */
public class CircleVo implements Serializable {
    public long id;
    public long userId;
    public String content;
    /**
     * The post's like count. It can be set along with hasLaud when a like is added or taken back.
     */
    public long likes;
    public long comments;
    public boolean hasLaud;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getComments() {
        return comments;
    }

    public boolean isHasLaud() {
        return hasLaud;
    }

    public void setHasLaud(boolean hasLaud) {
        this.hasLaud = hasLaud;
    }
}
