/*
 * Room entity for one line of text, told apart only by its int type. The content DAO counts and
 * lists rows for one type at a time, as the database test checks with types 1 and 2.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One line of 毒鸡汤 (type 1) or 神回复 (type 2).
 */
@Entity
public class ContentEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String content;

    private int type;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
