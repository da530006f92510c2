package com.jalnotix.messagehacker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The first-launch tutorial that activity_chat opens: a few lines on the app and a Start button.
 */
public class intro_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
    }

    public void start(View view) {
        startActivity(new Intent(this, activity_chat.class));
        finish();
    }
}
