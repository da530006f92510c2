/*
 * Rewrites known phrases in a message string into replacement text, using two pairs of parallel
 * tables: sEN with rEN, and sHE with rHE, where entry j of a replacement table stands in for entry
 * j of its phrase table. rEN is filled in by the constructor, and some entries of rEN and rHE come
 * from filter.glitch, so glitcher must exist before either table is built. butify scans the
 * English pair and then the second pair, testing each phrase against the message as already
 * rewritten by earlier entries, so table order decides which of two overlapping phrases is
 * replaced first. needAutomode calls butify only when the message holds a listed phrase, and
 * reports whether the result is a different object. Both methods go through the shared phrases and
 * replacements fields, which butify repoints to whichever table it is scanning.
 */
package com.jalnotix.messagehacker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every instance builds its own copies of all four tables, including the glitch-derived entries.
 * butify writes the phrases and replacements fields while it runs, so calls on one instance from
 * separate threads share those two fields.
 */
public class automodecls {
    /**
     * Declared above rHE because field initializers run in textual order: rHE's initializer calls
     * glitcher.glitch and would find this field still null if the declaration moved below it. The
     * constructor body runs after every initializer, so the glitch calls that fill rEN can also
     * rely on it.
     */
    private filter glitcher = new filter();
    /**
     * Index j pairs with rEN[j]; rEN is created here with 112 slots, one per sEN entry, and filled
     * by the constructor. Longer phrases sit before shorter ones they contain, such as index 10
     * "hello there" before 13 "hello", 54 "Happy birthday!" before 55 "Happy birthday", and 0
     * "Message Hacker secret meeting" before 56 "Message Hacker", so butify meets the longer one
     * first. Separate capitalisations such as "hello" and "Hello" each reach their own replacement
     * through butify's exact-case branch.
     */
    public final String[] sEN
            = {"Message Hacker secret meeting", "Pizza", "Movie time!",
               "Meeting in the mall", "the mall", "popcorn", "Where?", "When?",
               "What will be?", "Automode", "hello there", "Hello there",
               "Hello There", "hello", "Hello", "hi there", "Hi there",
               "Hi There", "hi", "Hi", "#stayhome", "#stayathome", "virus", "sorry", "Sorry", "i love you", "upside down", "strange", "glitchy", "glitch", "fairy tales", "fairy tale", "fairy", "Fairy", "old", "Old", "code", "developer", "Meow", "Bark", "Cat", "Dog", "I love u", "Ew", "Mindblowing", "boom", "Robot", "Cold", "Freezing", "Freeze", "Angel", "Hot", "Good morning", "Good night", "Happy birthday!", "Happy birthday", "Message Hacker", "Thank you", "Have a good trip!", "Have a good trip", "God bless you", "Have a good day", "Mazel Tov", "Have a good week", "Happy holiday", "Shabat Shalom", "Champion", "Done", "Completed", "Good luck", "Boring", "Enjoy your meal", "Bon appetit", "Tasty", "WTF?!", "WTF", "Overpowering", "Perfect", "OMG!", "OMG", "Magic", "What's up?", "Whats up?", "'Sup", "Sup", "What are you doing?", "OK", "Bye", "Hey", "Want to go shopping?", "Wanna go shopping?", "Ouch", "I am in a good mood", "I'm in a good mood", "I am hungry", "I'm hungry", "I am sad", "I'm sad", "love u", "love you", "Love", "I am happy", "I'm happy", "I am alone", "I'm alone", "Dragon", "legend", "Checked", "-Empty", "-NewLine", "-RTL", "-LTR"}, rEN = new String[112];
    /**
     * Scanned by butify only after every English entry has been tried. Entry j pairs with rHE[j],
     * so adding, removing or reordering an entry here needs the same change at the same index of
     * rHE.
     */
    public final String[] sHE
            = {"\u05e4\u05d9\u05e6\u05d4", "\u05d6\u05de\u05df \u05e1\u05e8\u05d8!",
               "\u05d1\u05d5\u05d0 \u05e0\u05d9\u05e4\u05d2\u05e9 \u05d1\u05e7\u05e0\u05d9\u05d5\u05df",
               "\u05d1\u05d5\u05d0\u05d9 \u05e0\u05d9\u05e4\u05d2\u05e9 \u05d1\u05e7\u05e0\u05d9\u05d5\u05df",
               "\u05d1\u05d5\u05d0\u05d5 \u05e0\u05d9\u05e4\u05d2\u05e9 \u05d1\u05e7\u05e0\u05d9\u05d5\u05df",
               "\u05e7\u05e0\u05d9\u05d5\u05df", "\u05e4\u05d5\u05e4\u05e7\u05d5\u05e8\u05df",
               "\u05e9\u05dc\u05d5\u05dd \u05dc\u05db\u05dd", "\u05e9\u05dc\u05d5\u05dd",
               "\u05d4\u05d9\u05d9 \u05dc\u05db\u05dd", "\u05d4\u05d9\u05d9", "\u05d5\u05d9\u05e8\u05d5\u05e1",
               "\u05e1\u05dc\u05d9\u05d7\u05d4",
               "\u05d0\u05e0\u05d9 \u05d0\u05d5\u05d4\u05d1\u05ea \u05d0\u05d5\u05ea\u05da",
               "\u05d0\u05e0\u05d9 \u05d0\u05d5\u05d4\u05d1 \u05d0\u05d5\u05ea\u05da",
               "\u05d1\u05d0\u05d2\u05d9\u05dd", "\u05d2\u05dc\u05d9\u05e6'\u05d9\u05dd", "\u05e4\u05d9\u05d4",
               "\u05de\u05d9\u05d0\u05d5", "\u05e0\u05d1\u05d9\u05d7\u05d4", "\u05d7\u05ea\u05d5\u05dc",
               "\u05db\u05dc\u05d1", "\u05d0\u05d4\u05d1\u05d4", "\u05d0\u05d9\u05d5",
               "\u05de\u05dc\u05d0\u05db\u05d9\u05ea", "\u05d1\u05d5\u05dd", "\u05e8\u05d5\u05d1\u05d5\u05d8",
               "\u05e7\u05e8", "\u05de\u05e7\u05e4\u05d9\u05d0", "\u05e7\u05e4\u05d5\u05d0",
               "\u05de\u05dc\u05d0\u05da", "\u05d7\u05dd", "\u05d1\u05d5\u05e7\u05e8 \u05d8\u05d5\u05d1",
               "\u05dc\u05d9\u05dc\u05d4 \u05d8\u05d5\u05d1",
               "\u05d9\u05d5\u05dd \u05d4\u05d5\u05dc\u05d3\u05ea \u05e9\u05de\u05d7",
               "\u05d9\u05d5\u05de\u05d5\u05dc\u05d3\u05ea \u05e9\u05de\u05d7", "\u05ea\u05d5\u05d3\u05d4",
               "\u05e0\u05e1\u05d9\u05e2\u05d4 \u05d8\u05d5\u05d1\u05d4!",
               "\u05e0\u05e1\u05d9\u05e2\u05d4 \u05d8\u05d5\u05d1\u05d4",
               "\u05d1\u05e2\u05d6\u05e8\u05ea \u05d4\u05e9\u05dd", "\u05d9\u05d5\u05dd \u05d8\u05d5\u05d1",
               "\u05de\u05d6\u05dc \u05d8\u05d5\u05d1", "\u05e9\u05d1\u05d5\u05e2 \u05d8\u05d5\u05d1",
               "\u05d7\u05d2 \u05e9\u05de\u05d7", "\u05e9\u05d1\u05ea \u05e9\u05dc\u05d5\u05dd",
               "\u05d0\u05dc\u05d5\u05e3", "\u05d0\u05dc\u05d5\u05e4\u05d4", "\u05d1\u05d5\u05e6\u05e2",
               "\u05d1\u05d4\u05e6\u05dc\u05d7\u05d4", "\u05de\u05e9\u05e2\u05de\u05dd",
               "\u05d1\u05ea\u05d9\u05d0\u05d1\u05d5\u05df", "\u05d8\u05e2\u05d9\u05dd",
               "\u05de\u05e2\u05d5\u05dc\u05d4", "\u05de\u05d4\u05de\u05dd", "\u05de\u05d5\u05e9\u05dc\u05dd",
               "\u05de\u05d4\u05de\u05de\u05ea", "\u05de\u05d5\u05e9\u05dc\u05de\u05ea",
               "\u05d0\u05d5\u05de\u05d9\u05d9\u05d2\u05d0\u05d3!", "\u05d0\u05d5\u05de\u05d9\u05d9\u05d2\u05d0\u05d3",
               "\u05e7\u05e1\u05dd", "\u05de\u05d4 \u05e7\u05d5\u05e8\u05d4?",
               "\u05de\u05d4 \u05e0\u05e9\u05de\u05e2?", "\u05de\u05d4 \u05d0\u05ea \u05e2\u05d5\u05e9\u05d4?",
               "\u05de\u05d4 \u05d0\u05ea\u05d4 \u05e2\u05d5\u05e9\u05d4?", "\u05d0\u05d5\u05e7\u05d9\u05d9",
               "\u05d1\u05d9\u05d9",
               "\u05e8\u05d5\u05e6\u05d4 \u05dc\u05dc\u05db\u05ea \u05dc\u05e7\u05e0\u05d9\u05d5\u05ea?",
               "\u05d0\u05d0\u05d5\u05e5'",
               "\u05d0\u05e0\u05d9 \u05d1\u05de\u05e6\u05d1 \u05e8\u05d5\u05d7 \u05d8\u05d5\u05d1",
               "\u05d0\u05e0\u05d9 \u05e8\u05e2\u05d1", "\u05d0\u05e0\u05d9 \u05e8\u05e2\u05d1\u05d4",
               "\u05d0\u05e0\u05d9 \u05e2\u05e6\u05d5\u05d1", "\u05d0\u05e0\u05d9 \u05e2\u05e6\u05d5\u05d1\u05d4",
               "\u05d0\u05d5\u05d4\u05d1 \u05d0\u05d5\u05ea\u05da",
               "\u05d0\u05d5\u05d4\u05d1\u05ea \u05d0\u05d5\u05ea\u05da", "\u05d7\u05d9\u05d9\u05de\u05e9\u05dc\u05d9",
               "\u05d0\u05e0\u05d9 \u05e9\u05de\u05d7", "\u05d0\u05e0\u05d9 \u05e9\u05de\u05d7\u05d4",
               "\u05d0\u05e0\u05d9 \u05dc\u05d1\u05d3", "\u05d3\u05e8\u05e7\u05d5\u05df", "\u05d0\u05d2\u05d3\u05d4",
               "\u05e0\u05e2\u05e9\u05d4", "-\u05e8\u05d9\u05e7", "-\u05e9\u05d5\u05e8\u05d4\u05d7\u05d3\u05e9\u05d4"};
    public final String[] rHE
            = {"\u05e4\u05d9\u05e6\u05d4\ud83c\udf55", "\u05d6\u05de\u05df \u05e1\u05e8\u05d8!\ud83d\udcfd",
               "\u05d1\u05d5\u05d0 \u05e0\u05d9\u05e4\u05d2\u05e9 \u05d1\u05e7\u05e0\u05d9\u05d5\u05df\ud83d\udecd",
               "\u05d1\u05d5\u05d0\u05d9 \u05e0\u05d9\u05e4\u05d2\u05e9 \u05d1\u05e7\u05e0\u05d9\u05d5\u05df\ud83d\udecd",
               "\u05d1\u05d5\u05d0\u05d5 \u05e0\u05d9\u05e4\u05d2\u05e9 \u05d1\u05e7\u05e0\u05d9\u05d5\u05df\ud83d\udecd",
               "\u05e7\u05e0\u05d9\u05d5\u05df\ud83d\udecd", "\u05e4\u05d5\u05e4\u05e7\u05d5\u05e8\u05df\ud83c\udf7f",
               "\u05e9\u05dc\u05d5\u05dd \u05dc\u05db\u05dd\ud83d\udc4b", "\u05e9\u05dc\u05d5\u05dd\ud83d\udc4b",
               "\u05d4\u05d9\u05d9 \u05dc\u05db\u05dd\ud83d\udc4b", "\u05d4\u05d9\u05d9\ud83d\udc4b",
               glitcher.glitch("\u05d5\u05d9\u05e8\u05d5\u05e1", false, 0), "\u05e1\u05dc\u05d9\u05d7\u05d4\ud83d\ude13",
               "\u05d0\u05e0\u05d9 \u05d0\u05d5\u05d4\u05d1\u05ea \u05d0\u05d5\u05ea\u05da\ud83d\ude0d",
               "\u05d0\u05e0\u05d9 \u05d0\u05d5\u05d4\u05d1 \u05d0\u05d5\u05ea\u05da\ud83d\ude0d",
               glitcher.glitch("\u05d1\u05d0\u05d2\u05d9\u05dd", false, 0),
               glitcher.glitch("\u05d2\u05dc\u05d9\u05e6'\u05d9\u05dd", false, 0),
               "\u05e4\u05d9\u05d4\ud83e\uddda\u200d\u2640\ufe0f", "\u05de\u05d9\u05d0\u05d5\ud83d\udc31",
               "\u05e0\u05d1\u05d9\u05d7\u05d4\ud83d\udc36", "\u05d7\u05ea\u05d5\u05dc\ud83d\udc31",
               "\u05db\u05dc\u05d1\ud83d\udc36", "\u05d0\u05d4\u05d1\u05d4\u2764", "\u05d0\u05d9\u05d5\ud83e\udd22",
               "\u05de\u05dc\u05d0\u05db\u05d9\u05ea\ud83d\ude07", "\ud83d\udca5",
               "\u05e8\u05d5\u05d1\u05d5\u05d8\ud83e\udd16", "\u05e7\u05e8\ud83e\udd76",
               "\u05de\u05e7\u05e4\u05d9\u05d0 \ud83e\udd76", "\u05e7\u05e4\u05d5\u05d0 \ud83e\udd76",
               "\u05de\u05dc\u05d0\u05da\ud83d\ude07", "\u05d7\u05dd\ud83e\udd75",
               "\u05d1\u05d5\u05e7\u05e8 \u05d8\u05d5\u05d1\ud83c\udf04",
               "\u05dc\u05d9\u05dc\u05d4 \u05d8\u05d5\u05d1\ud83c\udf0c",
               "\u05d9\u05d5\u05dd \u05d4\u05d5\u05dc\u05d3\u05ea \u05e9\u05de\u05d7!\ud83c\udf81",
               "\u05d9\u05d5\u05de\u05d5\u05dc\u05d3\u05ea \u05e9\u05de\u05d7!\ud83c\udf89",
               "\u05ea\u05d5\u05d3\u05d4\ud83d\ude4f\ud83c\udffb",
               "\u05e0\u05e1\u05d9\u05e2\u05d4 \u05d8\u05d5\u05d1\u05d4!\ud83d\ude97",
               "\u05e0\u05e1\u05d9\u05e2\u05d4 \u05d8\u05d5\u05d1\u05d4!\ud83d\ude97",
               "\u05d1\u05e2\u05d6\u05e8\u05ea \u05d4\u05e9\u05dd\ud83e\udd32",
               "\u05d9\u05d5\u05dd \u05d8\u05d5\u05d1\ud83c\udf38",
               "\u05de\u05d6\u05dc \u05d8\u05d5\u05d1\ud83c\udf38",
               "\u05e9\u05d1\u05d5\u05e2 \u05d8\u05d5\u05d1\ud83c\udf3b",
               "\u05d7\u05d2 \u05e9\u05de\u05d7\ud83e\udd17",
               "\u05e9\u05d1\u05ea \u05e9\u05dc\u05d5\u05dd\ud83d\udd6f\ufe0f",
               "\u05d0\u05dc\u05d5\u05e3\ud83d\udc4f\ud83d\udc4f\ud83d\udc4f",
               "\u05d0\u05dc\u05d5\u05e4\u05d4\ud83d\udc4f\ud83d\udc4f\ud83d\udc4f", "\u05d1\u05d5\u05e6\u05e2\u2705",
               "\u05d1\u05d4\u05e6\u05dc\u05d7\u05d4\u2618\ufe0f", "\u05de\u05e9\u05e2\u05de\u05dd\ud83d\ude44",
               "\u05d1\u05ea\u05d9\u05d0\u05d1\u05d5\u05df\ud83e\udd6a", "\u05d8\u05e2\u05d9\u05dd\ud83d\ude0b",
               "\u05de\u05e2\u05d5\u05dc\u05d4\u2728", "\u05de\u05d4\u05de\u05dd\u2728",
               "\u05de\u05d5\u05e9\u05dc\u05dd\u2728", "\u05de\u05d4\u05de\u05de\u05ea\u2728",
               "\u05de\u05d5\u05e9\u05dc\u05de\u05ea\u2728",
               "\u05d0\u05d5\u05de\u05d9\u05d9\u05d2\u05d0\u05d3!\ud83d\ude31",
               "\u05d0\u05d5\u05de\u05d9\u05d9\u05d2\u05d0\u05d3!\ud83d\ude31", "\u05e7\u05e1\u05dd\ud83c\udfa9\u2728",
               "\u05de\u05d4 \u05e7\u05d5\u05e8\u05d4?", "\u05de\u05d4 \u05e0\u05e9\u05de\u05e2?",
               "\u05de\u05d4 \u05d0\u05ea \u05e2\u05d5\u05e9\u05d4?\ud83e\udd14",
               "\u05de\u05d4 \u05d0\u05ea\u05d4 \u05e2\u05d5\u05e9\u05d4?\ud83e\udd14",
               "\u05d0\u05d5\u05e7\u05d9\u05d9\ud83d\udc4c", "\u05d1\u05d9\u05d9\ud83d\udc4b",
               "\u05e8\u05d5\u05e6\u05d4 \u05dc\u05dc\u05db\u05ea \u05dc\u05e7\u05e0\u05d9\u05d5\u05ea?\ud83d\udecd",
               "\u05d0\u05d0\u05d5\u05e5'\ud83e\udd15",
               "\u05d0\u05e0\u05d9 \u05d1\u05de\u05e6\u05d1 \u05e8\u05d5\u05d7 \u05d8\u05d5\u05d1\ud83e\udd29",
               "\u05d0\u05e0\u05d9 \u05e8\u05e2\u05d1\ud83d\ude0b",
               "\u05d0\u05e0\u05d9 \u05e8\u05e2\u05d1\u05d4\ud83d\ude0b",
               "\u05d0\u05e0\u05d9 \u05e2\u05e6\u05d5\u05d1\ud83d\ude15",
               "\u05d0\u05e0\u05d9 \u05e2\u05e6\u05d5\u05d1\u05d4\ud83d\ude15",
               "\u05d0\u05d5\u05d4\u05d1 \u05d0\u05d5\u05ea\u05da",
               "\u05d0\u05d5\u05d4\u05d1\u05ea \u05d0\u05d5\u05ea\u05da\u2764",
               "\u05d7\u05d9\u05d9\u05de\u05e9\u05dc\u05d9\ud83d\ude0d",
               "\u05d0\u05e0\u05d9 \u05e9\u05de\u05d7\ud83e\udd17",
               "\u05d0\u05e0\u05d9 \u05e9\u05de\u05d7\u05d4\ud83e\udd17",
               "\u05d0\u05e0\u05d9 \u05dc\u05d1\u05d3\ud83d\ude2a", "\u05d3\u05e8\u05e7\u05d5\u05df\ud83d\udc09",
               "\u05d0\u05d2\u05d3\u05d4", "\u05e0\u05e2\u05e9\u05d4\u2705", "\u200e", "\n"};
    /**
     * Public and mutable working references; butify assigns both before reading them, and
     * needAutomode reaches them only through butify.
     */
    public String[] phrases, replacements;

    /**
     * Fills rEN slot by slot; every index from 0 to 111 is assigned, so no rEN entry is left null
     * for butify to use as a replacement.
     */
    public automodecls() {
        // Holds false and is passed as the second glitch argument for each rEN entry that comes
        // from glitcher, matching the literal false that rHE's initializer passes.
        Boolean bool = false;
        // rEN[0] is the same text as sEN[0], so a match at index 0 leaves those words as they
        // were. On "Message Hacker secret meeting", j = 56 then still finds "Message Hacker" and
        // puts rEN[56] in front of " secret meeting".
        this.rEN[0] = "Message Hacker secret meeting";
        this.rEN[1] = "Pizza\ud83c\udf55";
        this.rEN[2] = "Movie time!\ud83d\udcfd";
        this.rEN[3] = "Meeting in the mall\ud83d\udecd";
        this.rEN[4] = "the mall\ud83d\udecd";
        this.rEN[5] = "popcorn\ud83c\udf7f";
        this.rEN[6] = "\uff37\uff48\uff45\uff52\uff45?";
        this.rEN[7] = "\uff37\uff48\uff45\uff4e?";
        this.rEN[8] = "\uff37\uff48\uff41\uff54 \uff57\uff49\uff4c\uff4c \uff42\uff45?";
        this.rEN[9] = "\uff21\uff55\uff54\uff4f\ud835\ude62\ud835\ude64\ud835\ude59\ud835\ude5a";
        this.rEN[10] = "\ud835\udcf1\ud835\udcee\ud835\udcf5\ud835\udcf5\ud835\udcf8 \ud835\udcfd\ud835\udcf1\ud835\udcee\ud835\udcfb\ud835\udcee";
        this.rEN[11] = "\ud835\udcd7\ud835\udcee\ud835\udcf5\ud835\udcf5\ud835\udcf8 \ud835\udcfd\ud835\udcf1\ud835\udcee\ud835\udcfb\ud835\udcee";
        this.rEN[12] = "\ud835\udcd7\ud835\udcee\ud835\udcf5\ud835\udcf5\ud835\udcf8 \ud835\udce3\ud835\udcf1\ud835\udcee\ud835\udcfb\ud835\udcee";
        this.rEN[13] = "\ud835\udcf1\ud835\udcee\ud835\udcf5\ud835\udcf5\ud835\udcf8";
        this.rEN[14] = "\ud835\udcd7\ud835\udcee\ud835\udcf5\ud835\udcf5\ud835\udcf8";
        this.rEN[15] = "\ud835\udcf1\ud835\udcf2 \ud835\udcfd\ud835\udcf1\ud835\udcee\ud835\udcfb\ud835\udcee";
        this.rEN[16] = "\ud835\udcd7\ud835\udcf2 \ud835\udcfd\ud835\udcf1\ud835\udcee\ud835\udcfb\ud835\udcee";
        this.rEN[17] = "\ud835\udcd7\ud835\udcf2 \ud835\udce3\ud835\udcf1\ud835\udcee\ud835\udcfb\ud835\udcee";
        this.rEN[18] = "\ud835\udcf1\ud835\udcf2";
        this.rEN[19] = "\ud835\udcd7\ud835\udcf2";
        this.rEN[20] = "#\ud835\ude68\ud835\ude69\ud835\ude56\ud835\ude6e\ud835\ude5d\ud835\ude64\ud835\ude62\ud835\ude5a\ud83c\udfe0";
        this.rEN[21] = "#\ud835\ude68\ud835\ude69\ud835\ude56\ud835\ude6e\ud835\ude56\ud835\ude69\ud835\ude5d\ud835\ude64\ud835\ude62\ud835\ude5a\ud83c\udfe0";
        // The glitch output is computed once per instance here, so every butify call on this
        // object uses the same string for "virus".
        this.rEN[22] = glitcher.glitch("virus", bool, 0);
        this.rEN[23] = "sorry\ud83d\ude13";
        this.rEN[24] = "Sorry\ud83d\ude13";
        this.rEN[25] = "\ud835\udcd8 \ud835\udcf5\ud835\udcf8\ud835\udcff\ud835\udcee \ud835\udd02\ud835\udcf8\ud835\udcfe\ud83d\ude0d";
        this.rEN[26] = "n\u028dod \u01ddd\u1d09sdn";
        this.rEN[27] = "\ud835\udd64\ud835\udd65\ud835\udd63\ud835\udd52\ud835\udd5f\ud835\udd58\ud835\udd56";
        // Like index 22, these two glitch results are fixed when the object is built; "glitchy" at
        // 28 comes before "glitch" at 29, so the longer phrase is tried first.
        this.rEN[28] = glitcher.glitch("glitchy", bool, 0);
        this.rEN[29] = glitcher.glitch("glitch", bool, 0);
        this.rEN[30] = "\ud835\udcef\ud835\udcea\ud835\udcf2\ud835\udcfb\ud835\udd02 \ud835\udcfd\ud835\udcea\ud835\udcf5\ud835\udcee\ud835\udcfc";
        this.rEN[31] = "\ud835\udcef\ud835\udcea\ud835\udcf2\ud835\udcfb\ud835\udd02 \ud835\udcfd\ud835\udcea\ud835\udcf5\ud835\udcee";
        this.rEN[32] = "\ud835\udcef\ud835\udcea\ud835\udcf2\ud835\udcfb\ud835\udd02";
        this.rEN[33] = "\ud835\udcd5\ud835\udcea\ud835\udcf2\ud835\udcfb\ud835\udd02";
        this.rEN[34] = "\ud835\udd2c\ud835\udd29\ud835\udd21";
        this.rEN[35] = "\ud835\udd12\ud835\udd29\ud835\udd21";
        this.rEN[36] = "\uff43\uff4f\uff44\uff45";
        this.rEN[37] = "\uff44\uff45\uff56\uff45\uff4c\uff4f\uff50\uff45\uff52";
        this.rEN[38] = "Meow\ud83d\udc31";
        this.rEN[39] = "Bark\ud83d\udc36";
        this.rEN[40] = "Cat\ud83d\udc31";
        this.rEN[41] = "Dog\ud83d\udc36";
        this.rEN[42] = "\ud835\udcd8 \ud835\udcf5\ud835\udcf8\ud835\udcff\ud835\udcee \ud835\udcfe\ud83d\ude0d";
        this.rEN[43] = "Ew\ud83e\udd22";
        this.rEN[44] = "\ud835\ude48\ud835\ude5e\ud835\ude63\ud835\ude59\ud835\ude57\ud835\ude61\ud835\ude64\ud835\ude6c\ud835\ude5e\ud835\ude63\ud835\ude5c\ud83e\udd2f";
        this.rEN[45] = "\ud83d\udca5";
        this.rEN[46] = "\uff32\uff4f\uff42\uff4f\uff54\ud83e\udd16";
        this.rEN[47] = "\ud83c\udde8 \ud83c\uddf4\u200c \ud83c\uddf1\u200c \ud83c\udde9 \ud83e\udd76";
        this.rEN[48] = "\ud83c\uddeb \ud83c\uddf7\u200c \ud83c\uddea \ud83c\uddea \ud83c\uddff\u200c \ud83c\uddee \ud83c\uddf3\u200c \ud83c\uddec \ud83e\udd76";
        this.rEN[49] = "\ud83c\uddeb \ud83c\uddf7\u200c \ud83c\uddea \ud83c\uddea \ud83c\uddff\u200c \ud83c\uddea \ud83e\udd76";
        this.rEN[50] = "\ud835\udcea\ud835\udcf7\ud835\udcf0\ud835\udcee\ud835\udcf5\ud83d\ude07";
        this.rEN[51] = "\ud835\udd73\ud835\udd12\ud835\udd17\ud83e\udd75";
        this.rEN[52] = "\ud835\udc06\ud835\udc28\ud835\udc28\ud835\udc1d \ud835\udc26\ud835\udc28\ud835\udc2b\ud835\udc27\ud835\udc22\ud835\udc27\ud835\udc20\ud83c\udf04";
        this.rEN[53] = "\ud835\udc06\ud835\udc28\ud835\udc28\ud835\udc1d \ud835\udc27\ud835\udc22\ud835\udc20\ud835\udc21\ud835\udc2d\ud83c\udf0c";
        this.rEN[54] = "\ud835\ude43\ud835\ude56\ud835\ude65\ud835\ude65\ud835\ude6e \ud835\ude3d\ud835\ude5e\ud835\ude67\ud835\ude69\ud835\ude5d\ud835\ude59\ud835\ude56\ud835\ude6e!\ud83c\udf81";
        this.rEN[55] = "\ud835\ude43\ud835\ude56\ud835\ude65\ud835\ude65\ud835\ude6e \ud835\ude3d\ud835\ude5e\ud835\ude67\ud835\ude69\ud835\ude5d\ud835\ude59\ud835\ude56\ud835\ude6e!\ud83c\udf89";
        this.rEN[56] = "\ud835\ude48\ud835\ude5a\ud835\ude68\ud835\ude68\ud835\ude56\ud835\ude5c\ud835\ude5a \ud835\ude43\ud835\ude56\ud835\ude58\ud835\ude60\ud835\ude5a\ud835\ude67";
        this.rEN[57] = "Thank you\ud83d\ude4f\ud83c\udffb";
        this.rEN[58] = "\ud835\ude43\ud835\ude56\ud835\ude6b\ud835\ude5a \ud835\ude56 \ud835\ude5c\ud835\ude64\ud835\ude64\ud835\ude59 \ud835\ude69\ud835\ude67\ud835\ude5e\ud835\ude65!\ud83d\ude97";
        this.rEN[59] = "\ud835\ude43\ud835\ude56\ud835\ude6b\ud835\ude5a \ud835\ude56 \ud835\ude5c\ud835\ude64\ud835\ude64\ud835\ude59 \ud835\ude69\ud835\ude67\ud835\ude5e\ud835\ude65!\ud83d\ude97";
        this.rEN[60] = "\ud835\udc06\ud835\udc28\ud835\udc1d \ud835\udc1b\ud835\udc25\ud835\udc1e\ud835\udc2c\ud835\udc2c \ud835\udc32\ud835\udc28\ud835\udc2e\ud83e\udd32";
        this.rEN[61] = "Have a good day\ud83c\udf38";
        this.rEN[62] = "Mazel Tov\ud83c\udf38";
        this.rEN[63] = "Have a good week\ud83c\udf3b";
        this.rEN[64] = "Happy holiday\ud83e\udd17";
        this.rEN[65] = "Shabat Shalom\ud83d\udd6f\ufe0f";
        this.rEN[66] = "\ud835\ude3e\ud835\ude5d\ud835\ude56\ud835\ude62\ud835\ude65\ud835\ude5e\ud835\ude64\ud835\ude63\ud83d\udc4f\ud83d\udc4f\ud83d\udc4f";
        this.rEN[67] = "Done\ud83d\udc4d\ud83c\udffb";
        this.rEN[68] = "Completed\u2705";
        this.rEN[69] = "Good luck\u2618\ufe0f";
        this.rEN[70] = "Boring\ud83d\ude44";
        this.rEN[71] = "Enjoy your meal\ud83e\udd6a";
        this.rEN[72] = "Bon appetit\ud83e\udd56";
        this.rEN[73] = "Tasty\ud83d\ude0b";
        this.rEN[74] = "\ud835\ude52\ud835\ude4f\ud835\ude41?!";
        this.rEN[75] = "\ud835\ude52\ud835\ude4f\ud835\ude41?!";
        this.rEN[76] = "\ud835\udcde\ud835\udcff\ud835\udcee\ud835\udcfb\ud835\udcf9\ud835\udcf8\ud835\udd00\ud835\udcee\ud835\udcfb\ud835\udcf2\ud835\udcf7\ud835\udcf0\u2728";
        this.rEN[77] = "\ud835\udcdf\ud835\udcee\ud835\udcfb\ud835\udcef\ud835\udcee\ud835\udcec\ud835\udcfd\u2728";
        this.rEN[78] = "\ud835\ude4a\ud835\ude48\ud835\ude42!\ud83d\ude31";
        this.rEN[79] = "\ud835\ude4a\ud835\ude48\ud835\ude42!\ud83d\ude31";
        this.rEN[80] = "\ud835\udcdc\ud835\udcea\ud835\udcf0\ud835\udcf2\ud835\udcec\ud83c\udfa9\u2728";
        this.rEN[81] = "\ud835\ude52\ud835\ude5d\ud835\ude56\ud835\ude69'\ud835\ude68 \ud835\ude6a\ud835\ude65?";
        this.rEN[82] = "\ud835\ude52\ud835\ude5d\ud835\ude56\ud835\ude69'\ud835\ude68 \ud835\ude6a\ud835\ude65?";
        this.rEN[83] = "'\ud835\ude68\ud835\ude6a\ud835\ude65";
        this.rEN[84] = "'\ud835\ude68\ud835\ude6a\ud835\ude65";
        this.rEN[85] = "What are you doing?\ud83e\udd14";
        this.rEN[86] = "\ud835\ude4a\ud835\ude46\ud83d\udc4c";
        this.rEN[87] = "\ud835\udcd1\ud835\udd02\ud835\udcee\ud83d\udc4b";
        this.rEN[88] = "\ud835\udcd7\ud835\udcee\ud835\udd02\ud83d\udc4b";
        this.rEN[89] = "Want to go shopping?\ud83d\udecd";
        this.rEN[90] = "Wanna go shopping?\ud83d\udecd";
        this.rEN[91] = "Ouch\ud83e\udd15";
        this.rEN[92] = "\ud835\udc08 \ud835\udc1a\ud835\udc26 \ud835\udc22\ud835\udc27 \ud835\udc1a \ud835\udc20\ud835\udc28\ud835\udc28\ud835\udc1d \ud835\udc26\ud835\udc28\ud835\udc28\ud835\udc1d\ud83e\udd29";
        this.rEN[93] = "\ud835\udc08'\ud835\udc26 \ud835\udc22\ud835\udc27 \ud835\udc1a \ud835\udc20\ud835\udc28\ud835\udc28\ud835\udc1d \ud835\udc26\ud835\udc28\ud835\udc28\ud835\udc1d\ud83e\udd29";
        this.rEN[94] = "I am hungry\ud83d\ude0b";
        this.rEN[95] = "I'm hungry\ud83d\ude0b";
        this.rEN[96] = "I am sad\ud83d\ude15";
        this.rEN[97] = "I'm sad\ud83d\ude15";
        this.rEN[98] = "\ud835\udcf5\ud835\udcf8\ud835\udcff\ud835\udcee \ud835\udcfe\u2764";
        this.rEN[99] = "\ud835\udcf5\ud835\udcf8\ud835\udcff\ud835\udcee \ud835\udd02\ud835\udcf8\ud835\udcfe\u2764";
        this.rEN[100] = "\ud835\udcf5\ud835\udcf8\ud835\udcff\ud835\udcee\u2764";
        this.rEN[101] = "I am happy\ud83e\udd17";
        this.rEN[102] = "I'm happy\ud83e\udd17";
        this.rEN[103] = "I am alone\ud83d\ude2a";
        this.rEN[104] = "I'm alone\ud83d\ude2a";
        this.rEN[105] = "\ud835\udd07\ud835\udd2f\ud835\udd1e\ud835\udd24\ud835\udd2c\ud835\udd2b\ud83d\udc09";
        this.rEN[106] = "\ud835\udd29\ud835\udd22\ud835\udd24\ud835\udd22\ud835\udd2b\ud835\udd21";
        this.rEN[107] = "Checked\u2705";
        // Indices 108 to 111 pair with "-Empty", "-NewLine", "-RTL" and "-LTR". Those phrases
        // contain '-', so butify matches them without word boundaries: "one-NewLinetwo" becomes
        // "one", a line break, then "two".
        this.rEN[108] = "\u200e";
        this.rEN[109] = "\n";
        this.rEN[110] = "\u200f";
        this.rEN[111] = "\u200e";
        // Sized for both tables together, but butify overwrites both fields with references to
        // sEN/rEN or sHE/rHE before reading them, so these null-filled arrays are seen only by
        // code that reads the fields before any butify call.
        this.phrases = new String[(this.sEN.length + this.sHE.length)];
        this.replacements = new String[(this.rEN.length + this.rHE.length)];
    }

    /**
     * Returns s with each listed phrase that it holds replaced, working through the English table
     * and then the second table in index order. Each rewrite feeds the next check, so a later
     * phrase can match text produced by an earlier replacement. A null s throws
     * NullPointerException at the first toLowerCase; an empty s comes back unchanged, since every
     * phrase is non-empty.
     */
    public String butify(String s) {
        // Two passes over the tables: i = 0 takes the else branch and selects the English pair,
        // and i = 1 selects the second pair.
        for (int i = 0; i < 2; i++) {
            if (i != 0) {
                if (i == 1) {
                    this.phrases = this.sHE;
                    this.replacements = this.rHE;
                }
            } else {
                this.phrases = this.sEN;
                this.replacements = this.rEN;
            }
            // The loop bound and the replacement lookup both read the fields set just above, so a
            // replacement table shorter than its phrase table would throw
            // ArrayIndexOutOfBoundsException at replacements[j]. s.toLowerCase() is recomputed for
            // every j because s changes as earlier phrases are replaced.
            for (int j = 0; j < this.phrases.length; j++) {
                // Every branch below needs the phrase in some case, so the regex checks are only
                // built for a phrase that the message holds.
                if (!s.toLowerCase().contains(this.phrases[j].toLowerCase())) {
                    continue;
                }
                // Either the regex word-boundary token or empty. \b needs a word character on
                // exactly one side, so a phrase ending in punctuation would not match at the end
                // of a message: "\bWhere?\b" finds nothing in "Where?", because nothing follows
                // the '?'. Space, '.' and ',' are not in the class, so phrases made of words and
                // spaces keep their boundaries.
                String boundary;
                // Word boundaries are only used for patterns without punctuation
                if (Pattern.compile("[!?'@#$%&*()_+=|<>{}\\[\\]~-]").matcher(this.phrases[j]).find()) {
                    // With no boundary, phrases such as "#stayhome" or "-RTL" also match inside
                    // longer text, as in "x-RTLy".
                    boundary = "";
                } else {
                    // With boundaries, "hi" in "this" is seen by the contains test but is never
                    // replaced.
                    boundary = "\\b";
                }
                // Patterns containing '?' are replaced literally instead of as a regex
                if (this.phrases[j].contains("?")) {
                    // boundary is always empty in this branch, since '?' is in the punctuation
                    // class, so these String.replace calls search for the phrase text alone and
                    // replace every occurrence literally, with no regex involved.
                    if (s.contains(this.phrases[j])) {
                        // Exact case first: "Where?" in "Where? Here." becomes rEN[6] wherever it
                        // occurs.
                        s = s.replace(boundary + this.phrases[j] + boundary, this.replacements[j]);
                    } else if (s.contains(this.phrases[j].toLowerCase())) {
                        // Taken when only the all-lowercase form appears; the replacement is
                        // lowercased with String.toLowerCase as well. Example: "where?" misses
                        // "Where?" at j = 6, matches here, and becomes rEN[6].toLowerCase().
                        s = s.replace(boundary + this.phrases[j].toLowerCase() + boundary, this.replacements[j].toLowerCase());
                    } else if (s.contains(this.phrases[j].toUpperCase())) {
                        // Taken when only the all-uppercase form appears: "WHEN?" at j = 7 fails
                        // the exact and lowercase checks and becomes rEN[7].toUpperCase().
                        s = s.replace(boundary + this.phrases[j].toUpperCase() + boundary, this.replacements[j].toUpperCase());
                    } else if (s.toLowerCase().contains(this.phrases[j].toLowerCase())) {
                        // The case-insensitive fallbacks replace only the matched phrase; the rest
                        // of the message keeps its case.
                        s = s.replaceAll("(?i)" + boundary + Pattern.quote(this.phrases[j].toLowerCase()) + boundary, Matcher.quoteReplacement(this.replacements[j]));
                    } else if (s.toUpperCase().contains(this.phrases[j].toUpperCase())) {
                        // Pattern.quote keeps the '?' from being read as a regex quantifier, and
                        // Matcher.quoteReplacement keeps any '$' or '\\' in the replacement
                        // literal; the mixed-case fallbacks insert the replacement in its own
                        // case.
                        s = s.replaceAll("(?i)" + boundary + Pattern.quote(this.phrases[j].toUpperCase()) + boundary, Matcher.quoteReplacement(this.replacements[j]));
                    }
                } else if (Pattern.compile(boundary + this.phrases[j] + boundary).matcher(s).find()) {
                    // Each check looks for the phrase with the same word boundaries that
                    // replaceAll applies, so a chosen branch always replaces something; "Othello"
                    // has no \bhello\b and stays as it is. The replacement string goes through
                    // replaceAll, so any '$' or '\\' in an r entry would be read as a group
                    // reference or an escape.
                    s = s.replaceAll(boundary + this.phrases[j] + boundary, this.replacements[j]);
                } else if (Pattern.compile(boundary + this.phrases[j].toLowerCase() + boundary).matcher(s).find()) {
                    // Lowercase form, with the replacement lowercased too. Example: at j = 1,
                    // "pizza night" misses \bPizza\b, matches \bpizza\b, and becomes
                    // rEN[1].toLowerCase() followed by " night"; "hi" inside "night" is later
                    // skipped because it has no word boundary.
                    s = s.replaceAll(boundary + this.phrases[j].toLowerCase() + boundary, this.replacements[j].toLowerCase());
                } else if (Pattern.compile(boundary + this.phrases[j].toUpperCase() + boundary).matcher(s).find()) {
                    // Uppercase form, with the replacement uppercased: "PIZZA" at j = 1 fails the
                    // exact and lowercase patterns and becomes rEN[1].toUpperCase().
                    s = s.replaceAll(boundary + this.phrases[j].toUpperCase() + boundary, this.replacements[j].toUpperCase());
                } else if (Pattern.compile("(?i)" + boundary + this.phrases[j].toLowerCase() + boundary).matcher(s).find()) {
                    // Worked example: "My hELLo" misses "hello", "HELLO" and exact "hello", so at
                    // j = 13 it becomes "My " + rEN[13]. Only the phrase is replaced; the rest of
                    // the message keeps its case.
                    s = s.replaceAll("(?i)" + boundary + this.phrases[j].toLowerCase() + boundary, this.replacements[j]);
                } else if (Pattern.compile("(?i)" + boundary + this.phrases[j].toUpperCase() + boundary).matcher(s).find()) {
                    // Without the UNICODE_CASE flag, (?i) folds only US-ASCII letters, which
                    // covers every sEN phrase. Phrases that pass the contains test yet fail every
                    // pattern here, for lack of a word boundary, leave s untouched for this j.
                    s = s.replaceAll("(?i)" + boundary + this.phrases[j].toUpperCase() + boundary, this.replacements[j]);
                }
            }
        }
        // If no branch ran for any j, s was never reassigned and the caller's own String object is
        // returned, which is what needAutomode's reference comparison relies on.
        return s;
    }

    /**
     * True when s holds a listed phrase, compared case-insensitively, and butify returns a
     * different String object. Example: needAutomode("this") finds "hi" and "Hi" in the English
     * table, calls butify twice, gets the same object back each time because \bhi\b never matches,
     * and returns false. A null s throws NullPointerException at the first toLowerCase.
     */
    public boolean needAutomode(String s) {
        for (int i = 0; i < this.sEN.length; i++) {
            // This mirrors butify's own first filter, so butify is called only once some phrase is
            // present, rather than on every message.
            if (s.toLowerCase().contains(this.sEN[i].toLowerCase())) {
                // This compares references, not text. Any rewrite counts, even one whose result
                // equals the input. butify's result does not depend on i, so every call in these
                // loops gives the same answer.
                if (butify(s) != s) {
                    return true;
                }
            }
        }
        // Reached only when no English phrase led to a change. The same test runs against the
        // second table, and each call still runs butify over both tables.
        for (int i = 0; i < this.sHE.length; i++) {
            if (s.toLowerCase().contains(this.sHE[i].toLowerCase())) {
                if (butify(s) != s) {
                    return true;
                }
            }
        }
        // Reached when no listed phrase is present, or when butify handed back the caller's object
        // every time it was called.
        return false;
    }
}
