/*
 * Carries one course record from a server reply: its id, names, price, counts, images, times and
 * teacher. Each field is private and has only a getter, and nothing here assigns one, so values
 * arrive by reflection, such as JSON parsing, or by Java deserialization, which Serializable
 * allows. A key missing from the reply leaves the Java default, which is 0 for ints and null for
 * strings.
 */
package com.talrivel.entity;

import java.io.Serializable;

/**
 * A course (or article / live course) as the server sends it.
 */
public class EntityCourse implements Serializable {
    private int id;
    private String name;
    private String createTime;
    /**
     * The price is kept as text, not a number, so parse it before any arithmetic.
     */
    private String currentprice;
    private int isPay;
    private int kpointNum;
    private String liveName;
    private String mobileLogo;
    private String oneLiveName;
    private int pageViewcount;
    private String picture;
    private String startTime;
    private String teacherName;
    private String title;
    private String sellType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentprice() {
        return currentprice;
    }

    public int getIsPay() {
        return isPay;
    }

    public int getKpointNum() {
        return kpointNum;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getMobileLogo() {
        return mobileLogo;
    }

    public String getOneLiveName() {
        return oneLiveName;
    }

    public int getPageViewcount() {
        return pageViewcount;
    }

    public String getPicture() {
        return picture;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public String getSellType() {
        return sellType;
    }
}
