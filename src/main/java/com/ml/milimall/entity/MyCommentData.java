/*
 * Carries one review together with the goods it belongs to. It holds a review id, a score,
 * content, two time strings, author fields, images, reply and click counters and states, a
 * goods_info string map and a list of sub-entries, all stored and returned through plain accessors
 * without copying or checks. It is Serializable, but serializing an instance succeeds only when
 * the actual List and Map objects assigned to geval_image, goods_info and sub_comment are
 * themselves serializable, since the declared interface types do not guarantee it. Compared with
 * CommentListData, it adds geval_goodsid and goods_info and stores click_state and reply_state as
 * Strings.
 */
package com.ml.milimall.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MyCommentData implements Serializable {

    /**
     * Every identifier and counter here is a String, so callers must parse numbers themselves;
     * Integer.parseInt throws NumberFormatException for null or non-numeric text.
     */
    private String geval_id;
    private String click_count;
    /**
     * The only primitive field; it reads 0.0 when never set, which cannot be told apart from a
     * score of zero.
     */
    private float geval_scores;
    private String geval_goodsid;
    private String geval_content;
    private String geval_addtime;
    private String geval_frommemberid;
    private String geval_frommembername;
    private List<String> geval_image;
    private String member_avatar;
    private String geval_addtime_str;
    /**
     * A String, unlike the int of the same name in CommentListData, so a missing value is null
     * rather than 0, and comparisons must use equals rather than ==.
     */
    private String click_state;
    private String reply_state;
    private String reply_count;
    /**
     * Flat map of goods details whose keys are not fixed by this class.
     */
    private Map<String, String> goods_info;
    /**
     * Each sub-entry is a flat string map, and the list itself is null when unset.
     */
    private List<Map<String, String>> sub_comment;

    public String getClick_count() {
        return click_count;
    }

    public String getClick_state() {
        return click_state;
    }

    public String getGeval_addtime() {
        return geval_addtime;
    }

    public String getGeval_addtime_str() {
        return geval_addtime_str;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public String getGeval_frommemberid() {
        return geval_frommemberid;
    }

    public String getGeval_frommembername() {
        return geval_frommembername;
    }

    public String getGeval_goodsid() {
        return geval_goodsid;
    }

    public String getGeval_id() {
        return geval_id;
    }

    public List<String> getGeval_image() {
        return geval_image;
    }

    public float getGeval_scores() {
        return geval_scores;
    }

    public Map<String, String> getGoods_info() {
        return goods_info;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getReply_state() {
        return reply_state;
    }

    public List<Map<String, String>> getSub_comment() {
        return sub_comment;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public void setClick_state(String click_state) {
        this.click_state = click_state;
    }

    public void setGeval_addtime(String geval_addtime) {
        this.geval_addtime = geval_addtime;
    }

    public void setGeval_addtime_str(String geval_addtime_str) {
        this.geval_addtime_str = geval_addtime_str;
    }

    public void setGeval_content(String geval_content) {
        this.geval_content = geval_content;
    }

    public void setGeval_frommemberid(String geval_frommemberid) {
        this.geval_frommemberid = geval_frommemberid;
    }

    public void setGeval_frommembername(String geval_frommembername) {
        this.geval_frommembername = geval_frommembername;
    }

    public void setGeval_goodsid(String geval_goodsid) {
        this.geval_goodsid = geval_goodsid;
    }

    public void setGeval_id(String geval_id) {
        this.geval_id = geval_id;
    }

    public void setGeval_image(List<String> geval_image) {
        this.geval_image = geval_image;
    }

    public void setGeval_scores(float geval_scores) {
        this.geval_scores = geval_scores;
    }

    public void setGoods_info(Map<String, String> goods_info) {
        this.goods_info = goods_info;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setReply_state(String reply_state) {
        this.reply_state = reply_state;
    }

    public void setSub_comment(List<Map<String, String>> sub_comment) {
        this.sub_comment = sub_comment;
    }

    /**
     * Prints every field, including the whole goods_info map and sub_comment list, so the text
     * grows with their size.
     */
    @Override
    public String toString() {
        return "MyCommentData{" +
                "geval_id='" + geval_id + '\'' +
                ", click_count='" + click_count + '\'' +
                ", geval_scores=" + geval_scores +
                ", geval_goodsid='" + geval_goodsid + '\'' +
                ", geval_content='" + geval_content + '\'' +
                ", geval_addtime='" + geval_addtime + '\'' +
                ", geval_frommemberid='" + geval_frommemberid + '\'' +
                ", geval_frommembername='" + geval_frommembername + '\'' +
                ", geval_image=" + geval_image +
                ", member_avatar='" + member_avatar + '\'' +
                ", geval_addtime_str='" + geval_addtime_str + '\'' +
                ", click_state='" + click_state + '\'' +
                ", reply_state='" + reply_state + '\'' +
                ", reply_count='" + reply_count + '\'' +
                ", goods_info=" + goods_info +
                ", sub_comment=" + sub_comment +
                '}';
    }
}
