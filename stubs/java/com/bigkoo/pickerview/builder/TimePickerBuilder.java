// Stand-in for Android-PickerView (com.bigkoo.pickerview): builder of the date picker; style options are accepted and ignored.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String title;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Ignored in this stub. In Android-PickerView, this array chooses which wheels show, from year
     * down to seconds.
     */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, title, listener);
    }
}
