package com.jalnotix.messagehacker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * activity_chat's second filter page, with the filters for Hebrew text, registered as
 * "appheglitch" and "apphektav".
 */
public class hebrew extends Fragment {
    /**
     * The buttons with a long-press menu, and their names after the screen's prefix ("apphe" here,
     * "toolshe" in hebrewTools).
     */
    static final int[] buttons = {R.id.glitch, R.id.ktav};
    static final String[] names = {"glitch", "ktav"};

    /**
     * The fragment manager uses this one when it restores the page.
     */
    public hebrew() {
    }

    /**
     * The page registers its buttons with the activity it is attached to, which is main.
     */
    public hebrew(activity_chat main) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.filters_hebrew, container, false);
        activity_chat main = (activity_chat) getActivity();
        for (int i = 0; i < buttons.length; i++) {
            main.registerFilterBtn(page.findViewById(buttons[i]), "apphe" + names[i]);
        }
        return page;
    }
}
