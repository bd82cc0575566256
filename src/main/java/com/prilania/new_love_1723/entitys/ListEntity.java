/*
 * Room entity for one item of the together list, grouped into tabs by its type string. The list
 * DAO reads this table in several ways. It counts finished items per local calendar day of time,
 * and it counts all finished items. For one tab it returns every row, only the finished rows, or
 * only the unfinished rows.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One thing to do together. time is epoch milliseconds; imgUrl, time, location and note are set
 * when the item is finished.
 */
@Entity
public class ListEntity implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String msg;

    private String type;

    private String imgUrl;

    /**
     * The per-day count reads this in the device's default time zone, so one value can fall on
     * different dates in different zones.
     */
    private long time;

    private String location;

    private String note;

    /**
     * Every count and tab filter keys on this flag. An unfinished item never counts for its day,
     * even when its time falls inside it.
     */
    private boolean finished;

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getMsg() {
        return msg;
    }

    public String getNote() {
        return note;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
