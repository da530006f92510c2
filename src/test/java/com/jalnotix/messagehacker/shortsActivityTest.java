/*
 * Robolectric tests for shortsActivity, tapping its buttons by label through the Ui helpers and
 * checking the chooser, dialog or intent each one produces. Each test launches a fresh activity
 * with start(), so preferences such as the theme or the "firsttime" flag must be committed before
 * that call to take effect.
 */
package com.jalnotix.messagehacker;

import static com.jalnotix.messagehacker.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class shortsActivityTest {
    Context app = RuntimeEnvironment.getApplication();

    /**
     * Launches with the main/launcher intent and runs the whole lifecycle through setup(), so the
     * views exist before any tap.
     */
    shortsActivity start() {
        return Robolectric.buildActivity(shortsActivity.class, launcher(shortsActivity.class)).setup().get();
    }

    @Test
    public void emptySendsAnInvisibleMessageAndCloses() {
        shortsActivity shorts = start();
        tap(shorts, "Empty message");
        assertTrue(shorts.isFinishing());
        Intent chooser = shadowOf(shorts).getNextStartedActivity();
        assertEquals("Send empty message", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The text is a space followed by a left-to-right mark, so the message shows as blank
        // without being empty.
        assertEquals(" \u200e", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutOpensWhatsAppForTheTypedNumberOrSaysItIsMissing() {
        // Network country "gb" decides the prefilled dial code that the dialog's field must show,
        // "+44-".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("gb");
        shortsActivity shorts = start();
        tap(shorts, "WhatsApp without number");
        assertEquals("+44-", input(dialog()).getText().toString());
        answer("+44-7700900123");
        assertEquals("whatsapp://send?phone=+44-7700900123", shadowOf(shorts).getNextStartedActivity().getDataString());

        // checkActivities(true) makes starting an activity that nothing resolves throw, so the
        // same answer now ends in the install prompt rather than a started intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(shorts, "WhatsApp without number");
        answer("+44-7700900123");
        assertEquals("Please install the last version of WhatsApp and try again", message(dialog()));
    }

    @Test
    public void pickOpensTheMainScreenStraightIntoTheGallery() {
        // The pick extra makes activity_chat open a chooser wrapping ACTION_PICK at once;
        // firsttime is set to "false" in the file named "true" before launch.
        app.getSharedPreferences("true", Context.MODE_PRIVATE).edit().putString("firsttime", "false").commit();
        shortsActivity shorts = start();
        tap(shorts, "Send an image");
        Intent opened = shadowOf(shorts).getNextStartedActivity();
        assertEquals(activity_chat.class.getName(), opened.getComponent().getClassName());
        assertEquals("pick", opened.getStringExtra("action"));
        activity_chat chat = Robolectric.buildActivity(activity_chat.class, opened).setup().get();
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
    }

    @Test
    public void mhOpensTheMainScreen() {
        shortsActivity shorts = start();
        tap(shorts, "Message Hacker");
        Intent opened = shadowOf(shorts).getNextStartedActivity();
        assertEquals(activity_chat.class.getName(), opened.getComponent().getClassName());
        // No extras at all, so this button opens the main screen with no action requested.
        assertNull(opened.getExtras());
    }

    @Test
    public void theChosenThemeSetsThePopupsBackground() {
        String[] themes = {"light", "dark", "magenta"};
        int[] backgrounds = {R.drawable.toolspopup, R.drawable.toolspopupd, R.drawable.toolspopupm};
        for (int i = 0; i < themes.length; i++) {
            // Theme lives in the preferences file with the empty name; each pass launches a new
            // activity, and the theme name labels a failing assertion.
            app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("theme", themes[i]).commit();
            View main = start().findViewById(R.id.mainview);
            assertEquals(themes[i], backgrounds[i], shadowOf(main.getBackground()).getCreatedFromResId());
        }
    }
}
