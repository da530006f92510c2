package com.jalnotix.messagehacker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

/**
 * Stores the theme under "theme" in the preferences named "", which the screens read on start
 * (and activity_chat on every resume), and the image format under "format" in the preferences
 * named "JPEG", which activity_chat reads for each image it caches.
 */
public class settings_activity extends AppCompatActivity {
    SharedPreferences tprefs;
    SharedPreferences fprefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        tprefs = getSharedPreferences("", MODE_PRIVATE);
        fprefs = getSharedPreferences("JPEG", MODE_PRIVATE);
        // Each radio button's tag is its value; with nothing stored, system and JPEG are checked.
        ((RadioButton) findViewById(R.id.theme).findViewWithTag(tprefs.getString("theme", "system"))).setChecked(true);
        ((RadioButton) findViewById(R.id.format).findViewWithTag(fprefs.getString("format", "JPEG"))).setChecked(true);
    }

    public void theme(View view) {
        tprefs.edit().putString("theme", (String) view.getTag()).apply();
    }

    public void format(View view) {
        fprefs.edit().putString("format", (String) view.getTag()).apply();
    }
}
