package com.teltelin.maker.Custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.teltelin.maker.R;

import java.util.Objects;

@SuppressLint({"ValidFragment"})
public class AdDialogFragment extends DialogFragment {
    Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        this.dialog = onCreateDialog;
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before setContentView.
        Objects.requireNonNull(onCreateDialog.getWindow()).requestFeature(1);
        // Color 0 is fully transparent, letting the layout's own background show.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(R.layout.dialog_ads);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; applied after content is set.
        this.dialog.getWindow().setLayout(-1, -2);
        try {
            // The outer try also covers getArguments() returning null; without "adsText" the
            // layout's own text stays.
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
        return this.dialog;
    }
}
