/*
 * A mutable data holder with one getter and one setter per field and no logic of its own; values
 * pass through unchanged.
 */
package com.norrorio.guoding.bean;

public class GZGroupData {

    /**
     * Unset int fields read as 0 and unset String fields as null, so a stored zero looks the same
     * as a value never set.
     */
    private int xmt_id;
    private int is_gz;
    private int rank;
    private int fans_num;
    private int fans_wz;
    private String xmt_img;
    private String xmt_name;
    private String xmt_remark;
    private int xmt_pl;
    private int xmt_lll;

    /**
     * Getter and setter names keep the fields' underscores, e.g. getXmt_id for xmt_id.
     */
    public int getXmt_id() {
        return xmt_id;
    }

    public void setXmt_id(int xmt_id) {
        this.xmt_id = xmt_id;
    }

    public int getIs_gz() {
        return is_gz;
    }

    public void setIs_gz(int is_gz) {
        this.is_gz = is_gz;
    }

    /**
     * rank is stored as given; nothing here orders or checks it.
     */
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFans_wz() {
        return fans_wz;
    }

    public void setFans_wz(int fans_wz) {
        this.fans_wz = fans_wz;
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

    public String getXmt_remark() {
        return xmt_remark;
    }

    public void setXmt_remark(String xmt_remark) {
        this.xmt_remark = xmt_remark;
    }

    public int getXmt_pl() {
        return xmt_pl;
    }

    public void setXmt_pl(int xmt_pl) {
        this.xmt_pl = xmt_pl;
    }

    public int getXmt_lll() {
        return xmt_lll;
    }

    public void setXmt_lll(int xmt_lll) {
        this.xmt_lll = xmt_lll;
    }
}
