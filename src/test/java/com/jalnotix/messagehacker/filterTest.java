/*
 * Tests for the filter styles, each mapping plain text to look-alike characters, with a boolean
 * that, when true, prefixes a direction mark. Some styles are checked against automodecls.rEN
 * entries, so the two must stay in step; others are checked character by character, covering
 * borrowed letters, digits, punctuation and spacing.
 */
package com.jalnotix.messagehacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class filterTest {
    filter f = new filter();
    automodecls am = new automodecls();

    @Test
    public void stylesGiveAutomodesHandWrittenEntries() {
        assertEquals(am.rEN[34], f.old("old", false));
        assertEquals(am.rEN[32], f.ft("fairy", false));
        assertEquals(am.rEN[27], f.doublef("strange", false));
        assertEquals(am.rEN[36], f.codef("code", false));
        // book and strongItalic match their rEN entries only once the trailing surrogate pair of
        // each entry is appended.
        assertEquals(am.rEN[52], f.book("Good morning", false) + "\ud83c\udf04");
        assertEquals(am.rEN[44], f.strongItalic("Mindblowing", false) + "\ud83e\udd2f");
    }

    @Test
    public void upsideDownReversesTheTextAndFlipsEachLetter() {
        // Order is reversed, so the flipped form of the last letter comes first and spaces stay as
        // they are.
        assertEquals("u\u028dop \u01ddp\u1d09sdn", f.upsidedown("upside down", false));
        assertEquals("!\u2200 \u0287\u0250", f.upsidedown("at A!", false));
    }

    @Test
    public void lettersABlockLacksComeFromLetterlikeSymbols() {
        assertEquals("\u212d\u210c\u2111\u211c\u2128", f.old("CHIRZ", false));
        assertEquals("\u210e", f.ft2("h", false));
        assertEquals("\u2102\u210d\u2115\u2119\u211a\u211d\u2124", f.doublef("CHNPQRZ", false));
    }

    @Test
    public void digitsChangeOnlyWhereTheBlockHasThemAndPunctuationStays() {
        assertEquals("\ud835\udfce, \ud835\udfcf!", f.book("0, 1!", false));
        assertEquals("0, \ud835\udd1e!", f.old("0, a!", false));
        assertEquals("\uff10 \uff21\uff41?", f.codef("0 Aa?", false));
    }

    @Test
    public void buttonsMarkTheDirectionOfTheScriptAndAutomodeDoesNot() {
        assertEquals("\u200eabc", f.ltr("abc"));
        assertEquals("\u200fabc", f.rtl("abc"));
        // With true the result equals ltr of the false result, so direction is only a prefix; ktav
        // gets rtl instead.
        assertEquals(f.ltr(f.strong("Hi", false)), f.strong("Hi", true));
        assertEquals(f.ltr(f.blue("Hi", false, null)), f.blue("Hi", true, null));
        assertEquals(f.rtl(f.ktav("\u05e9\u05dc\u05d5\u05dd", false)), f.ktav("\u05e9\u05dc\u05d5\u05dd", true));
    }

    @Test
    public void glitchPutsMoreMarksOnEachLetterAsTheLevelRises() {
        // Level 0 is the regular amount: lengths must rise in the order 1, 0, 2, 3, and even level
        // 1 must add at least one mark to "ab c".
        int low = f.glitch("ab c", false, 1).length();
        int regular = f.glitch("ab c", false, 0).length();
        int high = f.glitch("ab c", false, 2).length();
        int superHigh = f.glitch("ab c", false, 3).length();
        assertTrue(low > 4 && low < regular && regular < high && high < superHigh);
        String glitched = f.glitch("a b", false, 0);
        // Spaces take no marks, and everything added falls in the combining diacritical marks
        // block, U+0300 to U+036F.
        assertEquals('b', glitched.charAt(glitched.indexOf(' ') + 1));
        for (char c : glitched.replace("a", "").replace(" ", "").replace("b", "").toCharArray()) {
            assertTrue(c >= '\u0300' && c <= '\u036f');
        }
    }

    @Test
    public void blueSwapsUAndVWhereTheDeviceShowsU() {
        String u = "\ud83c\uddfa\u200c", v = "\ud83c\uddfb\u200c";
        // Letters become a surrogate pair plus U+200C and punctuation is kept; u and v trade
        // outputs only when the third argument is "U", and case is ignored.
        assertEquals(u + v + " \ud83c\udde6\u200c!", f.blue("uV a!", false, "V"));
        assertEquals(u + v, f.blue("uv", false, null));
        assertEquals(v + u, f.blue("uv", false, "U"));
    }

    @Test
    public void ktavWritesHebrewLettersByHandAndKeepsTheRest() {
        assertEquals("\u212f\u03b4\u0131\u0252 ok", f.ktav("\u05e9\u05dc\u05d5\u05dd ok", false));
    }
}
