/*
 * Room entity for one line of a stored conversation. Rows that share a title make up one exchange.
 * Unlike the collectible entities, it has no collected flag and does not implement Serializable.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat line: its category (type), its group (title), the speaker (sex 1 or other) and the text.
 */
@Entity
public class DialogueEntity {

    /**
     * Left at 0 on insert, so Room assigns the id. Within one title, ids therefore follow
     * insertion order.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String type;

    private String title;

    /**
     * A plain int with no range check on set.
     */
    private int sex;

    private String text;

    public long getId() {
        return id;
    }

    public int getSex() {
        return sex;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
