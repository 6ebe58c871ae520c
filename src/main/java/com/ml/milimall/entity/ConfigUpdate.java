/*
 * Describes an available app version: a numeric code, a name, a title, remark text, a download
 * address and a force flag. It is Serializable, and every field is an Integer, String or boolean,
 * so a filled instance can be written with standard Java serialization as it is.
 */
package com.ml.milimall.entity;

import java.io.Serializable;

public class ConfigUpdate implements Serializable {

    /**
     * Boxed Integer, so it is null until set; comparing it with an int unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer version_code;
    private String version_down_url;
    private String version_name;
    private String version_remark;
    private String version_title;
    private boolean isforce;

    public Integer getVersion_code() {
        return version_code;
    }

    public String getVersion_down_url() {
        return version_down_url;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_remark() {
        return version_remark;
    }

    public String getVersion_title() {
        return version_title;
    }

    /**
     * Getter named isIsforce for the boolean isforce field, which defaults to false.
     */
    public boolean isIsforce() {
        return isforce;
    }

    public void setIsforce(boolean isforce) {
        this.isforce = isforce;
    }

    public void setVersion_code(Integer version_code) {
        this.version_code = version_code;
    }

    public void setVersion_down_url(String version_down_url) {
        this.version_down_url = version_down_url;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_remark(String version_remark) {
        this.version_remark = version_remark;
    }

    public void setVersion_title(String version_title) {
        this.version_title = version_title;
    }
}
