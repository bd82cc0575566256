/*
 * Room entity for one love test: title, cover url, a count, the raw content text, and the
 * questions and analysis taken from it. Room has no built-in mapping for a List of Question, so
 * that field goes through TestConverters when it is written to and read from its column. The other
 * fields are plain columns. Like the collectible entities, it implements Serializable.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.prilania.new_love_1723.utils.TestConverters;

import java.io.Serializable;
import java.util.List;

/**
 * A love test. content holds the numbered questions and, after "答案解析：", the analysis;
 * TestDeatilAdapter fills questions and analysis from it when questions is null.
 */
@Entity
public class TestEntity implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String title;

    private String content;

    private String imgUrl;

    private int count;

    /**
     * The field-level annotation applies TestConverters to this column only. The other columns
     * keep Room's default mappings.
     */
    @TypeConverters({TestConverters.class})
    private List<Question> questions;

    private String analysis;

    public String getAnalysis() {
        return analysis;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public String getTitle() {
        return title;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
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

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
