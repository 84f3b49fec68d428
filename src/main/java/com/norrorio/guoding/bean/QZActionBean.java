/*
 * Holds one entry's data together with state for how that entry is displayed. The display fields
 * lineContentBtn, replyContentBtn, isExpandContent and isExpandReply start hidden or collapsed and
 * change only through their setters. getTime is the only getter that transforms data. The nested
 * ReplyBean and LikeBean types are the element types of the reply and like lists.
 */
package com.norrorio.guoding.bean;

import java.util.List;

public class QZActionBean {

    private int id;
    private String user_id;
    private int type;
    private String head_pic;
    private String nickname;
    /**
     * Capitalised field; its setter assigns it without this because the parameter name differs
     * only in case.
     */
    private int The_poster;
    private String content;
    private int xmt_id;
    /**
     * Boxed Long that stays null until setTime runs, which getTime relies on.
     */
    private Long time;
    private int record;
    private int record2;
    private int anonymity_is;
    private int like_is;
    private int lineContentBtn = 0;//行文本按钮显示情况 默认隐藏
    private boolean isExpandContent = false;//是否展开正文
    private boolean isExpandReply = false;//是否展开评论
    private int replyContentBtn = 0;//行评论按钮显示情况 默认隐藏
    /**
     * These lists stay null until set. The getters return the stored list itself, so any change
     * made through a returned list shows up in this object.
     */
    private List<String> images;
    private List<ReplyBean> reply;
    private int reply2;
    private List<LikeBean> like;
    private int logoID;

    public int getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getType() {
        return type;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public int getThe_poster() {
        return The_poster;
    }

    public String getContent() {
        return content;
    }

    public int getXmt_id() {
        return xmt_id;
    }

    /**
     * Scales a non-zero stored value by 1000, so 42 gives 42000, and returns 0 for 0. The !=
     * comparison unboxes time, so calling this before setTime throws a NullPointerException.
     * setTime stores the value unscaled.
     */
    public Long getTime() {
        return time!=0?time*1000:time;
    }

    public int getRecord() {
        return record;
    }

    public int getRecord2() {
        return record2;
    }

    public int getAnonymity_is() {
        return anonymity_is;
    }

    public int getLike_is() {
        return like_is;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public int getReply2() {
        return reply2;
    }

    public List<LikeBean> getLike() {
        return like;
    }

    public int getLogoID() {
        return logoID;
    }

    /**
     * The JavaBean property name is expandContent, paired with setExpandContent, not
     * isExpandContent; the same applies to expandReply.
     */
    public boolean isExpandContent() {
        return isExpandContent;
    }

    public boolean isExpandReply() {
        return isExpandReply;
    }

    public int getReplyContentBtn() {
        return replyContentBtn;
    }

    public int getLineContentBtn() {
        return lineContentBtn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setThe_poster(int the_poster) {
        The_poster = the_poster;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setXmt_id(int xmt_id) {
        this.xmt_id = xmt_id;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public void setRecord2(int record2) {
        this.record2 = record2;
    }

    public void setAnonymity_is(int anonymity_is) {
        this.anonymity_is = anonymity_is;
    }

    public void setLike_is(int like_is) {
        this.like_is = like_is;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setExpandContent(boolean expandContent) {
        isExpandContent = expandContent;
    }

    public void setExpandReply(boolean expandReply) {
        isExpandReply = expandReply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public void setReply2(int reply2) {
        this.reply2 = reply2;
    }

    public void setLike(List<LikeBean> like) {
        this.like = like;
    }

    public void setLineContentBtn(int lineContentBtn) {
        this.lineContentBtn = lineContentBtn;
    }

    public void setReplyContentBtn(int replyContentBtn) {
        this.replyContentBtn = replyContentBtn;
    }

    public void setLogoID(int logoID) {
        this.logoID = logoID;
    }

    public static class ReplyBean {

        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class LikeBean {

        /**
         * Typed Object, so any value is kept as given; readers must check its type before treating
         * it as text.
         */
        private Object nickname;

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }
    }
}
