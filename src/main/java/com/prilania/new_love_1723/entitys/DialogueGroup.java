/*
 * Pairs a title with a list of DialogueEntity items so that DialogueAdapter can show each group as
 * one row.
 */
package com.prilania.new_love_1723.entitys;

import java.util.List;

public class DialogueGroup {
    private String title;
    /**
     * Only the reference is kept, so changes the caller makes to the list later show up here too.
     */
    private List<DialogueEntity> list;

    // 构造函数
    public DialogueGroup(String title, List<DialogueEntity> list) {
        this.title = title;
        this.list = list;
    }

    public List<DialogueEntity> getList() {
        return list;
    }

    // Getter and Setter methods
    public String getTitle() {
        return title;
    }

    public void setList(List<DialogueEntity> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
