/*
 * A stored compatibility result for Room. Its key cid is set by the caller, not generated, and it
 * carries a name, a score, a weight, an analysis and a notice, all as strings.
 */
package com.prilania.new_love_1723.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ZodiacMatchingEntity implements Serializable {

    @PrimaryKey
    private int cid;

    private String cname;

    /**
     * The constructor does not set this field. It stays null until setCnameNoSpace is called.
     */
    private String cnameNoSpace;

    /**
     * The score and weight are kept as text. Nothing here parses them or checks them as numbers.
     */
    private String score;

    private String weight;

    private String analysis;

    private String notice;

    /**
     * Sets every field except cnameNoSpace.
     */
    public ZodiacMatchingEntity(int cid, String cname, String score, String weight, String analysis, String notice) {
        this.cid = cid;
        this.cname = cname;
        this.score = score;
        this.weight = weight;
        this.analysis = analysis;
        this.notice = notice;
    }

    public String getAnalysis() {
        return analysis;
    }

    public int getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public String getCnameNoSpace() {
        return cnameNoSpace;
    }

    public String getNotice() {
        return notice;
    }

    public String getScore() {
        return score;
    }

    public String getWeight() {
        return weight;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCnameNoSpace(String cnameNoSpace) {
        this.cnameNoSpace = cnameNoSpace;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
