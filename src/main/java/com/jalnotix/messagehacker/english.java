package com.jalnotix.messagehacker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * activity_chat's first filter page. Each button runs the screen's filter of its name, and those
 * with a long-press menu are registered under the names that onCreateContextMenu looks up.
 */
public class english extends Fragment {
    /**
     * The buttons with a long-press menu, and their names after the screen's prefix ("appen" here,
     * "toolsen" in englishTools).
     */
    static final int[] buttons = {R.id.blue, R.id.codef, R.id.old, R.id.typewriter, R.id.ft,
            R.id.strong, R.id.doublef, R.id.upsidedown, R.id.glitch, R.id.book};
    static final String[] names = {"blue", "code", "old", "typewriter", "ft",
            "strong", "double", "upsidedown", "glitch", "book"};

    /**
     * The fragment manager uses this one when it restores the page.
     */
    public english() {
    }

    /**
     * The page registers its buttons with the activity it is attached to, which is main.
     */
    public english(activity_chat main) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.filters_english, container, false);
        activity_chat main = (activity_chat) getActivity();
        for (int i = 0; i < buttons.length; i++) {
            main.registerFilterBtn(page.findViewById(buttons[i]), "appen" + names[i]);
        }
        return page;
    }
}
