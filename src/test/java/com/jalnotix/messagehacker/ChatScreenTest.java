/*
 * Robolectric tests that drive activity_chat the way a user would, through its buttons, dialogs
 * and long-press menus, and check the message box, the intents it starts and the image it caches.
 * Expected styled text is always built with the same filter methods the screen calls, so the tests
 * pin which style and which mark flag each button uses rather than the glyphs themselves. Each
 * test first marks the app as already launched and gives FileProvider a fresh cache map, then
 * calls start, which replaces chat and message, so later asserts always read the newest activity.
 * The Ui helpers supply taps, dialog answers and the chooser's wrapped intent.
 */
package com.jalnotix.messagehacker;

import static com.jalnotix.messagehacker.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    Context app = RuntimeEnvironment.getApplication();
    filter f = new filter();
    activity_chat chat;
    EditText message;

    @Before
    public void notTheFirstLaunch() {
        // The first-launch check reads "firsttime" from the preferences named "true"; storing
        // "false" keeps each test on the chat screen instead of the intro, and the first-launch
        // test clears it again.
        app.getSharedPreferences("true", Context.MODE_PRIVATE).edit().putString("firsttime", "false").commit();
        // FileProvider keeps the cache folder it first saw in a static map; each test has its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    ActivityController<activity_chat> start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the filter pages and
        // their registered buttons exist before a test looks them up.
        ActivityController<activity_chat> controller = Robolectric.buildActivity(activity_chat.class, intent).setup();
        idle();
        chat = controller.get();
        message = chat.findViewById(R.id.Textinput1);
        return controller;
    }

    @Test
    public void startsWithItsTwelveFilterButtons() {
        start(launcher(activity_chat.class));
        // Ten names come from english with the "appen" prefix and two from hebrew with "apphe",
        // which makes twelve.
        for (String name : Arrays.asList("appenblue", "appencode", "appenold", "appentypewriter", "appenft",
                "appenstrong", "appendouble", "appenupsidedown", "appenglitch", "appenbook", "appheglitch", "apphektav")) {
            assertNotNull(name, chat.findFilterBtn(name));
        }
        // With every slot filled, an unknown name is simply not found.
        assertNull(chat.findFilterBtn("nothing"));
    }

    @Test
    public void firstLaunchOpensTheIntroThenShowsTheFilterHintOnce() {
        // With the flag cleared, the launch is expected to finish at once and hand over to
        // intro_activity.
        app.getSharedPreferences("true", Context.MODE_PRIVATE).edit().clear().commit();
        activity_chat first = Robolectric.buildActivity(activity_chat.class, launcher(activity_chat.class)).setup().get();
        assertTrue(first.isFinishing());
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(intro_activity.class.getName(), intro.getComponent().getClassName());

        intro_activity tutorial = Robolectric.buildActivity(intro_activity.class, intro).setup().get();
        tap(tutorial, "Start");
        assertTrue(tutorial.isFinishing());
        start(shadowOf(tutorial).getNextStartedActivity());
        View hint = chat.findViewById(R.id.filter_overlay);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, hint.getVisibility());

        // A second launch after the hint was dismissed must keep the hint hidden, proving it shows
        // only once.
        start(launcher(activity_chat.class));
        assertFalse(chat.isFinishing());
        assertEquals(View.GONE, chat.findViewById(R.id.filter_overlay).getVisibility());
    }

    @Test
    public void sendHandsTheMessageOrAnEmptyMarkToTheChooser() {
        start(launcher(activity_chat.class));
        tap(chat, "Send");
        Intent sent = chosen(chat);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // An empty box still sends a left-to-right mark, so the chooser never gets an empty text.
        assertEquals("\u200e", sent.getStringExtra(Intent.EXTRA_TEXT));

        message.setText("Hi all");
        tap(chat, "Send");
        sent = chosen(chat);
        assertEquals("text/plain", sent.getType());
        assertEquals("Hi all", sent.getStringExtra(Intent.EXTRA_TEXT));

        View send = chat.findViewById(R.id.send);
        assertEquals(Arrays.asList("Send", "Send an empty message"), menu(send));
        choose(send, "Send");
        assertEquals("Hi all", chosen(chat).getStringExtra(Intent.EXTRA_TEXT));
        choose(send, "Send an empty message");
        assertEquals("\u200e", chosen(chat).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void filtersAppendFromTheirDialogOrRestyleTheSelection() {
        start(launcher(activity_chat.class));
        tap(chat.findFilterBtn("appenold"));
        // With no selection the filter asks for text and appends the styled answer; the second
        // append is expected after a single space.
        answer("old");
        assertEquals(f.old("old", true), message.getText().toString());
        tap(chat.findFilterBtn("appencode"));
        answer("code");
        assertEquals(f.old("old", true) + " " + f.codef("code", true), message.getText().toString());

        message.setText("make it strong");
        // Selecting 8 to 14 covers "strong", which is restyled in place without a dialog.
        message.setSelection(8, 14);
        tap(chat.findFilterBtn("appenstrong"));
        assertEquals("make it " + f.strong("strong", true), message.getText().toString());
        message.setText("make it old");
        // A reversed selection, with the anchor after the cursor, must restyle the same range as 8
        // to 11.
        message.setSelection(11, 8);
        tap(chat.findFilterBtn("appenold"));
        assertEquals("make it " + f.old("old", true), message.getText().toString());

        message.setText("");
        tap(chat.findFilterBtn("apphektav"));
        // The Hebrew page uses the rtl mark, so ktav's result is compared with the flag set.
        answer("\u05e9\u05dc\u05d5\u05dd");
        assertEquals(f.ktav("\u05e9\u05dc\u05d5\u05dd", true), message.getText().toString());
    }

    @Test
    public void longPressMenusRunTheVariants() {
        start(launcher(activity_chat.class));
        View old = chat.findFilterBtn("appenold"), ft = chat.findFilterBtn("appenft"), strong = chat.findFilterBtn("appenstrong");
        assertEquals(Arrays.asList("Old", "Bold"), menu(old));
        // Each row holds the button to long-press, the menu item and the result expected for the
        // answer "x".
        Object[][] variants = {{old, "Bold", f.oldBold("x", true)}, {ft, "Fairy tale 2", f.ft2("x", true)},
                {ft, "Fairy tale 2 (Bold)", f.ft2Bold("x", true)}, {strong, "Bold", f.strongBold("x", true)},
                {strong, "Italic", f.strongItalic("x", true)}};
        for (Object[] variant : variants) {
            message.setText("");
            choose((View) variant[0], (String) variant[1]);
            answer("x");
            assertEquals(variant[1].toString(), variant[2], message.getText().toString());
        }
        // Mark, letter and the level's marks: low 1, high 6, super high 12.
        String[] levels = {"Low", "High", "Super high"};
        int[] lengths = {3, 8, 14};
        for (int i = 0; i < levels.length; i++) {
            message.setText("");
            // Low is taken from the English glitch button and the other two from the Hebrew one,
            // so both menus are exercised.
            choose(chat.findFilterBtn(i == 0 ? "appenglitch" : "appheglitch"), levels[i]);
            answer("x");
            assertEquals(levels[i], lengths[i], message.getText().length());
        }
        assertEquals(Arrays.asList("Ktav yad"), menu(chat.findFilterBtn("apphektav")));
    }

    @Test
    public void blueAsksWhichLetterOnceWhereTheMakerIsNeitherSamsungNorGoogle() {
        // Robolectric's manufacturer is set to one that is neither samsung nor Google, which is
        // what makes the screen ask.
        ShadowBuild.setManufacturer("Acme");
        start(launcher(activity_chat.class));
        tap(chat.findFilterBtn("appenblue"));
        assertEquals("Which letter do you see?", message(dialog()));
        press(android.app.Dialog.BUTTON_POSITIVE);
        answer("uv");
        // The positive button is expected to store "U", so U and V come out swapped.
        assertEquals(f.blue("uv", true, "U"), message.getText().toString());

        message.setText("");
        tap(chat.findFilterBtn("appenblue"));
        // The second tap goes straight to the text dialog, showing the answer was kept.
        answer("uv");
        assertEquals(f.blue("uv", true, "U"), message.getText().toString());

        ShadowBuild.setManufacturer("samsung");
        message.setText("");
        tap(chat.findFilterBtn("appenblue"));
        answer("uv");
        // On samsung the question is skipped and blue runs with "V", leaving U and V as they are.
        assertEquals(f.blue("uv", true, "V"), message.getText().toString());
    }

    @Test
    public void directionMarksGoOnTheCursorsLineOrTheSelection() {
        start(launcher(activity_chat.class));
        message.setText("one\ntwo");
        // Cursor at 1 sits in "one", so LTR marks the start of that first line only.
        message.setSelection(1);
        tap(chat, "LTR");
        assertEquals("\u200eone\ntwo", message.getText().toString());
        message.setSelection(message.length());
        tap(chat, "RTL");
        assertEquals("\u200eone\n\u200ftwo", message.getText().toString());
        message.setSelection(0, message.length());
        // With the whole text selected, Auto removes every direction mark.
        tap(chat, "Auto");
        assertEquals("one\ntwo", message.getText().toString());
        message.setSelection(4, 7);
        tap(chat, "RTL");
        assertEquals("one\n\u200ftwo", message.getText().toString());
        message.setText("hi\nyo\nok\nab\ncd");
        // Index 9 is the "a" of "ab": h0 i1 nl2 y3 o4 nl5 o6 k7 nl8, so the mark goes before "ab"
        // on the fourth line.
        message.setSelection(9);
        tap(chat, "LTR");
        assertEquals("hi\nyo\nok\n\u200eab\ncd", message.getText().toString());
    }

    @Test
    public void automodeShowsForAKnownPhraseAndRewritesTheMessage() {
        start(launcher(activity_chat.class));
        View automode = chat.findViewById(R.id.automode);
        message.setText("See you");
        // "See you" is not a phrase automodecls knows, so the automode button stays invisible.
        assertEquals(View.INVISIBLE, automode.getVisibility());
        message.setText("hello");
        assertEquals(View.VISIBLE, automode.getVisibility());
        tap(automode);
        assertEquals(new automodecls().butify("hello"), message.getText().toString());
        assertEquals(View.INVISIBLE, automode.getVisibility());
    }

    static byte[] png() {
        // A small blank 6 by 4 bitmap compressed as PNG gives real image bytes for the content
        // resolver to serve.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    Uri image(String path) {
        Uri uri = Uri.parse("content://media/external/images/media/" + path);
        byte[] bytes = png();
        // The bytes are built once, and the supplier opens a new stream over them on every read,
        // so the activity can read the same URI more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /**
     * The first bytes of the cached image: 0xFF 0xD8 for JPEG, 0x89 'P' for PNG.
     */
    int cachedHeader() throws Exception {
        byte[] cached = Files.readAllBytes(new File(chat.getExternalCacheDir(), "img.png").toPath());
        // Bytes are signed, so each is masked with 0xff before shifting; JPEG's 0xFF, 0xD8 gives
        // (0xFF << 8) | 0xD8 = 0xFFD8 and PNG's 0x89, 0x50 gives 0x8950.
        return (cached[0] & 0xff) << 8 | cached[1] & 0xff;
    }

    void pickImage(String path) {
        tap(chat, "Image");
        IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        // The Image button is expected to start a chooser whose EXTRA_INTENT is the actual pick
        // request.
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image(path)));
        idle();
    }

    @Test
    public void aPickedImageShowsIsCachedInTheChosenFormatAndIsSent() throws Exception {
        start(launcher(activity_chat.class));
        ImageView shown = chat.findViewById(R.id.imageView2);
        pickImage("1");
        assertNotNull(shown.getDrawable());
        // Nothing is stored under "format", so the default JPEG is written even though the file is
        // named img.png.
        assertEquals(0xFFD8, cachedHeader());
        Uri cached = Uri.parse("content://com.jalnotix.messagehacker.provider/cache/img.png");

        tap(chat, "Send");
        Intent sent = chosen(chat);
        assertEquals("image/*", sent.getType());
        assertEquals(cached, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // With an image and no text, the send carries only the stream and no EXTRA_TEXT.
        assertNull(sent.getStringExtra(Intent.EXTRA_TEXT));
        message.setText("look");
        tap(chat, "Send");
        sent = chosen(chat);
        assertEquals("image/*", sent.getType());
        assertEquals("look", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(cached, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        settings_activity settings = Robolectric.buildActivity(settings_activity.class).setup().get();
        // Tapping PNG in settings writes "format", which the next cached image picks up without
        // restarting the chat screen.
        tap(settings, "PNG");
        pickImage("2");
        assertEquals(0x8950, cachedHeader());

        tap(chat, "Remove");
        assertEquals("Would you like to remove the image?", message(dialog()));
        press(android.app.Dialog.BUTTON_POSITIVE);
        assertNull(shown.getDrawable());
        tap(chat, "Remove");
        // With no image left, Remove opens the picker instead of asking again.
        assertNotNull(shadowOf(chat).getNextStartedActivityForResult());
    }

    @Test
    public void sharedTextLinksAndImagesArriveInTheMessage() throws Exception {
        start(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared")
                .setClass(app, activity_chat.class));
        assertEquals("Shared", message.getText().toString());

        // The query of the deep link is decoded, so %20 becomes a space in the message.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("messagehacker://send?Hi%20there")).setClass(app, activity_chat.class);
        ActivityController<activity_chat> controller = start(link);
        assertEquals("Hi there", message.getText().toString());
        // A new link delivered to the running activity replaces the message text rather than
        // adding to it.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("messagehacker://send?See%20you")));
        assertEquals("See you", message.getText().toString());

        start(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image("3"))
                .setClass(app, activity_chat.class));
        IntentForResult tapToContinue = shadowOf(chat).getNextStartedActivityForResult();
        // The activity started for a result by a shared image is cancelled here, and the image
        // must still be shown and cached as JPEG.
        shadowOf(chat).receiveResult(tapToContinue.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNotNull(((ImageView) chat.findViewById(R.id.imageView2)).getDrawable());
        assertEquals(0xFFD8, cachedHeader());
    }

    @Test
    public void withoutOpensWhatsAppForTheTypedNumberOrSaysItIsMissing() {
        // The network country "il" is expected to prefill the number dialog with "+972-".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("il");
        start(launcher(activity_chat.class));
        tap(chat, "WhatsApp");
        assertEquals("+972-", input(dialog()).getText().toString());
        answer("+972-501234567");
        Intent whatsapp = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("whatsapp://send?phone=+972-501234567", whatsapp.getDataString());

        // checkActivities(true) makes Robolectric throw when no app resolves an intent, so the
        // same request now has to end in the install message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(chat, "WhatsApp");
        answer("+972-501234567");
        assertEquals("Please install the latest version of WhatsApp and try again", message(dialog()));
    }

    @Test
    public void aThemeChosenInSettingsAppliesOnReturn() {
        ActivityController<activity_chat> controller = start(launcher(activity_chat.class));
        tap(chat, "Settings");
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(settings_activity.class.getName(), opened.getComponent().getClassName());
        settings_activity settings = Robolectric.buildActivity(settings_activity.class, opened).setup().get();
        tap(settings, "Dark");
        assertEquals("dark", app.getSharedPreferences("", Context.MODE_PRIVATE).getString("theme", null));

        // pause then resume makes the screen read the theme again, so the dark background and
        // status bar color apply without recreating the activity.
        controller.pause().resume();
        View main = chat.findViewById(R.id.mainview);
        assertEquals(R.drawable.darkgr, shadowOf(main.getBackground()).getCreatedFromResId());
        assertEquals(chat.getColor(R.color.colorPrimaryDark), chat.getWindow().getStatusBarColor());
    }
}
