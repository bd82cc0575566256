/*
 * One stored text entry for Room. It has an integer type, a content string and a collected flag,
 * and its id is generated on insert.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class TermsEntity implements Serializable {

    /**
     * The id stays 0 until Room assigns one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Only the stored number is kept here. Nothing in this class limits which values are allowed.
     */
    private int type;

    private String ct;

    private boolean isCollected;

    public String getCt() {
        return ct;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
