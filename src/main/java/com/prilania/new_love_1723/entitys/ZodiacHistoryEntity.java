/*
 * One stored history record for Room. It holds a long time value, two paired int values for the
 * start side and two for the end side, and a string for each side. The class does not check any of
 * these values.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ZodiacHistoryEntity implements Serializable {

    /**
     * The key is an int, unlike the long ids in the other entities. Room assigns it on insert
     * while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Only a raw long is kept here. The unit and the clock it comes from are set by whoever writes
     * it.
     */
    private long time;

    /**
     * iv_start_1 and iv_start_2 go with start, and iv_end_1 and iv_end_2 go with end. Each is a
     * plain int written by the caller.
     */
    private int iv_start_1;

    private int iv_start_2;

    private int iv_end_1;

    private int iv_end_2;

    private String start;

    private String end;

    public String getEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public int getIv_end_1() {
        return iv_end_1;
    }

    public int getIv_end_2() {
        return iv_end_2;
    }

    public int getIv_start_1() {
        return iv_start_1;
    }

    public int getIv_start_2() {
        return iv_start_2;
    }

    public String getStart() {
        return start;
    }

    public long getTime() {
        return time;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIv_end_1(int iv_end_1) {
        this.iv_end_1 = iv_end_1;
    }

    public void setIv_end_2(int iv_end_2) {
        this.iv_end_2 = iv_end_2;
    }

    public void setIv_start_1(int iv_start_1) {
        this.iv_start_1 = iv_start_1;
    }

    public void setIv_start_2(int iv_start_2) {
        this.iv_start_2 = iv_start_2;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
