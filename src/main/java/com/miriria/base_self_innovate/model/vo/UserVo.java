/*
 * A user profile parsed from the server and kept by UserManager. It is serializable so it can be
 * stored and passed along.
 */
package com.miriria.base_self_innovate.model.vo;

import java.io.Serializable;

/**
 * A user as the server gives it; birth is in epoch milliseconds.
 */
public class UserVo implements Serializable {
    public long userId;
    public String nick;
    public String face;
    public int sex;
    public long birth;
    /**
     * age is stored beside birth and has its own setter. Nothing here derives one from the other,
     * so a caller that changes birth must set age too.
     */
    public int age;
    public String constellation;
    public String sign;
    /**
     * imId is the user's id in the instant messaging service, kept apart from userId.
     */
    public String imId;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public int getSex() {
        return sex;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getSign() {
        return sign;
    }

    public String getImId() {
        return imId;
    }

    @Override
    public String toString() {
        // Prints only userId and nick.
        return "UserVo{userId=" + userId + ", nick='" + nick + "'}";
    }
}
