/*
 * Holds one paged response: a status code, a message, an ids string, page counters and two lists,
 * one of HeadNewsBean entries and one of NewsBean entries. Two nested holders sit beside it.
 * ActionBean has only String fields. HeadNewsBean adds a selection flag to an id, image and name.
 * None of these classes checks or converts values; each getter hands back exactly what was set.
 */
package com.norrorio.guoding.bean;

import java.util.List;

public class GzBeanData {

    /**
     * status is an int here, while ContentBean's status field is a String.
     */
    private int status;
    private String msg;
    /**
     * ids is kept as a single String; nothing here splits or parses it.
     */
    private String ids;
    /**
     * count_page and page are stored separately; nothing checks that page stays within count_page.
     */
    private int count_page;
    private int page;
    /**
     * Both lists stay null until set, and getData and getData1 return the stored list itself, so
     * changes made through a getter's result reach this object.
     */
    private List<HeadNewsBean> data;
    /**
     * data1 may be set without data, and the reverse; the two lists are not kept in step.
     */
    private List<NewsBean> data1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getCount_page() {
        return count_page;
    }

    public void setCount_page(int count_page) {
        this.count_page = count_page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<HeadNewsBean> getData() {
        return data;
    }

    public void setData(List<HeadNewsBean> data) {
        this.data = data;
    }

    public List<NewsBean> getData1() {
        return data1;
    }

    public void setData1(List<NewsBean> data1) {
        this.data1 = data1;
    }

    /**
     * Every field is a String, including counters and flags such as is_dz, so callers must parse
     * them. Compare ContentBean in HomeContentData, where is_dz is an int.
     */
    public static class ActionBean {

        private String tw_title;
        private String id_tw;
        private String fl_id;
        private String xmt_jy_id;
        private String xmt_zy_id;
        private String is_dz;
        private String dz_ll;
        private String pl_ll;
        /**
         * tw_time is plain text; no date parsing happens in this class.
         */
        private String tw_time;
        private String tw_ll;
        private String user_id;
        private String anonymity_is;
        private String zy_name;
        private String zy_file;
        private String zy_dx;
        private String nickname;
        private String head_pic;
        private String jy_title;
        private String jy_name;
        private String name;

        /**
         * Each accessor pair only passes the reference through; a null that is set comes back as
         * null.
         */
        public String getTw_title() {
            return tw_title;
        }

        public void setTw_title(String tw_title) {
            this.tw_title = tw_title;
        }

        public String getId_tw() {
            return id_tw;
        }

        public void setId_tw(String id_tw) {
            this.id_tw = id_tw;
        }

        public String getFl_id() {
            return fl_id;
        }

        public void setFl_id(String fl_id) {
            this.fl_id = fl_id;
        }

        public String getXmt_jy_id() {
            return xmt_jy_id;
        }

        public void setXmt_jy_id(String xmt_jy_id) {
            this.xmt_jy_id = xmt_jy_id;
        }

        public String getXmt_zy_id() {
            return xmt_zy_id;
        }

        public void setXmt_zy_id(String xmt_zy_id) {
            this.xmt_zy_id = xmt_zy_id;
        }

        public String getIs_dz() {
            return is_dz;
        }

        public void setIs_dz(String is_dz) {
            this.is_dz = is_dz;
        }

        public String getDz_ll() {
            return dz_ll;
        }

        public void setDz_ll(String dz_ll) {
            this.dz_ll = dz_ll;
        }

        public String getPl_ll() {
            return pl_ll;
        }

        public void setPl_ll(String pl_ll) {
            this.pl_ll = pl_ll;
        }

        public String getTw_time() {
            return tw_time;
        }

        public void setTw_time(String tw_time) {
            this.tw_time = tw_time;
        }

        public String getTw_ll() {
            return tw_ll;
        }

        public void setTw_ll(String tw_ll) {
            this.tw_ll = tw_ll;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAnonymity_is() {
            return anonymity_is;
        }

        public void setAnonymity_is(String anonymity_is) {
            this.anonymity_is = anonymity_is;
        }

        public String getZy_name() {
            return zy_name;
        }

        public void setZy_name(String zy_name) {
            this.zy_name = zy_name;
        }

        public String getZy_file() {
            return zy_file;
        }

        public void setZy_file(String zy_file) {
            this.zy_file = zy_file;
        }

        public String getZy_dx() {
            return zy_dx;
        }

        public void setZy_dx(String zy_dx) {
            this.zy_dx = zy_dx;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getJy_title() {
            return jy_title;
        }

        public void setJy_title(String jy_title) {
            this.jy_title = jy_title;
        }

        public String getJy_name() {
            return jy_name;
        }

        public void setJy_name(String jy_name) {
            this.jy_name = jy_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Pairs an id, image and name with a selection flag that is changed through setCurrent.
     */
    public static class HeadNewsBean {

        private int xmt_id;
        /**
         * 标记是否是当前选中的标签
         */
        private boolean isCurrent;

        private String xmt_img;
        private String xmt_name;

        public int getXmt_id() {
            return xmt_id;
        }

        public void setXmt_id(int xmt_id) {
            this.xmt_id = xmt_id;
        }

        public String getXmt_img() {
            return xmt_img;
        }

        public void setXmt_img(String xmt_img) {
            this.xmt_img = xmt_img;
        }

        public String getXmt_name() {
            return xmt_name;
        }

        public void setXmt_name(String xmt_name) {
            this.xmt_name = xmt_name;
        }

        /**
         * The boolean property uses the isX/setX form, so its accessors are isCurrent and
         * setCurrent rather than getIsCurrent.
         */
        public boolean isCurrent() {
            return isCurrent;
        }

        /**
         * The flag starts false on every new instance, so no entry is marked until
         * setCurrent(true) is called; keeping only one entry marked is left to callers.
         */
        public void setCurrent(boolean current) {
            isCurrent = current;
        }
    }
}
