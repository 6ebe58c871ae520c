/*
 * Holds version update info: a download URL, a numeric version code, and title, name and content
 * strings, each with a plain getter and setter.
 */
package com.ml.milimall.entity;

//版本更新信息
public class VersionData {
    private String app_url;
    /**
     * Boxed Integer, so it stays null until set; comparing it with a primitive int unboxes it and
     * throws NullPointerException when it is null.
     */
    private Integer version_code;
    private String version_content;
    private String version_name;
    private String version_title;

    public String getApp_url() {
        return app_url;
    }

    public Integer getVersion_code() {
        return version_code;
    }

    public String getVersion_content() {
        return version_content;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_title() {
        return version_title;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setVersion_code(Integer version_code) {
        this.version_code = version_code;
    }

    public void setVersion_content(String version_content) {
        this.version_content = version_content;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_title(String version_title) {
        this.version_title = version_title;
    }
}
