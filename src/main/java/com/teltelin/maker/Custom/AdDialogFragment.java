/*
 * Builds a borderless, full-width dialog from the dialog_ads layout. The "adsText" argument can
 * replace the text in that layout. The dialog is created in onCreateDialog, kept in a field and
 * returned to DialogFragment, which owns showing and dismissing it.
 */
package com.teltelin.maker.Custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.teltelin.maker.R;

import java.util.Objects;

@SuppressLint({"ValidFragment"})
public class AdDialogFragment extends DialogFragment {
    // Holds the dialog built in onCreateDialog so the fragment can reach it after creation.
    Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The base dialog comes from DialogFragment, and its window is configured below before any
        // content is attached.
        this.dialog = super.onCreateDialog(bundle);
        // Window features must be requested before setContentView.
        Objects.requireNonNull(this.dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent, letting the layout's own background show.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setContentView(R.layout.dialog_ads);
        // Applied after content is set.
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        try {
            // Text is replaced only when "adsText" is present and not empty, so a missing value
            // leaves the layout's own text. A null arguments bundle throws here, and the outer
            // catch absorbs it so the dialog still returns.
            if (getArguments().getString("adsText") != null && !getArguments().getString("adsText").equalsIgnoreCase("")) {
                try {
                    ((TextView) this.dialog.findViewById(R.id.ads_text)).setText(getArguments().getString("adsText"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same dialog instance stored in the field is handed back to DialogFragment.
        return this.dialog;
    }
}
