/*
 * A Serializable holder for one post, carried between screens in bundles; the constructor sets
 * each field from the argument of the same name.
 */
package com.jaldador.uno.entity;

import com.miriria.base_self_innovate.model.vo.CircleVo;

import java.io.Serializable;

/**
 * A post as the topic screens show it; distance (km) and hour (hours ago) are drawn at random.
 */
public class Dynamic implements Serializable {
    public long userId;
    public String nick;
    public int distance;
    /**
     * Null when the post has no pictures (see DynamicActivity.toDynamic).
     */
    public String imageUrl;
    public String face;
    public int hour;
    public String content;
    public long circleId;
    /**
     * Chooses ic_like_1 over ic_like_0 where a post is shown.
     */
    public boolean hasLaud;
    public long likes;
    public long comments;
    /**
     * Kept next to the copied fields; it must itself be serializable for a bundle to carry a
     * Dynamic.
     */
    public CircleVo circleVo;

    public Dynamic(long userId, String nick, int distance, String imageUrl, String face, int hour, String content,
                   long circleId, boolean hasLaud, long likes, long comments, CircleVo circleVo) {
        this.userId = userId;
        this.nick = nick;
        this.distance = distance;
        this.imageUrl = imageUrl;
        this.face = face;
        this.hour = hour;
        this.content = content;
        this.circleId = circleId;
        this.hasLaud = hasLaud;
        this.likes = likes;
        this.comments = comments;
        this.circleVo = circleVo;
    }
}
