/*
 * Robolectric tests for ToolsActivity, the popup that restyles text handed to it with
 * ACTION_PROCESS_TEXT. select builds that intent around a selection and sets the activity up;
 * handedBack requires the activity to be finishing with RESULT_OK and returns the text it put
 * back, so every test checks both that the popup closed and what it returned. Expected results are
 * built with filter and automodecls, covering plain taps, long-press variants, the blue question,
 * direction marks, automode and the theme background.
 */
package com.jalnotix.messagehacker;

import static com.jalnotix.messagehacker.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {
    filter f = new filter();

    static ToolsActivity select(CharSequence text) {
        Intent selected = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text).setClass(RuntimeEnvironment.getApplication(), ToolsActivity.class);
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, selected).setup().get();
        idle();
        return tools;
    }

    static String handedBack(ToolsActivity tools) {
        assertTrue(tools.isFinishing());
        // A result of RESULT_OK is required; without it the host app would not replace the
        // selection.
        assertEquals(Activity.RESULT_OK, shadowOf(tools).getResultCode());
        return shadowOf(tools).getResultIntent().getStringExtra(Intent.EXTRA_PROCESS_TEXT);
    }

    @Test
    public void eachFilterHandsBackTheRestyledSelection() {
        // Google is one of the makers for which blue does not ask, so the toolsenblue tap returns
        // at once with "V".
        ShadowBuild.setManufacturer("Google");
        String[] names = {"toolsenblue", "toolsencode", "toolsenold", "toolsentypewriter", "toolsenft", "toolsenstrong",
                "toolsendouble", "toolsenupsidedown", "toolsenbook", "toolshektav"};
        // "Hi 1" holds a capital, a lowercase letter, a space and a digit, so the digit tables and
        // the kept space are exercised too.
        String[] expected = {f.blue("Hi 1", true, "V"), f.codef("Hi 1", true), f.old("Hi 1", true), f.typewriter("Hi 1", true),
                f.ft("Hi 1", true), f.strong("Hi 1", true), f.doublef("Hi 1", true), f.upsidedown("Hi 1", true),
                f.book("Hi 1", true), f.ktav("Hi 1", true)};
        for (int i = 0; i < names.length; i++) {
            ToolsActivity tools = select("Hi 1");
            tap(tools.findFilterBtn(names[i]));
            assertEquals(names[i], expected[i], handedBack(tools));
        }
        ToolsActivity tools = select("Hi");
        tap(tools.findFilterBtn("toolsheglitch"));
        String glitched = handedBack(tools);
        // Regular glitch adds three marks after each non-whitespace character: one mark plus "H"
        // plus three plus "i" plus three is 9.
        assertTrue(glitched.startsWith("\u200eH") && glitched.length() == 9);
    }

    @Test
    public void eachLongPressItemHandsBackItsVariant() {
        String[][] items = {{"toolsenold", "Bold"}, {"toolsenft", "Fairy tale 2"}, {"toolsenft", "Fairy tale 2 (Bold)"},
                {"toolsenstrong", "Bold"}, {"toolsenstrong", "Italic"}, {"toolshektav", "Ktav yad"}};
        String[] expected = {f.oldBold("ab", true), f.ft2("ab", true), f.ft2Bold("ab", true), f.strongBold("ab", true),
                f.strongItalic("ab", true), f.ktav("ab", true)};
        for (int i = 0; i < items.length; i++) {
            ToolsActivity tools = select("ab");
            choose(tools.findFilterBtn(items[i][0]), items[i][1]);
            assertEquals(items[i][1], expected[i], handedBack(tools));
        }
        // Mark, two letters and each letter's marks: low 1, high 6, super high 12.
        String[] levels = {"Low", "High", "Super high"};
        int[] lengths = {5, 15, 27};
        for (int i = 0; i < levels.length; i++) {
            ToolsActivity tools = select("ab");
            choose(tools.findFilterBtn("toolsenglitch"), levels[i]);
            assertEquals(levels[i], lengths[i], handedBack(tools).length());
        }
    }

    @Test
    public void blueAsksWhichLetterWhereTheMakerIsNeitherSamsungNorGoogle() {
        ShadowBuild.setManufacturer("Acme");
        ToolsActivity tools = select("uv");
        tap(tools.findFilterBtn("toolsenblue"));
        // While the question is open the popup must stay open, finishing only after the answer.
        assertFalse(tools.isFinishing());
        assertEquals("Which letter do you see?", message(dialog()));
        press(Dialog.BUTTON_POSITIVE);
        assertEquals(f.blue("uv", true, "U"), handedBack(tools));
    }

    @Test
    public void directionButtonsAddAMarkOrRemoveThemAll() {
        ToolsActivity tools = select("abc");
        tap(tools, "RTL");
        assertEquals("\u200fabc", handedBack(tools));
        // A SpannableString selection must give the same result as a plain String.
        tools = select(new SpannableString("abc"));
        tap(tools, "RTL");
        assertEquals("\u200fabc", handedBack(tools));
        tools = select("abc");
        tap(tools, "LTR");
        assertEquals("\u200eabc", handedBack(tools));
        tools = select("\u200ea\u200fb\u200e");
        tap(tools, "Auto");
        // Auto removes every mark, wherever it sits, not only a leading one.
        assertEquals("ab", handedBack(tools));
    }

    @Test
    public void automodeIsOfferedForKnownPhrasesAndTheExampleStaysHidden() {
        ToolsActivity tools = select("See you");
        assertEquals(View.INVISIBLE, tools.findViewById(R.id.auto).getVisibility());
        tools = select("hello there");
        assertEquals(View.VISIBLE, tools.findViewById(R.id.auto).getVisibility());
        // The example view is expected gone even while automode is offered.
        assertEquals(View.GONE, tools.findViewById(R.id.ex).getVisibility());
        tap(tools.findViewById(R.id.auto));
        assertEquals(new automodecls().butify("hello there"), handedBack(tools));
    }

    @Test
    public void theChosenThemeSetsThePopupsBackground() {
        String[] themes = {"light", "dark", "magenta"};
        int[] backgrounds = {R.drawable.toolspopup, R.drawable.toolspopupd, R.drawable.toolspopupm};
        for (int i = 0; i < themes.length; i++) {
            // The theme is written before each select, since the popup reads it when it is
            // created.
            RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("theme", themes[i]).commit();
            View main = select("x").findViewById(R.id.mainview);
            assertEquals(themes[i], backgrounds[i], shadowOf(main.getBackground()).getCreatedFromResId());
        }
    }
}
