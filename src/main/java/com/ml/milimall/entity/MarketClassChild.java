/*
 * A sub-category entry that can be identified either by a class id or by a goods tag id. The
 * getters make these two exclusive: once goods_tag_id is non-empty, getClass_id returns ""
 * whatever class_id holds.
 */
package com.ml.milimall.entity;

import android.text.TextUtils;

public class MarketClassChild {

    private String class_id;
    private String class_name_en;
    private String class_name;
    private String goods_tag_id;
    private boolean isCheck;

    public MarketClassChild() {
    }

    public MarketClassChild(String class_id, String class_name, boolean isCheck) {
        this.class_id = class_id;
        this.class_name = class_name;
        this.isCheck = isCheck;
    }

    /**
     * TextUtils.isEmpty is true for null or "". For example, goods_tag_id "12" with class_id "5"
     * gives "", while goods_tag_id null with class_id "5" gives "5". A null class_id is still
     * returned as null.
     */
    public String getClass_id() {
        return TextUtils.isEmpty(goods_tag_id) ? class_id : "";
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_name_en() {
        return class_name_en;
    }

    /**
     * Maps null to "", so this getter never returns null.
     */
    public String getGoods_tag_id() {
        return TextUtils.isEmpty(goods_tag_id) ? "" : goods_tag_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_name_en(String class_name_en) {
        this.class_name_en = class_name_en;
    }

    public void setGoods_tag_id(String goods_tag_id) {
        this.goods_tag_id = goods_tag_id;
    }
}
