package com.jalnotix.messagehacker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ToolsActivity's first filter page: the buttons of english, registered as "toolsen" + name.
 */
public class englishTools extends Fragment {
    /**
     * The fragment manager uses this one when it restores the page.
     */
    public englishTools() {
    }

    /**
     * The page registers its buttons with the activity it is attached to, which is tools.
     */
    public englishTools(ToolsActivity tools) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.filters_english, container, false);
        ToolsActivity tools = (ToolsActivity) getActivity();
        for (int i = 0; i < english.buttons.length; i++) {
            tools.registerFilterBtn(page.findViewById(english.buttons[i]), "toolsen" + english.names[i]);
        }
        return page;
    }
}
