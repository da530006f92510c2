package com.jalnotix.messagehacker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ToolsActivity's second filter page: the buttons of hebrew, registered as "toolshe" + name.
 */
public class hebrewTools extends Fragment {
    /**
     * The fragment manager uses this one when it restores the page.
     */
    public hebrewTools() {
    }

    /**
     * The page registers its buttons with the activity it is attached to, which is tools.
     */
    public hebrewTools(ToolsActivity tools) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.filters_hebrew, container, false);
        ToolsActivity tools = (ToolsActivity) getActivity();
        for (int i = 0; i < hebrew.buttons.length; i++) {
            tools.registerFilterBtn(page.findViewById(hebrew.buttons[i]), "toolshe" + hebrew.names[i]);
        }
        return page;
    }
}
