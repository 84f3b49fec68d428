/*
 * Holds one paged list response: status, message, page counters and a list of ContentBean entries.
 * ContentBean stores most counters as ints. Five of them, wz_id, type, pl_num, dz_num and ll_num,
 * are returned as decimal Strings by their getters, while their setters still take ints. The other
 * fields pass through unchanged.
 */
package com.norrorio.guoding.bean;

import java.util.List;

public class HomeContentData {

    private int status;
    private String msg;
    private int count_page;
    private int page;
    /**
     * data is null until set, and getData returns the stored list itself.
     */
    private List<ContentBean> data;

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

    public List<ContentBean> getData() {
        return data;
    }

    public void setData(List<ContentBean> data) {
        this.data = data;
    }

    /**
     * Field declarations are split around the accessors, which Java allows; status, nickname and
     * head_pic are declared after the getters that read them.
     */
    public static class ContentBean {

        private int wz_id;

        private String done;
        private int type;
        private int dz_num;

        private String user_url;
        private int xmt_id;
        private String km_name;
        private int ll_num;
        /**
         * desc_img is returned as the stored list, so it is null until set and changes made
         * through the result reach this object.
         */
        private List<String> desc_img;

        public String getDone() {
            return done;
        }

        public void setDone(String done) {
            this.done = done;
        }

        /**
         * This status is a String, unlike the outer int status.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        private String status;
        private String nickname;
        private String head_pic;
        private String title;
        private String desc;
        private String url;
        private String time;
        private int is_dz;
        private int pl_num;
        private int qz;
        private int user_id;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_url() {
            return user_url;
        }

        public void setUser_url(String user_url) {
            this.user_url = user_url;
        }

        public int getXmt_id() {
            return xmt_id;
        }

        public void setXmt_id(int xmt_id) {
            this.xmt_id = xmt_id;
        }

        public String getKm_name() {
            return km_name;
        }

        public void setKm_name(String km_name) {
            this.km_name = km_name;
        }

        public List<String> getDesc_img() {
            return desc_img;
        }

        public void setDesc_img(List<String> desc_img) {
            this.desc_img = desc_img;
        }

        /**
         * Returns the id as text: wz_id 42 gives "42", and an unset id gives "0", never null.
         */
        public String getWz_id() {
            return String.valueOf(wz_id);
        }

        public void setWz_id(int wz_id) {
            this.wz_id = wz_id;
        }

        /**
         * type is turned into text the same way, e.g. 3 becomes "3", so code that compares it must
         * compare Strings, not ints.
         */
        public String getType() {
            return String.valueOf(type);
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * is_dz stays an int on both sides, unlike the String counters next to it.
         */
        public int getIs_dz() {
            return is_dz;
        }

        public void setIs_dz(int is_dz) {
            this.is_dz = is_dz;
        }

        /**
         * pl_num, dz_num and ll_num also go in as int and come out as text, so code that sees only
         * the getters finds String properties. A negative value keeps its sign, e.g. -1 gives
         * "-1".
         */
        public String getPl_num() {
            return String.valueOf(pl_num);
        }

        public void setPl_num(int pl_num) {
            this.pl_num = pl_num;
        }

        /**
         * qz is kept and returned as an int without conversion.
         */
        public int getQz() {
            return qz;
        }

        public void setQz(int qz) {
            this.qz = qz;
        }

        public String getDz_num() {
            return String.valueOf(dz_num);
        }

        public void setDz_num(int dz_num) {
            this.dz_num = dz_num;
        }

        public String getLl_num() {
            return String.valueOf(ll_num);
        }

        public void setLl_num(int ll_num) {
            this.ll_num = ll_num;
        }
    }
}
