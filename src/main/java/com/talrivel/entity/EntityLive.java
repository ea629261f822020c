/*
 * Describes a live course, and through fields of its own type it also holds the nested objects of
 * the same reply: a free lesson, teacher entries and two session lists. Only getters exist and
 * nothing here sets a field, so values come in by reflection, for example JSON parsing, or by Java
 * deserialization. Keys absent from the reply stay 0, 0.0, false or null. Because the class is
 * Serializable and nests itself, serializing one instance writes the whole tree below it.
 */
package com.talrivel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Live course details; sessions, teachers and the free lesson use this same type.
 */
public class EntityLive implements Serializable {
    private int id;
    private String name;
    private String channelId;
    private String context;
    private String courseEndTime;
    private double currentPrice;
    private int endCount;
    /**
     * A single nested object of this same type. It is null when the reply lacks it, so check it
     * before reading through it.
     */
    private EntityLive freeCourse;
    /**
     * Spelled with an underscore, unlike the camel-case fields around it, so a parser that matches
     * names needs this exact key.
     */
    private String live_url;
    private int isLookBack;
    private int lessionnum;
    private String liveCode;
    private int livePlayStatu;
    private int minute;
    private List<EntityLive> teacherList;
    private String teacherType;
    private List<EntityLive> towList;
    private List<EntityLive> livingList;
    private String towLiveBeginTime;
    private String towLiveEndTime;
    private String towLiveName;
    /**
     * The getter for this field is isIsOk, built from the field name isOk.
     */
    private boolean isOk;
    private String logo;
    private String courseBeginTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContext() {
        return context;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public int getEndCount() {
        return endCount;
    }

    public EntityLive getFreeCourse() {
        return freeCourse;
    }

    public String getLive_url() {
        return live_url;
    }

    public int getIsLookBack() {
        return isLookBack;
    }

    public int getLessionnum() {
        return lessionnum;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public int getLivePlayStatu() {
        return livePlayStatu;
    }

    public int getMinute() {
        return minute;
    }

    public List<EntityLive> getTeacherList() {
        return teacherList;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public List<EntityLive> getTowList() {
        return towList;
    }

    public List<EntityLive> getLivingList() {
        return livingList;
    }

    public String getTowLiveBeginTime() {
        return towLiveBeginTime;
    }

    public String getTowLiveEndTime() {
        return towLiveEndTime;
    }

    public String getTowLiveName() {
        return towLiveName;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public String getLogo() {
        return logo;
    }

    public String getCourseBeginTime() {
        return courseBeginTime;
    }
}
