package com.ml.milimall.entity;

import android.text.TextUtils;

/**
 * A country of the country picker. province holds the English name (CountryDao), pinyin the
 * sort key, code the country code.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    /***
     * 获取悬浮栏文字：拼音首字母 A-Z，其他（包括热门）为 "#"
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String c = pinyin.substring(0, 1).toUpperCase();
        if (c.charAt(0) >= 'A' && c.charAt(0) <= 'Z') {
            return c;
        }
        return "#";
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }
}
