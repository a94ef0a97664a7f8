/*
 * Robolectric tests that show AdDialogFragment in a blank activity, once with an "adsText"
 * argument and once without, and read the ads_text view of its dialog.
 */
package com.teltelin.maker.Custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.teltelin.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDialogFragmentTest {

  private TextView show(Bundle arguments) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AdDialogFragment fragment = new AdDialogFragment();
    fragment.setArguments(arguments);
    fragment.show(activity.getFragmentManager(), "ad");
    // The platform FragmentManager commits asynchronously. Running the pending transactions here
    // makes getDialog non-null before the view lookup.
    activity.getFragmentManager().executePendingTransactions();
    return fragment.getDialog().findViewById(R.id.ads_text);
  }

  @Test public void showsTheAdsText() {
    Bundle arguments = new Bundle();
    arguments.putString("adsText", "Loading ads");
    assertEquals("Loading ads", show(arguments).getText().toString());
  }

  @Test public void withoutArgumentsTheLayoutTextStays() {
    // With no arguments, the layout's own text must stay in place.
    assertEquals("Loading ad…", show(null).getText().toString());
  }
}
