package com.jalnotix.messagehacker;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The text styles behind every filter button, the selection popup and automode. Each style takes
 * the text and a mark flag: true from the buttons, false from automodecls' phrases. With true the
 * result starts with the direction mark of its script, ltr("") for the Latin styles and rtl("")
 * for ktav, so the styled text keeps its place in a right-to-left chat.
 */
public class filter {
    /**
     * Letters that a Mathematical Alphanumeric block leaves out, because Letterlike Symbols had
     * them first: the block's reserved code point and the letter that stands for it.
     */
    private static final Map<Integer, Integer> missing = new HashMap<>();

    static {
        int[][] pairs = {
                // Fraktur C, H, I, R, Z
                {0x1D506, 0x212D}, {0x1D50B, 0x210C}, {0x1D50C, 0x2111}, {0x1D515, 0x211C}, {0x1D51D, 0x2128},
                // Italic h
                {0x1D455, 0x210E},
                // Double-Struck C, H, N, P, Q, R, Z
                {0x1D53A, 0x2102}, {0x1D53F, 0x210D}, {0x1D545, 0x2115}, {0x1D547, 0x2119},
                {0x1D548, 0x211A}, {0x1D549, 0x211D}, {0x1D551, 0x2124}};
        for (int[] pair : pairs) {
            missing.put(pair[0], pair[1]);
        }
    }

    /**
     * a to z and A to Z turned upside down, index by index.
     */
    private static final String flippedLower = "\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez";
    private static final String flippedUpper = "\u2200\u15fa\u0186\u15e1\u018e\u2132\u2141HI\u017f\u029e\u02e5WNO\u0500\u00d2\u1d1aS\u22a5\u2229\u039bMX\u2144Z";

    /**
     * The 27 Hebrew letters from U+05D0 (alef) to U+05EA (tav), final forms included, each as a
     * character shaped like its handwritten form.
     */
    private static final String handwritten = "\u03ba\u0254\u025b\u025c\u0e88\u0131\u0292\u043f6\u02b9\u029d\u037b\u03b4\u0252\u0274\u01c0\u0237\u03bf\u0264\u0192\u0259\u0263\u0437\u03c1\u027f\u212f\u0e20";

    /**
     * Marks added after each character by glitch, for level 0 (regular), 1 (low), 2 (high) and 3
     * (super high).
     */
    private static final int[] glitchMarks = {3, 1, 6, 12};

    private final Random random = new Random();

    public String ltr(String s) {
        return "\u200e" + s;
    }

    public String rtl(String s) {
        return "\u200f" + s;
    }

    public String old(String s, boolean mark) {
        return letters(s, mark, 0x1D504, 0x1D504 + 26, -1);
    }

    public String oldBold(String s, boolean mark) {
        return letters(s, mark, 0x1D56C, 0x1D56C + 26, -1);
    }

    public String ft(String s, boolean mark) {
        return letters(s, mark, 0x1D4D0, 0x1D4D0 + 26, -1);
    }

    public String ft2(String s, boolean mark) {
        return letters(s, mark, 0x1D434, 0x1D434 + 26, -1);
    }

    public String ft2Bold(String s, boolean mark) {
        return letters(s, mark, 0x1D468, 0x1D468 + 26, -1);
    }

    public String strong(String s, boolean mark) {
        return letters(s, mark, 0x1D5A0, 0x1D5A0 + 26, 0x1D7E2);
    }

    public String strongBold(String s, boolean mark) {
        return letters(s, mark, 0x1D5D4, 0x1D5D4 + 26, 0x1D7EC);
    }

    public String strongItalic(String s, boolean mark) {
        return letters(s, mark, 0x1D63C, 0x1D63C + 26, -1);
    }

    public String doublef(String s, boolean mark) {
        return letters(s, mark, 0x1D538, 0x1D538 + 26, 0x1D7D8);
    }

    public String book(String s, boolean mark) {
        return letters(s, mark, 0x1D400, 0x1D400 + 26, 0x1D7CE);
    }

    public String typewriter(String s, boolean mark) {
        return letters(s, mark, 0x1D670, 0x1D670 + 26, 0x1D7F6);
    }

    /**
     * Fullwidth forms; spaces and punctuation stay as they are.
     */
    public String codef(String s, boolean mark) {
        return letters(s, mark, 0xFF21, 0xFF41, 0xFF10);
    }

    /**
     * Reverses the text and turns each Latin letter upside down: "upside down" gives
     * "u\u028dop \u01ddp\u1d09sdn".
     */
    public String upsidedown(String s, boolean mark) {
        StringBuilder out = new StringBuilder();
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (c >= 'a' && c <= 'z') {
                c = flippedLower.charAt(c - 'a');
            } else if (c >= 'A' && c <= 'Z') {
                c = flippedUpper.charAt(c - 'A');
            }
            out.append(c);
        }
        return marked(out.toString(), mark);
    }

    /**
     * Follows every character but whitespace with random combining marks (U+0300 to U+036F), as
     * many as the level gives: low fewer than regular, high more, super high the most.
     */
    public String glitch(String s, boolean mark, int level) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            out.append(c);
            if (!Character.isWhitespace(c) && !Character.isHighSurrogate(c)) {
                for (int j = 0; j < glitchMarks[level]; j++) {
                    out.append((char) (0x0300 + random.nextInt(0x70)));
                }
            }
        }
        return marked(out.toString(), mark);
    }

    /**
     * Each Latin letter becomes its Regional Indicator Symbol followed by a zero width non-joiner,
     * so that no two letters join into a flag. uv is the answer to "Which letter do you see?" for
     * the V symbol: where it is "U", the device draws U and V the other way round, so they swap.
     */
    public String blue(String s, boolean mark, String uv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = Character.toLowerCase(s.charAt(i));
            if (c < 'a' || c > 'z') {
                out.append(s.charAt(i));
                continue;
            }
            if ("U".equals(uv) && (c == 'u' || c == 'v')) {
                c = c == 'u' ? 'v' : 'u';
            }
            out.appendCodePoint(0x1F1E6 + c - 'a').append('\u200c');
        }
        return marked(out.toString(), mark);
    }

    /**
     * Hebrew handwriting (Ktav yad); only Hebrew letters change.
     */
    public String ktav(String s, boolean mark) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            out.append(c >= '\u05d0' && c <= '\u05ea' ? handwritten.charAt(c - '\u05d0') : c);
        }
        return mark ? rtl(out.toString()) : out.toString();
    }

    /**
     * Maps A-Z from upper, a-z from lower and, where digits is not -1, 0-9 from digits; any other
     * character is kept.
     */
    private String letters(String s, boolean mark, int upper, int lower, int digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int code = c;
            if (c >= 'A' && c <= 'Z') {
                code = upper + c - 'A';
            } else if (c >= 'a' && c <= 'z') {
                code = lower + c - 'a';
            } else if (c >= '0' && c <= '9' && digits != -1) {
                code = digits + c - '0';
            }
            out.appendCodePoint(missing.containsKey(code) ? missing.get(code) : code);
        }
        return marked(out.toString(), mark);
    }

    private String marked(String s, boolean mark) {
        return mark ? ltr(s) : s;
    }
}
