/*
 * Room entity for one chat article: title, body text, a count and a collected flag. The detail
 * screen flips the flag, the collection page lists only flagged rows, and the article search looks
 * at this table as well as the article table.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ChatArticleEntity implements Serializable {

    /**
     * Left at 0 on insert, so Room assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String title;

    private String content;

    private int count;

    private boolean isCollected;

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
