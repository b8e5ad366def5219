package com.miriria.base_self_innovate.model.vo;

/**
 * A picture of a new post, sent as JSON with it.
 */
public class AddCircleResourceVo {
    public String url;
    public int width;
    public int height;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
