/*
 * Room entity for one emoji image, shaped like the avatar entity but with its image in url. The
 * emoji DAO's collected query returns only rows whose flag is set, as the database test checks
 * with three rows and one flag.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class EmojiEntity implements Serializable {

    /**
     * Left at 0 on insert, so Room assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String url;

    private String type;

    private boolean isCollected;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
