/*
 * Carries one review of a goods item: its text, score, posting time in two forms, author id, name
 * and avatar, attached images, counters and a list of sub-entries. Every field is set and read
 * through plain accessors with no checks. Any field that is not set stays at its Java default,
 * which is null for references and 0 for the int and float fields. MyCommentData holds almost the
 * same fields, but it adds the goods id and goods info and keeps the two state fields as Strings
 * instead of ints.
 */
package com.ml.milimall.entity;

import java.util.List;
import java.util.Map;

public class CommentListData {

    /**
     * Counts are held as Strings, not numbers, so arithmetic needs an explicit parse;
     * Integer.parseInt throws NumberFormatException for null or non-numeric text.
     */
    private String click_count;
    /**
     * Plain int, so it reads 0 when never set; unlike the String counters, it cannot hold a
     * missing value.
     */
    private int click_state;
    /**
     * The two time fields are independent, and setting one never updates the other.
     */
    private String geval_addtime;
    private String geval_addtime_str;
    private String geval_content;
    private String geval_frommemberid;
    private String geval_frommembername;
    private String geval_id;
    /**
     * The stored list is returned as is, possibly null, so callers must check for null before
     * iterating.
     */
    private List<String> geval_image;
    /**
     * float score that reads 0.0 when never set.
     */
    private float geval_scores;
    private String member_avatar;
    private String reply_count;
    private int reply_state;
    /**
     * Each nested entry is a flat string map, and this class enforces no fixed key set.
     */
    private List<Map<String, String>> sub_comment;

    public String getClick_count() {
        return click_count;
    }

    public int getClick_state() {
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

    public String getGeval_id() {
        return geval_id;
    }

    public List<String> getGeval_image() {
        return geval_image;
    }

    public float getGeval_scores() {
        return geval_scores;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getReply_count() {
        return reply_count;
    }

    public int getReply_state() {
        return reply_state;
    }

    public List<Map<String, String>> getSub_comment() {
        return sub_comment;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public void setClick_state(int click_state) {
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

    public void setGeval_id(String geval_id) {
        this.geval_id = geval_id;
    }

    public void setGeval_image(List<String> geval_image) {
        this.geval_image = geval_image;
    }

    public void setGeval_scores(float geval_scores) {
        this.geval_scores = geval_scores;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setReply_state(int reply_state) {
        this.reply_state = reply_state;
    }

    public void setSub_comment(List<Map<String, String>> sub_comment) {
        this.sub_comment = sub_comment;
    }
}
