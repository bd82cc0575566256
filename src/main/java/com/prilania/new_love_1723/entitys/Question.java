/*
 * Holds one question's text with two option lists: the original options and the current options.
 * The constructor and setters store the given list references without copying them.
 */
package com.prilania.new_love_1723.entitys;

import java.util.List;

public class Question {
    private String text;
    /**
     * This list and options can hold different orders of the same choices. Nothing here keeps the
     * two in step.
     */
    private List<String> originalOptions; // 原始选项
    private List<String> options;

    public Question(String text, List<String> originalOptions, List<String> options) {
        this.text = text;
        this.originalOptions = originalOptions;
        this.options = options;
    }

    public List<String> getOptions() {
        return options;
    }

    public List<String> getOriginalOptions() {
        return originalOptions;
    }

    public String getText() {
        return text;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOriginalOptions(List<String> originalOptions) {
        this.originalOptions = originalOptions;
    }

    public void setText(String text) {
        this.text = text;
    }
}
