/*
 * Switches the edit screen into text mode when clicked. It shows a five-column font grid and the
 * text input, clears the overlay text, and resets the alignment and shadow toggles to their
 * defaults. It then applies white text in the BEBAS font. The listener holds only the activity and
 * works through its fields and methods: it loads the fonts before setting editState to 1, disables
 * the other controls, opens the soft keyboard, and swaps the toolbar to a confirm icon and a
 * tinted back arrow.
 */
package com.teltelin.maker.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltelin.maker.R;

class EditTextModeClickListener implements OnClickListener {
    final EditActivity activity;

    EditTextModeClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.fontList.setVisibility(View.VISIBLE);
        // GridLayoutManager extends LinearLayoutManager, so the grid can be held as one and given
        // a vertical orientation; with a span of 5, twelve fonts fill three rows.
        LinearLayoutManager layoutManager = new GridLayoutManager(this.activity, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.activity.fontList.setLayoutManager(layoutManager);
        this.activity.loadFontList();
        // Set after loadFontList, so that call still sees the previous mode.
        this.activity.editState = 1;
        this.activity.titleView.setText(this.activity.getResources().getString(R.string.strtxt));
        this.activity.textPanel.setVisibility(View.VISIBLE);
        this.activity.textInput.setVisibility(View.VISIBLE);
        this.activity.textInput.requestFocus();
        this.activity.overlayText.setText("");
        this.activity.textInput.setText("");
        // Each tag and its icon are reset together, so the stored toggle state matches the image
        // shown.
        this.activity.alignButton.setTag(1);
        this.activity.alignButton.setImageResource(R.drawable.ic_black_edit);
        this.activity.shadowButton.setTag(0);
        this.activity.shadowButton.setImageResource(R.drawable.ic_format_text_shadow_black_24dp);
        // A zero radius turns the shadow layer off, matching shadow tag 0.
        this.activity.overlayText.setShadowLayer(0.0F, 0.0F, 0.0F, Color.WHITE);
        this.activity.setControlsClickable(false);
        this.activity.applyTextStyle("#ffffff", "fonts/BEBAS.ttf", "");
        ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.textInput, InputMethodManager.SHOW_IMPLICIT);

        activity.saveMenuItem.setIcon(activity.confirmIcon);
        // mutate gives this drawable its own state, so the color filter does not tint other users
        // of the same resource.
        Drawable upArrow = ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.ic_arrow_back).mutate();
        upArrow.setColorFilter(activity.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        activity.toolbar.setNavigationIcon(upArrow);

    }
}
