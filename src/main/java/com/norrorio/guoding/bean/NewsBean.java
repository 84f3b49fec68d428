/*
 * Carries one item's data as mutable fields, each read and written through a plain getter and
 * setter, so the code that fills it and the code that reads it share the same instance. Profile
 * data appears twice: in the flat head_pic, nickname and level fields, and inside the nested
 * NewsUserBean held in user. Nothing here copies values between the two. Only getTw_time
 * transforms data, scaling the stored time by 1000 on read, and toString prints a subset of the
 * fields. XmtPl is an inner class, so each of its instances belongs to a NewsBean.
 */
package com.norrorio.guoding.bean;

/**
 * All fields start as null, or 0 for tw_time, until a setter runs; no constructor or check fills
 * them.
 */
public class NewsBean {

    private String id;
    private String xmt_jy_id;
    private String xmt_id;
    private String fl_id;
    private String xmt_zy_id;
    private String xmt_wz_id;
    private String user_id;
    private String jy_name;
    private String tw_ll;
    /**
     * Kept exactly as setTw_time received it; getTw_time scales it on the way out, so the getter
     * and setter are not symmetric.
     */
    private long tw_time;
    private String jy_file;
    private String pl_ll;
    /**
     * Boxed, so it stays null until set; a caller that unboxes it into an int gets a
     * NullPointerException in that case.
     */
    private Integer dz_ll;//点赞量
    private String anonymity_is;
    private String name;
    private String jy_title;
    private String jy_content;
    /**
     * Separate from the flat head_pic, nickname and level fields below; filling one leaves the
     * other unchanged.
     */
    private NewsUserBean user;
    private String xmt;
    private String zy_name;
    private String zy_file;
    private String zy_dx;
    private String tw_file;
    private String tw_name;

    private String head_pic;
    private String nickname;
    private String level;

    private String id_tw;
    private String tw_title;
    private String dz_is;// 是否点赞
    /**
     * dz_is and is_dz are independent fields; setting one does not change the other.
     */
    private String is_dz;
    private String cj_is;// 是否采集
    private String hf_ll;
    private String xmt_img;
    private String wz_lll;
    private String zy_lll;
    /**
     * XmtPl keeps its own cj_is, which is not kept in step with the cj_is field above. Because
     * XmtPl is non-static, code outside this class needs an enclosing NewsBean to build one, as in
     * newsBean.new XmtPl().
     */
    private XmtPl xmt_pl;
    private String asid;
    /**
     * Boxed like dz_ll, so it reads null until setType runs.
     */
    private Integer type;

    public String getAnonymity_is() {
        return anonymity_is;
    }

    public String getAsid() {
        return asid;
    }

    public String getCj_is() {
        return cj_is;
    }

    public String getDz_is() {
        return dz_is;
    }

    public Integer getDz_ll() {
        return dz_ll;
    }

    public String getFl_id() {
        return fl_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getHf_ll() {
        return hf_ll;
    }

    public String getId_tw() {
        return id_tw;
    }

    public String getIs_dz() {
        return is_dz;
    }

    public String getJy_content() {
        return jy_content;
    }

    public String getJy_file() {
        return jy_file;
    }

    public String getJy_name() {
        return jy_name;
    }

    public String getJy_title() {
        return jy_title;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPl_ll() {
        return pl_ll;
    }

    public String getTw_file() {
        return tw_file;
    }

    public String getTw_ll() {
        return tw_ll;
    }

    public String getTw_name() {
        return tw_name;
    }

    /**
     * Returns the stored value times 1000, so 1500 becomes 1500000, and zero returns zero. Stored
     * values above Long.MAX_VALUE / 1000 overflow without any error. Passing the result back into
     * setTw_time multiplies it again on the next read.
     */
    public long  getTw_time() {
        return tw_time!=0?tw_time*1000:tw_time;
    }

    public String getTw_title() {
        return tw_title;
    }

    public Integer getType() {
        return type;
    }

    public NewsUserBean getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWz_lll() {
        return wz_lll;
    }

    public String getXmt() {
        return xmt;
    }

    public String getXmt_id() {
        return xmt_id;
    }

    public String getXmt_img() {
        return xmt_img;
    }

    public String getId() {
        return id;
    }

    public String getXmt_jy_id() {
        return xmt_jy_id;
    }

    public XmtPl getXmt_pl() {
        return xmt_pl;
    }

    public String getXmt_wz_id() {
        return xmt_wz_id;
    }

    public String getXmt_zy_id() {
        return xmt_zy_id;
    }

    public String getZy_dx() {
        return zy_dx;
    }

    public String getZy_file() {
        return zy_file;
    }

    public String getZy_lll() {
        return zy_lll;
    }

    public String getZy_name() {
        return zy_name;
    }

    public void setAnonymity_is(String anonymity_is) {
        this.anonymity_is = anonymity_is;
    }

    public void setAsid(String asid) {
        this.asid = asid;
    }

    public void setCj_is(String cj_is) {
        this.cj_is = cj_is;
    }

    public void setDz_is(String dz_is) {
        this.dz_is = dz_is;
    }

    public void setDz_ll(Integer dz_ll) {
        this.dz_ll = dz_ll;
    }

    public void setFl_id(String fl_id) {
        this.fl_id = fl_id;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setHf_ll(String hf_ll) {
        this.hf_ll = hf_ll;
    }

    public void setId_tw(String id_tw) {
        this.id_tw = id_tw;
    }

    public void setIs_dz(String is_dz) {
        this.is_dz = is_dz;
    }

    public void setJy_content(String jy_content) {
        this.jy_content = jy_content;
    }

    public void setJy_file(String jy_file) {
        this.jy_file = jy_file;
    }

    public void setJy_name(String jy_name) {
        this.jy_name = jy_name;
    }

    public void setJy_title(String jy_title) {
        this.jy_title = jy_title;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPl_ll(String pl_ll) {
        this.pl_ll = pl_ll;
    }

    public void setTw_file(String tw_file) {
        this.tw_file = tw_file;
    }

    public void setTw_ll(String tw_ll) {
        this.tw_ll = tw_ll;
    }

    public void setTw_name(String tw_name) {
        this.tw_name = tw_name;
    }

    /**
     * Stores the value unscaled, so pass the raw value rather than a result of getTw_time, or
     * later reads come back a further factor of 1000 larger.
     */
    public void setTw_time(long tw_time) {
        this.tw_time = tw_time;
    }

    public void setTw_title(String tw_title) {
        this.tw_title = tw_title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUser(NewsUserBean user) {
        this.user = user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWz_lll(String wz_lll) {
        this.wz_lll = wz_lll;
    }

    public void setXmt(String xmt) {
        this.xmt = xmt;
    }

    public void setXmt_id(String xmt_id) {
        this.xmt_id = xmt_id;
    }

    public void setXmt_img(String xmt_img) {
        this.xmt_img = xmt_img;
    }

    public void setXmt_jy_id(String xmt_jy_id) {
        this.xmt_jy_id = xmt_jy_id;
    }

    public void setXmt_pl(XmtPl xmt_pl) {
        this.xmt_pl = xmt_pl;
    }

    public void setXmt_wz_id(String xmt_wz_id) {
        this.xmt_wz_id = xmt_wz_id;
    }

    public void setXmt_zy_id(String xmt_zy_id) {
        this.xmt_zy_id = xmt_zy_id;
    }

    public void setZy_dx(String zy_dx) {
        this.zy_dx = zy_dx;
    }

    public void setZy_file(String zy_file) {
        this.zy_file = zy_file;
    }

    public void setZy_lll(String zy_lll) {
        this.zy_lll = zy_lll;
    }

    public void setZy_name(String zy_name) {
        this.zy_name = zy_name;
    }

    /**
     * Prints only part of the fields, leaving out id, head_pic, nickname, level, xmt_pl and
     * others. It shows tw_time unscaled, unlike getTw_time, and null fields print as the text
     * null.
     */
    @Override
    public String toString() {
        return "NewsBean{" +
                "xmt_jy_id='" + xmt_jy_id + '\'' +
                ", xmt_id='" + xmt_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", jy_name='" + jy_name + '\'' +
                ", tw_ll='" + tw_ll + '\'' +
                ", tw_time=" + tw_time +
                ", jy_file='" + jy_file + '\'' +
                ", pl_ll='" + pl_ll + '\'' +
                ", dz_ll='" + dz_ll + '\'' +
                ", anonymity_is='" + anonymity_is + '\'' +
                ", name='" + name + '\'' +
                ", jy_title='" + jy_title + '\'' +
                ", user=" + user +
                ", xmt='" + xmt + '\'' +
                ", dz_is='" + dz_is + '\'' +
                ", cj_is='" + cj_is + '\'' +
                '}';
    }

    /**
     * Static nested, so it can be created without a NewsBean; its toString labels itself UserBean
     * and prints level without quotes.
     */
    public static class NewsUserBean {

        private String head_pic;
        private String nickname;
        private String level;

        public String getHead_pic() {
            return head_pic;
        }

        public String getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public String toString() {
            return "UserBean{" +
                    "head_pic='" + head_pic + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", level=" + level +
                    '}';
        }
    }

    /**
     * Holds two strings and no logic; as an inner class, each instance keeps a hidden reference to
     * the NewsBean that created it.
     */
    public class XmtPl {
        private String cj_is;

        public String getCj_is() {
            return cj_is;
        }

        private String pcid_name;

        public String getPcid_name() {
            return pcid_name;
        }

        public void setCj_is(String cj_is) {
            this.cj_is = cj_is;
        }

        public void setPcid_name(String pcid_name) {
            this.pcid_name = pcid_name;
        }
    }
}
