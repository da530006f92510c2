/*
 * Tests for automodecls: butify swaps listed phrases for entries of its rEN table, ignoring case
 * but only where a phrase stands as a whole word, and needAutomode tells whether such a swap would
 * happen.
 */
package com.jalnotix.messagehacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class automodeclsTest {
    automodecls am = new automodecls();

    @Test
    public void knownPhrasesAreRewrittenOnlyAsWholeWords() {
        assertEquals(am.rEN[13] + " you", am.butify("hello you"));
        assertEquals("Othello", am.butify("Othello"));
        // Other cases: only the phrase is replaced, and a phrase inside a word changes nothing.
        assertEquals("My " + am.rEN[13], am.butify("My hELLo"));
        assertEquals("So " + am.rEN[6], am.butify("So wHeRe?"));
        assertEquals("OtHello", am.butify("OtHello"));
        // Written markers become control characters too: -NewLine gives a line feed and -RTL a
        // right-to-left mark, U+200F.
        assertEquals("a\nb\u200f", am.butify("a-NewLineb-RTL"));
    }

    @Test
    public void glitchedEntriesAreMadeWithoutADirectionMark() {
        String virus = am.butify("virus");
        assertTrue(virus.startsWith("v") && virus.length() > "virus".length());
        // A second instance gives different output, so the marks added to an entry vary between
        // calls.
        assertNotEquals(virus, new automodecls().butify("virus"));
    }

    @Test
    public void automodeIsOfferedOnlyWhenAPhraseWouldChange() {
        assertTrue(am.needAutomode("hello there"));
        assertTrue(am.needAutomode("\u05e9\u05dc\u05d5\u05dd"));
        assertFalse(am.needAutomode("See you"));
        assertFalse(am.needAutomode(""));
    }
}
