/*
 * Receives text through the EXTRA_PROCESS_TEXT intent extra, rewrites it with one chosen filter,
 * and returns the result as the RESULT_OK extra before finishing. onCreate sizes the window to a
 * centred popup, picks a background from the saved theme, and shows the auto and ex buttons only
 * when their conditions hold. Buttons are recorded in two parallel arrays of twelve slots, one for
 * views and one for names. Long-pressing a recorded view opens a context menu chosen by that name,
 * and each menu item calls the matching filter method. Every filter method replaces txt through
 * the shared filter object and ends in sendBack, so one filter is applied per launch.
 */
package com.jalnotix.messagehacker;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

public class ToolsActivity extends AppCompatActivity {
    /**
     * Each filter method overwrites this with its result, and sendBack returns whatever it holds
     * at that point.
     */
    String txt;
    /**
     * One instance serves every filter method for the life of the activity.
     */
    filter textFilter=new filter();
    SharedPreferences tprefs;
    /**
     * Theme name: "light", "dark", "magenta" or "system"
     */
    String theme="";
    /**
     * Slots fill from index 0 upward. filterNames has the same length, and the name at index i
     * belongs to the view at index i.
     */
    private View[] filterBtn=new View[12];
    private String[] filterNames=new String[filterBtn.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_activity);
        tprefs=null;

        Intent i=getIntent();
        // Every filter and sendBack work on this text, the plain characters of a styled selection.
        // It is null when the intent carries no such extra.
        txt=Objects.toString(i.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT),null);

        // Sets all twelve slots back to null before the pager adapter is attached.
        unregisterFilterBtn(0,filterBtn.length);
        ViewPager vp=findViewById(R.id.filters);
        vp.setAdapter(new viewPagerAdapter(getSupportFragmentManager(),"tools",this));



        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: on a 1080 by 1920 display the popup is 918 wide (1080 * .85) and 576 high (1920
        // * .3), with the casts truncating.
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        getWindow().setLayout((int)(width*.85),(int)(height*.3));
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();


        // With CENTER gravity, x and y are offsets from the centre, so the popup stays
        // horizontally centred and moves 20 pixels on the y axis.
        wmlp.gravity = Gravity.CENTER;
        wmlp.x = 0;   //x position
        wmlp.y = -20;   //y position

        getWindow().setAttributes(wmlp);

        // theme still holds its initial value here, and that value is the name of the preferences
        // file. The saved theme is then read with that value as its default.
        tprefs=getSharedPreferences(theme,MODE_PRIVATE);
        theme=tprefs.getString("theme",theme);
        View mainview=findViewById(R.id.mainview);

        // "light", "dark" and "magenta" each get their own background. "system", the empty value
        // and any unknown value follow the device night mode through syst. Each helper also sets
        // the theme field.
        switch(theme){
            case "light":
                lightt(mainview);
                break;
            case "dark":
                darkt(mainview);

                break;
            case "system":
                syst(mainview);
                break;
            case "":
                syst(mainview);
                break;
            case "magenta":
                magentat(mainview);
                break;
            default:
                syst(mainview);
                break;
        }

        automodecls am=new automodecls();
        ImageButton auto=findViewById(R.id.auto);
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for ex below.
        if(am.needAutomode(txt))
            auto.setVisibility(View.VISIBLE);
        else
            auto.setVisibility(View.INVISIBLE);

        ImageButton ex=findViewById(R.id.ex);
        // The button is removed unless the lowercased VERSION_NAME contains "internal build". With
        // BuildConfig's VERSION_NAME of "1.55", it is removed.
        if(!BuildConfig.VERSION_NAME.toLowerCase().contains("internal build"))
        ex.setVisibility(View.GONE);
    }
    public void registerFilterBtn(View v,String vn){
        // slot counts the occupied slots before the first null one. Example: if slots 0 to 2 hold
        // views and slot 3 is null, slot ends at 3. Slots after the first null are never scanned.
        int slot=0;
        for(int i=0;i<filterBtn.length;i++){
            if(filterBtn[i]==null)
                break;
        System.out.println(i+" "+filterNames[i]);
        slot++;
        }
        // no free slot left
        if(slot>=filterBtn.length)
            return;
        filterBtn[slot]=v;
        filterNames[slot]=vn;
        System.out.println("hello "+slot);
        // Without this call a long press on the view would not reach onCreateContextMenu.
        registerForContextMenu(v);

    }
    public void unregisterFilterBtn(int start,int end){
        try {
            // Only prints the current lookup for one name. Any exception it throws is discarded.
            System.out.println("fbtn "+findFilterBtn("toolsenbook"));
        }catch(Exception e){}
        // Clears slots from start up to but not including end. Indices outside 0 to 11 throw
        // ArrayIndexOutOfBoundsException.
        for(int i=start;i<end;i++){
            filterBtn[i]=null;
            filterNames[i]=null;
        }
    }
    /**
     * Scans in slot order and returns the first view registered under name, or null when none
     * match. Empty slots are passed over.
     */
    public View findFilterBtn(String name){
        for(int i=0;i<filterNames.length;i++){
            // equals is called on name, so a null name throws NullPointerException. A null slot
            // simply fails the match.
            if(name.equals(filterNames[i]))
                return filterBtn[i];
        }
        return null;
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view,ContextMenu.ContextMenuInfo menuinfo) {
        super.onCreateContextMenu(menu, view, menuinfo);
        // Views are matched by identity against the recorded buttons. A view that was never
        // recorded matches nothing, because findFilterBtn returns null, and no menu is inflated.
        // Exceptions are swallowed.
        try {
            if (view == findFilterBtn("toolsenblue"))
                getMenuInflater().inflate(R.menu.bluef, menu);
            else if (view == findFilterBtn("toolsencode"))
                getMenuInflater().inflate(R.menu.codef, menu);
            else if (view == findFilterBtn("toolsenold"))
                getMenuInflater().inflate(R.menu.oldf, menu);
            else if (view == findFilterBtn("toolsentypewriter"))
                getMenuInflater().inflate(R.menu.typewriterf, menu);
            else if (view == findFilterBtn("toolsenft"))
                getMenuInflater().inflate(R.menu.ftf, menu);
            else if (view == findFilterBtn("toolsenstrong"))
                getMenuInflater().inflate(R.menu.strongf, menu);
            else if (view == findFilterBtn("toolsendouble"))
                getMenuInflater().inflate(R.menu.doublef, menu);
            else if (view == findFilterBtn("toolsenupsidedown"))
                getMenuInflater().inflate(R.menu.upsidedownf, menu);
            else if (view == findFilterBtn("toolsenglitch"))
                getMenuInflater().inflate(R.menu.glitchf, menu);
            else if (view == findFilterBtn("toolsenbook"))
                getMenuInflater().inflate(R.menu.bookf, menu);
        }catch(Exception e){}
        // This is a separate chain, so a view matching a name in both chains gets both menus
        // inflated. "toolsheglitch" reuses the same glitch menu as "toolsenglitch".
        try {
            if (view == findFilterBtn("toolsheglitch"))
                getMenuInflater().inflate(R.menu.glitchf,menu);
            else if (view == findFilterBtn("toolshektav"))
                getMenuInflater().inflate(R.menu.ktavf, menu);
        }catch(Exception e){}
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {


        // Each case calls a filter method with a null view. None of those methods reads its View
        // argument, so the menu path behaves like a button press. Unknown ids fall through to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.blueregular:
                blue(null);
                return true;
            case R.id.coderegular:
                codef(null);
                return true;
            case R.id.oldregular:
                old(null);
                return true;
            case R.id.oldbold:
                oldBold(null);
                return true;
            case R.id.ktavregular:
                ktav(null);
                return true;
            case R.id.ftregular:
                ft(null);
                return true;
            case R.id.ft2:
                ft2(null);
                return true;
            case R.id.ft2bold:
                ft2Bold(null);
                return true;
            case R.id.strongregular:
                strong(null);
                return true;
            case R.id.strongbold:
                strongBold(null);
                return true;
            case R.id.strongitalic:
                strongItalic(null);
                return true;
            case R.id.doubleregular:
                doublef(null);
                return true;
            case R.id.glitchregular:
                glitch(null);
                return true;
            case R.id.glitchlow:
                glitchLow(null);
                return true;
            case R.id.glitchhigh:
                glitchHigh(null);
                return true;
            case R.id.glitchsuperhigh:
                glitchSuperHigh(null);
                return true;
            case R.id.bookregular:
                book(null);
                return true;
            case R.id.typewritergular:
                typewriter(null);
                return true;
            case R.id.upsidedownregular:
                upsidedown(null);
                return true;
            default:
                return super.onContextItemSelected(item);
        }

    }

    public void sendBack(){
        Intent resultValue=new Intent();
        // txt may be null here if the intent carried no text and the filter passed null through.
        resultValue.putExtra(Intent.EXTRA_PROCESS_TEXT,txt);
        setResult(RESULT_OK,resultValue);
        finish();
    }
    /**
     * The View argument is unused. The choice only changes this screen's background and the theme
     * field and is not written back to preferences.
     */
    public void lightt(View v){
        Drawable nb= getDrawable(R.drawable.toolspopup);
        View mainview=findViewById(R.id.mainview);
        mainview.setBackground(nb);
        this.theme="light";
    }

    public void darkt(View v){
        Drawable nb= getDrawable(R.drawable.toolspopupd);
        View mainview=findViewById(R.id.mainview);
        mainview.setBackground(nb);
        this.theme="dark";
    }
    public void magentat(View v){
        Drawable nb= getDrawable(R.drawable.toolspopupm);
        View mainview=findViewById(R.id.mainview);
        mainview.setBackground(nb);
        this.theme="magenta";
    }

    public void syst(View v){
        // Masking keeps only the night bits of uiMode. "Yes" selects dark, while "no" and any
        // other value, such as undefined, select light.
        int currentNightMode = this.getResources().getConfiguration().uiMode& Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                darkt(v);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                lightt(v);
                break;
            default:
                lightt(v);
                break;

        }
        // lightt and darkt set theme to their own names, so this line restores "system"
        // afterwards.
        this.theme="system";
    }

    public void rtl(View v){
        txt=textFilter.rtl(txt);
        sendBack();
    }

    public void ltr(View v){
        txt=textFilter.ltr(txt);
        sendBack();
    }
    public void autodirection(View v){
        // The result of each direction filter on empty input is used as a regular expression, so
        // whatever those filters add to empty text is stripped from txt. A null txt throws here.
        txt=txt.replaceAll(textFilter.ltr(""),"");
        txt=txt.replaceAll(textFilter.rtl(""),"");
        sendBack();
    }
    public void blue(View v){
        // The manufacturer checks are exact, case-sensitive matches. On these two, the answer "V"
        // is stored without asking the user.
        if (android.os.Build.MANUFACTURER.equals("samsung")) {
            SharedPreferences prefs;
            prefs = getSharedPreferences((String) null, MODE_PRIVATE);
            // blueaction reads "uv" back from these same preferences, so the value has to be
            // stored before the call.
            prefs.edit().putString("uv","V").commit();
            blueaction();
        }
        else if (android.os.Build.MANUFACTURER.equals("Google")) {
            SharedPreferences prefs;
            prefs = getSharedPreferences((String) null, MODE_PRIVATE);
            prefs.edit().putString("uv","V").commit();
            blueaction();
        }
        else {
            final SharedPreferences prefs;
            prefs = getSharedPreferences((String) null, MODE_PRIVATE);
            String uv = prefs.getString("uv", null);
            // A null value means no answer was ever stored. The dialog shows a sample glyph at
            // size 90 and stores "U" or "V" from the button pressed before applying. Dismissing
            // the dialog without a button applies nothing and leaves the activity open, so the
            // question comes back next time.
            if (uv == null) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,R.style.filterpopup);
                alertDialogBuilder.setTitle("WAIT!");
                alertDialogBuilder.setMessage("Which letter do you see?");
                TextView blueView = new TextView(ToolsActivity.this);
                blueView.setText("\uD83C\uDDFB\u200C");
                blueView.setTextSize(90);
                alertDialogBuilder.setView(blueView);
                alertDialogBuilder.setPositiveButton("U", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putString("uv", "U").commit();
                        blueaction();
                    }

                });
                alertDialogBuilder.setNegativeButton("V", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putString("uv", "V").commit();
                        blueaction();
                    }
                });
                alertDialogBuilder.show();
            }
            else
                blueaction();
        }
    }
    public void blueaction(){
        SharedPreferences prefs=getSharedPreferences((String) null, MODE_PRIVATE);
        // The stored answer chooses the variant that textFilter.blue produces.
        String uv=prefs.getString("uv",null);
        txt=textFilter.blue(txt,true,uv);
        sendBack();
    }
    public void codef(View v){
        txt=textFilter.codef(txt,true);
        sendBack();
    }
    public void old(View v){
        // On SDK levels up to N_MR1 a toast is shown and the method returns without sendBack, so
        // the activity stays open and txt is unchanged. The filters from here through doublef,
        // plus book, typewriter and automode, repeat this check. codef, upsidedown, the glitch
        // variants, blue and the direction filters do not.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.old(txt,true);
        sendBack();
    }
    public void oldBold(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.oldBold(txt,true);
        sendBack();
    }
    public void ktav(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.ktav(txt,true);
        sendBack();
    }
    public void ft(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.ft(txt,true);
        sendBack();
    }
    public void ft2(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.ft2(txt,true);
        sendBack();
    }
    public void ft2Bold(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.ft2Bold(txt,true);
        sendBack();
    }
    public void strong(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.strong(txt,true);
        sendBack();
    }
    public void strongBold(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.strongBold(txt,true);
        sendBack();
    }
    public void strongItalic(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.strongItalic(txt,true);
        sendBack();
    }
    public void doublef(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.doublef(txt,true);
        sendBack();
    }
    public void upsidedown(View v){
        txt=textFilter.upsidedown(txt,true);
        sendBack();
    }
    public void glitch(View v){
        // The third argument sets the glitch level: regular passes 0, low 1, high 2 and super high
        // 3.
        txt=textFilter.glitch(txt,true,0);
        sendBack();
    }
    public void glitchLow(View v){
        txt=textFilter.glitch(txt,true,1);
        sendBack();
    }
    public void glitchHigh(View v){
        txt=textFilter.glitch(txt,true,2);
        sendBack();
    }
    public void glitchSuperHigh(View v){
        txt=textFilter.glitch(txt,true,3);
        sendBack();
    }
    public void book(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.book(txt,true);
        sendBack();
    }
    public void typewriter(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support this filter",Toast.LENGTH_SHORT).show();
            return;
        }
        txt=textFilter.typewriter(txt,true);
        sendBack();
    }
    public void ex(View v){
        Spanned text;
        // "test" is checked before "bold", so text containing both words gets the fixed sample. A
        // null txt throws here.
        if(txt.toLowerCase().contains("test"))
            text= Html.fromHtml("<h1><font color=\"red\" face=\"serif\" >test</font><font color=\"green\" face=\"serif\" > בדיקה</font></h1>",Html.FROM_HTML_MODE_LEGACY);
        else if(txt.toLowerCase().contains("bold"))
            text=Html.fromHtml("<b>"+txt+"</b>",Html.FROM_HTML_MODE_LEGACY);
        else
            text=Html.fromHtml("<h1><font color=\"blue\" face=\"serif\" >"+txt+"</font></h1>",Html.FROM_HTML_MODE_LEGACY);
        sendBackex(text);
    }
    /**
     * The parameter hides the field txt. The field keeps its old value, and the Spanned keeps its
     * styling when sent as a CharSequence extra.
     */
    public void sendBackex(Spanned txt){
        Intent resultValue=new Intent();
        resultValue.putExtra(Intent.EXTRA_PROCESS_TEXT,txt);
        setResult(RESULT_OK,resultValue);
        finish();
    }

    public void automode(View v){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1){
            Toast.makeText(this,"This Android version does not support Automode",Toast.LENGTH_SHORT).show();
            return;
        }
        automodecls am=new automodecls();
        // Uses a new automodecls instance, separate from the one onCreate used to decide whether
        // the auto button is visible.
        txt=am.butify(txt);
        sendBack();
    }


}
