/*
 * One stored row that holds three text fields, two integer counters and two boolean flags.
 * CollectWordAdapter shows the three texts side by side and lets the user copy each one.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class WordEntity implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * ct1, ct2 and ct3 each get their own text view and copy button in CollectWordAdapter. Any of
     * them may be null, and that adapter shows null as an empty string.
     */
    private String ct1;

    private String ct2;

    private String ct3;

    /**
     * The counters collect and use are separate from the flags isCollected and isUsed. No setter
     * updates one from the other, so callers must keep them consistent.
     */
    private int collect;

    private boolean isUsed;

    private int use;

    private boolean isCollected;

    public int getCollect() {
        return collect;
    }

    public String getCt1() {
        return ct1;
    }

    public String getCt2() {
        return ct2;
    }

    public String getCt3() {
        return ct3;
    }

    public long getId() {
        return id;
    }

    public int getUse() {
        return use;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setCt1(String ct1) {
        this.ct1 = ct1;
    }

    public void setCt2(String ct2) {
        this.ct2 = ct2;
    }

    public void setCt3(String ct3) {
        this.ct3 = ct3;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUse(int use) {
        this.use = use;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }
}
