/*
 * Holds one stored article: a title, a title link, a count, a collected flag and an ordered list
 * of typed content pieces. Room saves it as a table row and uses the Converters class to fit the
 * list into a single column. ArticleAdapter reads the list to pick a cover image and shows the
 * count beside the title.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.prilania.new_love_1723.utils.Converters;

import java.io.Serializable;
import java.util.List;

@Entity
public class ArticleEntity implements Serializable {

    /**
     * Room fills in the id on insert while it is still 0, so new articles should keep the default.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String title;

    private String titleUrl;

    private int count;

    private boolean isCollected;

    /**
     * The list has no table of its own. Converters turns it into one column value and turns that
     * value back into a list when the row is read.
     */
    @TypeConverters({Converters.class})
    private List<ArticleContent> content;

    public List<ArticleContent> getContent() {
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

    public String getTitleUrl() {
        return titleUrl;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setContent(List<ArticleContent> content) {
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

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    /**
     * One piece of an article. ArticleAdapter treats a piece whose type is "1" as an image and
     * reads ct as its path.
     */
    public static class ArticleContent implements Serializable {

        private String type;

        private String ct;

        public String getCt() {
            return ct;
        }

        public String getType() {
            return type;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
