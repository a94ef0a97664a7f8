/*
 * Robolectric test that starts FragmentHostActivity. For gallery, slideshow and then home, it
 * clicks the navigation button and reads the text view of the fragment that the click brings up.
 */
package com.teltelin.maker.Activity.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.teltelin.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

    private static String text(FragmentHostActivity activity, int button, int textId) {
        activity.findViewById(button).performClick();
        // The click's fragment switch is queued on the main looper. Running the queue first makes
        // sure the new fragment's text view exists before findViewById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(textId)).getText().toString();
    }

    @Test public void eachFragmentShowsItsText() {
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        assertEquals("This is gallery fragment", text(activity, R.id.nav_gallery, R.id.text_gallery));
        assertEquals("This is slideshow fragment", text(activity, R.id.nav_slideshow, R.id.text_slideshow));
        assertEquals("This is home fragment", text(activity, R.id.nav_home, R.id.text_home));
    }
}
