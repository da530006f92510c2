package com.jalnotix.messagehacker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a person does on a screen under Robolectric: tap a button by its word, answer a dialog,
 * long-press for a menu, and read what the screen started.
 */
final class Ui {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent launcher(Class<?> screen) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.jalnotix.messagehacker", screen.getName());
    }

    /**
     * The first view under root that is a T and, where text is not null, shows that text.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity screen, String word) {
        find(screen.getWindow().getDecorView(), TextView.class, word).performClick();
        idle();
    }

    static void tap(View button) {
        button.performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static EditText input(Dialog dialog) {
        return find(dialog.getWindow().getDecorView(), EditText.class, null);
    }

    /**
     * Types text into the latest dialog's field and taps its positive button.
     */
    static void answer(String text) {
        input(dialog()).setText(text);
        press(Dialog.BUTTON_POSITIVE);
    }

    static void press(int button) {
        ((android.support.v7.app.AlertDialog) dialog()).getButton(button).performClick();
        idle();
    }

    /**
     * Long-presses the view and returns the titles of the menu it opens.
     */
    static List<String> menu(View view) {
        view.performLongClick();
        idle();
        ListAdapter items = ((android.app.AlertDialog) dialog()).getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            titles.add(items.getItem(i).toString());
        }
        return titles;
    }

    static void choose(View view, String title) {
        int item = menu(view).indexOf(title);
        shadowOf((android.app.AlertDialog) dialog()).clickOnItem(item);
        idle();
    }

    /**
     * The intent that the screen handed to the share chooser.
     */
    static Intent chosen(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
