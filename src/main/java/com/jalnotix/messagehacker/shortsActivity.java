/*
 * Shows a small centred popup whose background follows a saved theme and whose buttons launch
 * messaging shortcuts. onCreate sizes the window, reads the "theme" preference and applies it
 * through lightt, darkt, magentat or syst, each of which also records the applied name in the
 * theme field. The other public methods take a View, so they can be bound as click handlers; they
 * start an empty-text share chooser, a WhatsApp chat built from a typed number, or activity_chat
 * with or without a "pick" extra.
 */
package com.jalnotix.messagehacker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class shortsActivity extends Activity  {

    String txt;
    /**
     * Holds the name of the theme last applied, and is also the fallback when the preference has
     * no "theme" entry.
     */
    String theme="";
    SharedPreferences tprefs = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shorts_activity);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Makes the window a fraction of the screen, e.g. a 1080x1920 display gives a 918x576
        // popup.
        getWindow().setLayout((int)(width*.85), (int)(height*.3));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.x = 0;
        // Offsets the centred popup slightly from the exact centre.
        params.y = -20;

        this.getWindow().setAttributes(params);


        tprefs = getSharedPreferences(theme, MODE_PRIVATE);
        // Any stored value other than light, dark or magenta, including a missing one, falls
        // through to syst below.
        theme = tprefs.getString("theme", theme);
        View view = findViewById(R.id.mainview);

        switch (theme) {
            case "light":
                lightt(view);
                break;
            case "dark":
                darkt(view);
                break;
            case "magenta":
                magentat(view);
                break;
            case "":
                syst(view);
                break;
            case "system":
                syst(view);
                break;
            default:
                syst(view);
                break;
        }

    }


    /**
     * Ends the activity and also drops its task from the recents list.
     */
    public void quit(){
        this.finishAndRemoveTask();
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // A rotation destroys the popup only to recreate it, so the task stays.
        if(isFinishing())
            quit();
    }

    public void lightt(View v){
        findViewById(R.id.mainview).setBackground(getDrawable(R.drawable.toolspopup));
        theme = "light";
    }

    public void darkt(View v){
        findViewById(R.id.mainview).setBackground(getDrawable(R.drawable.toolspopupd));
        theme = "dark";
    }

    public void magentat(View v){
        findViewById(R.id.mainview).setBackground(getDrawable(R.drawable.toolspopupm));
        theme = "magenta";
    }

    /**
     * Reads only the night-mode bits of the current configuration. Night yes picks the dark
     * background and every other value picks light. The field is then set to "system", overwriting
     * the name stored by the helper.
     */
    public void syst(View v){
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                darkt(v);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                lightt(v);
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                lightt(v);
                break;
            default:
                lightt(v);
                break;
        }
        theme = "system";
    }

    public void empty(View v){
        // Finishes the popup before starting the chooser, so the chooser opens without the popup
        // behind it.
        quit();
        Intent emptyintent = new Intent();
        emptyintent.setAction(Intent.ACTION_SEND);
        emptyintent.setType("text/plain");
        // The text is a space followed by a left-to-right mark, so the shared text is not empty
        // yet shows as blank.
        emptyintent.putExtra(Intent.EXTRA_TEXT, " \u200E");
        startActivity(Intent.createChooser(emptyintent, "Send empty message"));
    }

    public void without(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
        builder.setTitle("WhatsApp message without phone number");
        builder.setMessage("Enter number (with country code):");

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getNetworkCountryIso();
        // Turns the network's ISO region into a dialling code, e.g. "us" becomes "US" and then 1,
        // so the field starts as "+1-".
        int countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCodeValue.toUpperCase());

        final EditText input = new EditText(this);
        input.setTextColor(getResources().getColor(android.R.color.black));
        input.setBackgroundResource(R.drawable.rounded_edittext2);
        input.setEms(10);
        input.setMaxLines(9);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setText("+" + countryCode + "-");
        input.setHint("Enter number (with country code)");
        input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
        input.requestFocus();

        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Appends the typed text to the WhatsApp URI as is; if no installed app handles
                // the URI, a second dialog asks the user to install WhatsApp.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + input.getText()));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ae) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(shortsActivity.this, R.style.filterpopup);
                    builder.setTitle("WhatsApp is not installed");
                    builder.setMessage("Please install the last version of WhatsApp and try again");

                    builder.show();
                }

            }
        });
        // The empty handler still lets the Cancel button close the dialog.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    public void pick(View v){
        Intent i = new Intent(this,activity_chat.class);
        // The "pick" extra distinguishes this launch from mh, which opens the same activity
        // without extras.
        i.putExtra("action","pick");
        startActivity(i);
    }
    public void mh(View v){
        startActivity(new Intent(this, activity_chat.class));
    }


}
