/*
 * Forwards an item picked from the selection list to EditActivity.applyTextStyle as its middle
 * argument, passing empty strings for the first and last.
 */
package com.teltelin.maker.Activity;

import android.view.View;

import prineria.ItemSelectList;

class EditItemSelectListener implements ItemSelectList.ItemSelectCallback {
    final EditActivity editActivity;

    EditItemSelectListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onItemSelect(View view, String str) {
        this.editActivity.applyTextStyle("", str, "");
    }
}
