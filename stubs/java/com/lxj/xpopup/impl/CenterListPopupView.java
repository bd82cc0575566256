// Stand-in for XPopup (com.lxj.xpopup): the centred list popup, shown as a list dialog.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView {
    private final Context context;
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        this.context = context;
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    /**
     * A system AlertDialog list here, unlike XPopup, which draws its own centred popup.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(data, (dialog, which) -> selectListener.onSelect(which, data[which]))
                .show();
    }
}
