/*
 * A mutable holder for eight fields, with a plain getter and setter for each and no checks or
 * conversions.
 */
package com.norrorio.guoding.bean;

public class GzGrounpData {

    private int id;
    /**
     * The field named varchar holds a String; its accessors are getVarchar and setVarchar.
     */
    private String varchar;
    private int count;
    /**
     * time is kept as an int, unlike the String time fields in the other beans, and nothing here
     * converts it.
     */
    private int time;
    private String name;
    private String logo;
    private int discussion;
    /**
     * Like GZGroupData, this class has an is_gz int that reads 0 until set.
     */
    private int is_gz;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVarchar() {
        return varchar;
    }

    public void setVarchar(String varchar) {
        this.varchar = varchar;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getDiscussion() {
        return discussion;
    }

    public void setDiscussion(int discussion) {
        this.discussion = discussion;
    }

    public int getIs_gz() {
        return is_gz;
    }

    public void setIs_gz(int is_gz) {
        this.is_gz = is_gz;
    }
}
