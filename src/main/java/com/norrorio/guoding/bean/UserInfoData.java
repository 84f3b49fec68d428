/*
 * Holds a user's profile as mutable fields with plain getters and setters: text details, sex as an
 * int, province as an untyped Object, and lists of EducationBean and WorkBean entries. No method
 * validates, converts or copies anything. Each getter returns exactly what the matching setter
 * last stored, including null lists and the stored list instance itself.
 */
package com.norrorio.guoding.bean;

import java.util.List;

public class UserInfoData {

    private String certificate;
    private String head_pic;
    private String nickname;
    private String occupation;
    private String profile;
    /**
     * Typed Object, so any value is kept as given; readers must check its type before casting it.
     */
    private Object province;
    private String real_name;
    /**
     * Primitive int, so an unset sex reads as 0 rather than null and cannot be told apart from an
     * explicit 0.
     */
    private int sex;
    private List<EducationBean> education;
    private List<WorkBean> work;

    public String getCertificate() {
        return certificate;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing entries through it changes this
     * object. It is null until setEducation runs.
     */
    public List<EducationBean> getEducation() {
        return education;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getProfile() {
        return profile;
    }

    public Object getProvince() {
        return province;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getSex() {
        return sex;
    }

    public List<WorkBean> getWork() {
        return work;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setEducation(List<EducationBean> education) {
        this.education = education;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWork(List<WorkBean> work) {
        this.work = work;
    }

    /**
     * Static nested, so entries can be built without a UserInfoData. start and end are kept as
     * plain strings, with no parsing and no check of their order.
     */
    public static class EducationBean {

        private String background;
        private String end;
        /**
         * id and user_id are primitives and read 0 when never set.
         */
        private int id;
        private String school;
        private String start;
        private int user_id;

        public String getBackground() {
            return background;
        }

        public String getEnd() {
            return end;
        }

        public int getId() {
            return id;
        }

        public String getSchool() {
            return school;
        }

        public String getStart() {
            return start;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Same layout as EducationBean for start, end, id and user_id, with work_company and work_name
     * in place of school and background. Nothing here checks the start, end or id values.
     */
    public static class WorkBean {

        private String end;
        private int id;
        private String start;
        private int user_id;
        private String work_company;
        private String work_name;

        public String getEnd() {
            return end;
        }

        public int getId() {
            return id;
        }

        public String getStart() {
            return start;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getWork_company() {
            return work_company;
        }

        public String getWork_name() {
            return work_name;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setWork_company(String work_company) {
            this.work_company = work_company;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }
    }
}
