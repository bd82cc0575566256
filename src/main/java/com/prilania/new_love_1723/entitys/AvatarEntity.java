/*
 * Room entity for one avatar picture: an image url, a type label such as 情侣头像 and a collected
 * flag. The avatar DAO's collected query returns only rows with the flag set, and its type query
 * matches the label exactly.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class AvatarEntity implements Serializable {

    /**
     * Left at 0 on insert, so Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String imgUrl;

    private String type;

    private boolean isCollected;

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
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

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
