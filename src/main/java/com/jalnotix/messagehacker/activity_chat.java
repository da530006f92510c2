/*
 * Runs the app's main compose screen: a text box whose text can be restyled by filter dialogs, an
 * optional attached image, and a send button that passes text, image or both to a share chooser.
 * onCreate builds the screen, applies the stored theme and loads content from the launching
 * intent, trying a data URI with a send? query first, then shared text, then a shared image
 * stream. Images go from getImg or the picker into onActivityResult, which writes them to a cache
 * file and stores the bitmap and a FileProvider URI in the ViewModel; observers copy these into
 * the preview and photoURI, which send reads. Filter buttons are entered by name in a fixed
 * 12-slot table, so onCreateContextMenu can choose a menu for each button, and each menu item
 * calls its filter method with a null view. Each filter method converts either the current
 * selection in place or, when nothing is selected, text typed into a dialog that is then appended.
 */
package com.jalnotix.messagehacker;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class activity_chat extends AppCompatActivity {

    /**
     * Last decoded image. onActivityResult compresses it into the cache file and then sets the
     * field back to null, so it only holds a value while an image is being processed.
     */
    Bitmap bitmap;
    String date;
    /**
     * Stream to the cache file, opened and closed within a single onActivityResult call.
     */
    FileOutputStream fOut;
    /**
     * Holds the current bitmap and share URI across screen recreation. It is fetched in onCreate
     * before any intent content is loaded, because getImg and onActivityResult write into it.
     */
    imageViewModel imageModel;
    boolean aonoff = false;
    /**
     * The preview. A non-null drawable here is how send and delimg decide that an image is
     * attached.
     */
    private ImageView imageview;
    /**
     * Request code used both by the user's own picker and by the chooser that getImg starts, so
     * both results take the same path through onActivityResult.
     */
    private int PICK_IMAGE_REQUEST = 1;
    private EditText txt1;
    /**
     * Content URI of the re-encoded image. The ViewModel's URI observer keeps it up to date, and
     * send attaches it as EXTRA_STREAM.
     */
    Uri photoURI;
    /**
     * Source image URI waiting to be processed. While it is non-null, any onActivityResult call
     * processes it, whatever the request or result code, so it is cleared once processing ends.
     */
    Uri imgpckduri;
    File file;
    int img1;
    /**
     * Checked by the strong, double, upside-down, glitch, book and typewriter filter methods; when
     * it is false they return without doing anything.
     */
    boolean fdate = true;
    /**
     * Name of the applied theme, and also the name of the preferences file that tprefs opens.
     * onCreate and changeTheme read the "theme" key from the file it names, and then the apply
     * methods overwrite the field with their own name.
     */
    String theme = "";
    SharedPreferences tprefs = null;
    SharedPreferences fprefs = null;
    /**
     * One filter instance shared by every filter, direction and dialog method in this screen.
     */
    filter f = new filter();
    /**
     * Used both as the preferences file name and as the default for that file's "format" key. Any
     * stored value other than "PNG" produces JPEG output.
     */
    String format = "JPEG";
    /**
     * Fixed table of filter buttons, where a null entry means a free slot. filterNames is a
     * parallel array of the same length, so filterNames[i] names filterBtn[i].
     */
    private View[] filterBtn = new View[12];
    private String[] filterNames = new String[filterBtn.length];

    /**
     * Sets up the screen in a fixed order: layout and view lookups, emptying the filter button
     * table before the pager gets its adapter, the tutorial or overlay check, theme, text watcher,
     * ViewModel, then intent content and observers. The ViewModel has to exist before intent
     * content is read, because getImg writes the decoded image into it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        imageview = findViewById(R.id.imageView2);
        txt1 = findViewById(R.id.Textinput1);

        // Clears all 12 slots, so registerFilterBtn starts filling from slot 0 on this screen.
        unregisterFilterBtn(0, filterBtn.length);

        ViewPager viewPager = findViewById(R.id.filters);
        viewPagerAdapter adapter = new viewPagerAdapter(getSupportFragmentManager(), "main", this);
        viewPager.setAdapter(adapter);

        //first time tutorial:
        SharedPreferences preferences = getSharedPreferences("true", MODE_PRIVATE);
        // Both first-run flags are stored as strings in the preferences file named "true". A
        // missing key counts as "true", so a fresh install sees the tutorial.
        if (preferences.getString("firsttime", "true").equals("true")) {
            Intent intent = new Intent(this, intro_activity.class);
            startActivity(intent);
            // finish() does not end onCreate. The rest of this method still runs on the closing
            // instance, and the flag is written right after this call.
            finish();
            preferences.edit().putString("firsttime", "false").apply();
        } else {
            SharedPreferences preferencesoverlay = getSharedPreferences("true", MODE_PRIVATE);
            String overlay = preferencesoverlay.getString("firsttimefilteroverlay", "true");
            final View filteroverlay = findViewById(R.id.filter_overlay);
            // The overlay is shown only once. Its flag is cleared straight away rather than on
            // touch, so leaving the screen without touching it still counts as seen.
            if (overlay.equals("true")) {
                filteroverlay.setVisibility(View.VISIBLE);
                filteroverlay.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        filteroverlay.setVisibility(View.GONE);
                        // Returning false leaves the touch unconsumed; the first event of any kind
                        // is enough to hide the overlay.
                        return false;
                    }
                });
                preferencesoverlay.edit().putString("firsttimefilteroverlay", "false").apply();
            } else {
                filteroverlay.setVisibility(View.GONE);
            }
        }

        // The date is taken once from the current Calendar time and does not change while this
        // screen is alive.
        final Calendar c = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//YearMonthDay
        date = df.format(c.getTime());

        // tprefs opens the file named by the theme field's current value, which is still its
        // initial value at this point, and that same value serves as the key's default.
        tprefs = getSharedPreferences(theme, MODE_PRIVATE);
        theme = tprefs.getString("theme", theme);

        // "system", a missing name and any unknown name all fall to syst, which follows the
        // device's night mode.
        View view = findViewById(R.id.mainview);

        //change theme:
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
            case "system":
                syst(view);
                break;
            case "":
                syst(view);
                break;
            default:
                syst(view);
        }
        txt1 = findViewById(R.id.Textinput1);
        // afterTextChanged runs on every edit, including the setText calls made by filter methods.
        // It shows the automode button only while automodecls.needAutomode accepts the full
        // current text, and hides it otherwise.
        txt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new automodecls is created for each edit and receives the whole box text, not
                // just the changed part.
                automodecls automode = new automodecls();
                ImageButton button = findViewById(R.id.automode);
                String checked = txt1.getText().toString();
                if (automode.needAutomode(checked)) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.INVISIBLE);
                }
            }
        });
        // ViewModelProviders returns the same ViewModel for this activity after a configuration
        // change, which is how the image and its URI survive rotation.
        imageModel = ViewModelProviders.of(this).get(imageViewModel.class);

        // A recreated screen keeps the shared image in the ViewModel, so only the first start reads
        // it from the intent.
        if (savedInstanceState == null) {
            getSharedImg();
        }
        // Content sources are tried in a fixed order. handleIntent throws when the intent has no
        // data URI, which falls back to shared text. getSharedText throws when there are no
        // extras, which falls back to getSharedImg. Any further failure is ignored.
        try {
            handleIntent(getIntent());
        } catch (Exception e) {
            try {
                getSharedText();
            } catch (Exception e1) {
                try {
                    getSharedImg();
                } catch (Exception e2) {
                }
            }
        }

        // Observers are attached only when the holders exist. Both use this activity as lifecycle
        // owner, so they stop with it.
        if (imageModel.getBitmap() != null) {
            imageModel.getBitmap().observe(this, new Observer<Bitmap>() {
                @Override
                public void onChanged(@Nullable Bitmap bitmap) {
                    ((ImageView) findViewById(R.id.imageView2)).setImageBitmap(bitmap);
                    // A null bitmap means the image was removed. The drawable is cleared so that
                    // imageview.getDrawable() returns null, which send and delimg rely on.
                    if (bitmap == null) {
                        imageview.setImageDrawable(null);
                    }
                }
            });
        }
        // Keeps photoURI equal to the ViewModel's URI, including null after delimg clears it.
        if (imageModel.getUri() != null) {
            imageModel.getUri().observe(this, new Observer<Uri>() {
                @Override
                public void onChanged(@Nullable Uri uri) {
                    photoURI = uri;
                }
            });
        }

        // An "action" extra of "pick" opens the image picker straight away. Missing extras throw
        // on getString, and a missing key gives null, which makes the string switch throw; both
        // are caught and ignored.
        try {
            String action = getIntent().getExtras().getString("action");

            switch (action) {
                case "pick":
                    pick(findViewById(R.id.pick));
                    break;
            }
        } catch (Exception e) {
        }

        // A long press on send opens the menu that onCreateContextMenu builds for that view.
        registerForContextMenu(findViewById(R.id.send));

    }

    /**
     * Stores the view and its name in the first free slot and registers the view for a context
     * menu. When all 12 slots are taken, nothing is stored and the view gets no menu. Names are
     * not checked for duplicates, and findFilterBtn returns the lowest slot with a match. Example:
     * with slots 0 and 1 in use, the next call prints the two occupied slots, fills slot 2 and
     * prints "hello 2".
     */
    public void registerFilterBtn(View view, String name) {
        Boolean breaked = false;
        for (int i = 0; i < filterBtn.length; i++) {
            if (filterBtn[i] == null) {
                filterBtn[i] = view;
                filterNames[i] = name;
                breaked = true;
                System.out.println("hello " + i);
                break;

            } else {
                // Diagnostic print of each occupied slot passed on the way to a free one.
                System.out.println(i + " " + filterNames[i]);
            }
        }
        if (breaked) {
            registerForContextMenu(view);
        }
    }

    /**
     * Empties slots from index up to but not including till; onCreate passes 0 and the table
     * length to clear all of them. Bounds outside the table throw ArrayIndexOutOfBoundsException
     * partway through the loop.
     */
    public void unregisterFilterBtn(int index, int till) {
        try {
            // Prints the view currently stored under "appenbook" before clearing. Any failure of
            // this lookup is swallowed, so it cannot stop the clearing.
            System.out.println("fbtn " + findFilterBtn("appenbook"));
        } catch (Exception e) {
        }
        for (int i = index; i < till; i++) {
            filterBtn[i] = null;
            filterNames[i] = null;
        }
    }

    /**
     * Linear search by name that returns null when no slot matches. Empty slots hold null names
     * and name.equals(null) is false, so they never match; a null name argument throws instead.
     */
    public View findFilterBtn(String name) {
        View view = null;
        for (int i = 0; i < filterNames.length; i++) {
            if (name.equals(filterNames[i])) {
                view = filterBtn[i];
                break;
            }
        }
        return view;
    }

    /**
     * Chooses menu resources by comparing v with the views stored under fixed names. For an
     * unregistered name the lookup returns null, which never equals a real view, so that branch is
     * skipped. The three groups are checked one after another, so a view that matches in more than
     * one group gets items from each.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        try {
            // The "appen" group maps each filter button to its own menu; the glitch menu resource
            // is also used for "appheglitch" below.
            if (v == findFilterBtn("appenblue")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.bluef, menu);
            } else if (v == findFilterBtn("appencode")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.codef, menu);
            } else if (v == findFilterBtn("appenold")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.oldf, menu);
            } else if (v == findFilterBtn("appentypewriter")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.typewriterf, menu);
            } else if (v == findFilterBtn("appenft")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.ftf, menu);
            } else if (v == findFilterBtn("appenstrong")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.strongf, menu);
            } else if (v == findFilterBtn("appendouble")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.doublef, menu);
            } else if (v == findFilterBtn("appenupsidedown")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.upsidedownf, menu);
            } else if (v == findFilterBtn("appenglitch")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.glitchf, menu);
            } else if (v == findFilterBtn("appenbook")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.bookf, menu);
            }
        } catch (Exception e) {
        }
        // Separate try so that a failure in the first group does not stop the "apphe" buttons from
        // getting their menus.
        try {
            if (v == findFilterBtn("appheglitch")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.glitchf, menu);
            } else if (v == findFilterBtn("apphektav")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.ktavf, menu);
            }
        } catch (Exception e) {
        }
        // The send button is compared by id rather than through the table, because onCreate
        // registers it for a context menu directly.
        try {
            if (findViewById(R.id.send) == v) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.send, menu);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every filter item calls its method with a null view. This works because none of those
        // methods reads its view parameter.
        switch (item.getItemId()) {
            // The empty item shares the same single fixed character as plain text that send uses
            // when there is neither text nor image.
            case R.id.empty:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\u200e");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Send empty message"));
                return true;

            // Goes through send, so text and image are attached just as a normal tap would attach
            // them.
            case R.id.send:
                send(findViewById(R.id.send));
                return true;

            // All items below call a filter method, so the same gates apply: API level and fdate
            // checks can still turn the item into a toast or into nothing.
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
            case R.id.ftregular:
                ft(null);
                return true;
            case R.id.ft2:
                ft2(null);
                return true;
            case R.id.ft2bold:
                ft2Bold(null);
                return true;
            case R.id.ktavregular:
                ktav(null);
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
            case R.id.upsidedownregular:
                upsidedown(null);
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
        }
        // Unknown item ids fall through to the default handling.
        return super.onContextItemSelected(item);
    }

    /**
     * Reapplies the theme every time the screen returns to the foreground, so a theme stored while
     * the screen was away shows up. On first start this runs right after onCreate's own theme
     * pass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        changeTheme();
    }

    /**
     * Same lookup as in onCreate: the preferences file named by theme's current value and its
     * "theme" key, with that same value as the default. Each apply method then sets theme to its
     * own name.
     */
    protected void changeTheme() {

        tprefs = getSharedPreferences(theme, MODE_PRIVATE);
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
            case "system":
                syst(view);
                break;
            case "":
                syst(view);
                break;
            default:
                syst(view);
        }
        // Dropping tprefs and returning theme to its initial value means the next changeTheme call
        // starts from the same field state that onCreate started from.
        tprefs = null;
        theme = "";
    }

    //Get shared text intent:
    private void getSharedText() {
        // getExtras returns null when the intent has no extras, so getString throws. onCreate
        // relies on that throw to fall back to getSharedImg.
        Bundle extras = getIntent().getExtras();
        String textshared = extras.getString(Intent.EXTRA_TEXT);

        txt1 = findViewById(R.id.Textinput1);

        // Replaces the whole box with the shared text; anything typed before is lost.
        txt1.setText(textshared);

    }

    /**
     * A new intent delivered to this running instance only gets the send? URI handling. Any
     * failure, such as an intent with no data, is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            handleIntent(intent);
        } catch (Exception e) {
        }

    }

    /**
     * Takes text from a data URI that contains "send?": everything after the first question mark,
     * with each %20 turned into a space and no other decoding. Example: a URI ending in
     * send?hi%20there puts "hi there" into the box. When the intent has no data, toString throws,
     * and the callers catch that.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        String datas = data.toString();

        // contains matches anywhere in the URI, and the cut is made at the first question mark,
        // not the one after send. Example: "x?y&send?z" yields "y&send?z".
        if (datas.contains("send?")) {
            int textindex = datas.indexOf('?');
            String text1 = datas.substring(textindex + 1, datas.length());
            // replaceAll treats its argument as a regular expression, but %20 holds no special
            // characters, so it matches literally.
            String text = text1.replaceAll("%20", " ");
            txt1 = findViewById(R.id.Textinput1);

            txt1.setText(text);
        }


    }

    /**
     * Each apply method sets the background of mainview rather than of the view passed in, colours
     * the status bar and records its own name in theme. The view parameter is not read.
     */
    public void lightt(View view) {
        View viewb = findViewById(R.id.mainview);
        viewb.setBackground(getDrawable(R.drawable.lightgr));
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryLight, null));

        theme = "light";

    }

    /**
     * Same steps as lightt, using the dark drawable and the dark primary colour.
     */
    public void darkt(View view) {
        View viewb = findViewById(R.id.mainview);
        viewb.setBackground(getDrawable(R.drawable.darkgr));
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));


        theme = "dark";
    }

    /**
     * Same steps as lightt, using the magenta drawable and the magenta primary colour.
     */
    public void magentat(View view) {
        View viewb = findViewById(R.id.mainview);
        viewb.setBackground(getDrawable(R.drawable.magentagr));
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryMagenta, null));

        theme = "magenta";
    }

    /**
     * Picks the light or dark look from the device's night mode, then overwrites theme with
     * "system", so the recorded name is the user's choice rather than the look that was resolved.
     * Undefined or unexpected night modes get the light look.
     */
    public void syst(View view) {

        Configuration configuration = getResources().getConfiguration();
        // The mask keeps only the night-mode bits of uiMode; the other bits describe the UI type.
        int currentMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                darkt(view);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                lightt(view);
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            default:
                lightt(view);
        }

        theme = "system";
    }

    /**
     * Asks for an image from the external media store through a chooser. The result comes back to
     * onActivityResult under PICK_IMAGE_REQUEST.
     */
    public void pick(View view) {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );

        intent.setType("image/*");

        startActivityForResult(Intent.createChooser(intent,
                "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * getParcelableExtra returns null when nothing was shared as a stream; getImg then finds no
     * image and starts no chooser.
     */
    private void getSharedImg() {
        Intent intent = getIntent();
        Uri urishared = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        imgpckduri = urishared;
        getImg(imgpckduri, intent);
    }

    /**
     * Decodes the image for an immediate preview and stores it with its URI in the ViewModel.
     * Then, when a URI is present, it starts a chooser so that onActivityResult runs. Because
     * onActivityResult proceeds whenever imgpckduri is set, the shared image is re-encoded and
     * given a FileProvider URI even if the user cancels. The intent parameter is not read.
     */
    private void getImg(Uri uri, Intent intent) {

        imgpckduri = uri;
        try {
            // Any exception in this block skips the ViewModel updates, leaving the preview empty
            // until onActivityResult decodes the image again.
            InputStream in = getContentResolver().openInputStream(imgpckduri);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            btmpa = true;
            imageModel.setBitmap(bitmap);
            imageModel.setUri(imgpckduri);

        } catch (Exception e) {
        }

        // Only a present URI leads to the extra chooser; with no shared image, getImg ends after
        // the failed decode.
        if (imgpckduri != null) {

            Intent intent1 = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            );

            // The type string "null" is passed as it is. What the chooser lists does not matter
            // here, because processing in onActivityResult depends on imgpckduri.
            intent1.setType("null");

            startActivityForResult(Intent.createChooser(intent1,
                    "Please tap on the screen to continue"), PICK_IMAGE_REQUEST);
        }

    }

    /**
     * Set to true in getImg after a successful decode and back to false once onActivityResult has
     * decoded the image again.
     */
    boolean btmpa = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // && binds tighter than ||, so the block runs either for a successful pick that returned a
        // URI, or whenever getImg has already set imgpckduri, whatever the request or result code.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null || imgpckduri != null) {

            // A URI left by getImg takes precedence over one the user picked in the chooser.
            if (imgpckduri == null) {
                imgpckduri = data.getData();
            }

            try {
                // The image is decoded here even when getImg already decoded it, so the picker
                // path, which has no earlier decode, and the shared path go through the same
                // steps.
                bitmap = MediaStore.Images.Media.getBitmap(
                        getContentResolver(), imgpckduri);
                if (bitmap != null) {
                    try {
                        imageModel.setBitmap(bitmap);
                    } catch (Exception e) {

                    }
                }

                btmpa = false;
                // Every image is written to the same img.png in the external cache, replacing the
                // previous one. The name stays img.png whether PNG or JPEG is written.
                file = new File(getExternalCacheDir(), "img.png");
                fOut = new FileOutputStream(file);
                // Reads the chosen output format. "PNG" selects PNG and any other value selects
                // JPEG, both at quality 100.
                fprefs = getSharedPreferences(format, MODE_PRIVATE);
                format = fprefs.getString("format", format);
                if (format.equals("PNG")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    System.out.println("PNG");
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    System.out.println("ELSE");
                }

                fOut.flush();
                fOut.close();
                // setReadable(true, false) grants read access to everyone rather than only the
                // owner.
                file.setReadable(true, false);
                // This content URI is what gets shared. The authority string has to match a
                // FileProvider declared for the app, otherwise getUriForFile throws.
                imageModel.setUri(FileProvider.getUriForFile(activity_chat.this, "com.jalnotix.messagehacker.provider", file));
                // Dropping bitmap and fprefs, and setting format back to "JPEG", the name of the
                // preferences that hold the chosen format, makes each result decode the image
                // again and read the stored format again.
                bitmap = null;
                // Clearing imgpckduri stops later results, from any request, from processing this
                // image again.
                imgpckduri = null;
                fprefs = null;
                format = "JPEG";

            } catch (IOException e) {
                e.printStackTrace();
                // On a read or write failure imgpckduri is still cleared, so later results do not
                // retry the same URI.
                imgpckduri = null;
            }
        }

    }

    /**
     * Works as a toggle. With an image shown it asks before clearing the preview and both
     * ViewModel values; with none shown it opens the picker instead.
     */
    public void delimg(View view) {
        if (imageview.getDrawable() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);

            builder.setTitle("Remove the image?");
            builder.setMessage("Would you like to remove the image?");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Clears the preview and both ViewModel values, so the URI observer sets
                    // photoURI to null and send sees no image afterwards.
                    imageview.setImageDrawable(null);
                    imageModel.setBitmap(null);
                    imageModel.setUri(null);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.show();
        } else {
            pick(view);
        }
    }

    public void send(View view) {
        txt1 = findViewById(R.id.Textinput1);
        if (txt1.getText().length() != 0) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, txt1.getText().toString());
            sendIntent.setType("text/plain");
            if (imageview.getDrawable() != null) {

                sendIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                // Setting the type a second time replaces text/plain, so the receiving app sees an
                // image share that also carries EXTRA_TEXT.
                sendIntent.setType("image/*");
            }
            startActivity(Intent.createChooser(sendIntent, "Select Chats App"));
        } else {
            if (imageview.getDrawable() != null) {

                Intent pictureIntent = new Intent();
                pictureIntent.setAction(Intent.ACTION_SEND);

                pictureIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                pictureIntent.setType("image/*");
                startActivity(Intent.createChooser(pictureIntent, "Send picture"));
            } else {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // With no text and no image, one fixed character is sent, so the share is never
                // empty.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\u200e");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Send empty message"));
            }
        }
    }

    //beginning of filters:
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void ktav(View view) {
        // Converts with f.ktav only on API levels above N_MR1; older devices get a toast instead.
        // With no selection it opens a dialog and, on Ok, appends the converted dialog text to the
        // box after a space, or fills the box when it is empty. With a selection it converts just
        // the selected characters in place and shows no dialog. Each filter method below follows
        // this pattern and differs only in its gates, its title and its filter call.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Ktav yad (\u05e2\u05d1\u05e8\u05d9\u05ea \u05d1\u05dc\u05d1\u05d3) filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // replace() runs when Ok is pressed, so it converts whatever the dialog field
                    // holds at that moment.
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        // Example: box "hello" and converted dialog text "X" give "hello X".
                        // Concatenating with a String turns the box content into plain text, so
                        // any spans it held are dropped.
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.M)
                public String replace() {

                    String x = "" + input.getText();
                    return f.ktav(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            // Equal start and end means a bare cursor, so the dialog path is used. The selection
            // is checked when the filter is chosen, before any dialog exists.
            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                // Example: in "hi all" with "all" selected either way, start is 3 and end is 6.
                // substring(3, 6) is "all", and only those three characters are replaced.
                String toReplace = text.substring(selectionStart, selectionEnd);
                String replacedText = f.ktav(toReplace, true);

                // Editable.replace edits the box's own buffer and returns it, and setText then
                // loads that result. The cursor goes to the end of the whole text, not to the end
                // of the converted span.
                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    /**
     * Same dialog and selection pattern as ktav, but with no API level check and no fdate check,
     * so it always shows the dialog or converts the selection.
     */
    public void codef(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
        builder.setTitle("Code filter");
        builder.setMessage("Type your text here:");
        final EditText input = new EditText(this);
        input.setTextColor(getResources().getColor(android.R.color.black));
        input.setBackgroundResource(R.drawable.rounded_edittext2);
        input.setEms(10);
        input.setMaxLines(9);
        input.setHint("Type your text here");
        input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
        input.requestFocus();
        builder.setView(input);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String replacedString = replace();
                txt1 = findViewById(R.id.Textinput1);
                if (txt1.getText().length() != 0) {
                    txt1.setText(txt1.getText() + " " + replacedString);
                } else {
                    txt1.setText(replacedString);
                }
            }

            public String replace() {
                String x = "" + input.getText();
                // Dialog text goes through f.codef with the same second argument, true, that the
                // selection path uses.
                return f.codef(x, true);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
            builder.show();
        } else {
            int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
            int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

            String text;

            text = txt1.getText().toString();

            // The span is cut from the text as it stood when codef was called. min and max order
            // the bounds, so the substring call gets a valid range.
            String toReplace = text.substring(selectionStart, selectionEnd);
            String replacedText = f.codef(toReplace, true);

            txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
            // The cursor is placed at the end of the box whatever length f.codef returns for the
            // span.
            txt1.setSelection(txt1.getText().toString().length());
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void old(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("OLD filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    // Runs only after Ok, so text typed into the dialog is converted in one piece.
                    return f.old(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                String replacedText = f.old(toReplace, true);

                // The converted span replaces exactly the selected range; text outside it keeps
                // its characters.
                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void oldBold(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("OLD filter (Bold)");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.oldBold(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The selection path calls the same filter method as the dialog, so a span and
                // typed text are converted alike.
                String replacedText = f.oldBold(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void ft(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Fairy tale filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.ft(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // Only the selected characters reach f.ft; the rest of the box is left as it is.
                String replacedText = f.ft(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void ft2(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Fairy tale 2 filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.ft2(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // A selection dragged backwards gives the same span, because the bounds were
                // ordered first.
                String replacedText = f.ft2(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void ft2Bold(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Fairy tale 2 filter (Bold)");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.ft2Bold(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The converted span replaces the selection in place, and the cursor then moves to
                // the end of the whole box.
                String replacedText = f.ft2Bold(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void strong(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Strong filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    // The converted text is returned as it is and then appended or set by onClick.
                    String replacedText = f.strong(x, true);
                    return replacedText;

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The selected span is replaced through the Editable, so any spans outside the
                // selection survive this path.
                String replacedText = f.strong(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void strongBold(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Bold filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.strongBold(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The same conversion as the dialog path, applied to the span in place.
                String replacedText = f.strongBold(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void strongItalic(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Italic filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.strongItalic(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The selection is taken at call time; no dialog is shown when one exists.
                String replacedText = f.strongItalic(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void doublef(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Double filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.doublef(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // Only the selected characters are converted; the cursor ends at the end of the
                // box.
                String replacedText = f.doublef(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void upsidedown(View view) {
        if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Upside down filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.upsidedown(x, true);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The converted span replaces the selection wherever it lies in the box, not only
                // at the end.
                String replacedText = f.upsidedown(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void glitch(View view) {
        if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Glitch filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    // Both paths in this method pass the same third argument, so dialog text and a
                    // selection get the same setting.
                    return f.glitch(x, true, 0);

                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                String replacedText = f.glitch(toReplace, true, 0);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void glitchLow(View view) {
        if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Glitch filter (Not so glitchy)");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.glitch(x, true, 1);

                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The same setting of 1 is used for a selected span.
                String replacedText = f.glitch(toReplace, true, 1);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void glitchHigh(View view) {
        if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Glitch filter (Really glitchy)");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.glitch(x, true, 2);

                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The same setting of 2 is used for a selected span.
                String replacedText = f.glitch(toReplace, true, 2);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void glitchSuperHigh(View view) {
        if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Glitch filter (Super glitchy)");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.glitch(x, true, 3);

                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The same setting of 3 is used for a selected span.
                String replacedText = f.glitch(toReplace, true, 3);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void book(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Book filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.book(x, true);

                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The selection is converted in place and no dialog is shown.
                String replacedText = f.book(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void typewriter(View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Toast.makeText(this, "This Android version does not support this filter", Toast.LENGTH_SHORT).show();
        } else if (!fdate) {
            //Not enabled
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
            builder.setTitle("Typewriter filter");
            builder.setMessage("Type your text here:");
            final EditText input = new EditText(this);
            input.setTextColor(getResources().getColor(android.R.color.black));
            input.setBackgroundResource(R.drawable.rounded_edittext2);
            input.setEms(10);
            input.setMaxLines(9);
            input.setHint("Type your text here");
            input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
            input.requestFocus();
            builder.setView(input);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String replacedString = replace();
                    txt1 = findViewById(R.id.Textinput1);
                    if (txt1.getText().length() != 0) {
                        txt1.setText(txt1.getText() + " " + replacedString);
                    } else {
                        txt1.setText(replacedString);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                public String replace() {

                    String x = "" + input.getText();
                    return f.typewriter(x, true);

                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
                builder.show();
            } else {
                int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
                int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

                String text;

                text = txt1.getText().toString();

                String toReplace = text.substring(selectionStart, selectionEnd);
                // The selection path calls f.typewriter with the same second argument as the
                // dialog path.
                String replacedText = f.typewriter(toReplace, true);

                txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
                txt1.setSelection(txt1.getText().toString().length());
            }
        }
    }

    /**
     * Makes sure a "uv" answer is stored before blueaction runs. When the manufacturer string is
     * exactly "samsung" or "Google" (case-sensitive), "V" is stored without asking. On other
     * devices the user is asked once, and a stored answer skips the dialog afterwards. commit
     * writes synchronously, so the reads in blueaction see the new value.
     */
    public void blue(View view) {
        if (Build.MANUFACTURER.equals("samsung")) {
            SharedPreferences preferences = getSharedPreferences((String) null, MODE_PRIVATE);
            preferences.edit().putString("uv", "V").commit();
            blueaction();
        } else if (Build.MANUFACTURER.equals("Google")) {
            SharedPreferences preferences = getSharedPreferences((String) null, MODE_PRIVATE);
            preferences.edit().putString("uv", "V").commit();
            blueaction();
        } else {
            final SharedPreferences preferences = getSharedPreferences((String) null, MODE_PRIVATE);
            String uv = preferences.getString("uv", null);
            // getString returns null only when no answer has been stored yet, which is the one
            // case that shows the question.
            if (uv == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
                builder.setTitle("WAIT!");
                builder.setMessage("Which letter do you see?");
                final TextView tv = new TextView(this);
                // The user's answer about how this fixed glyph looks is what gets stored as "uv",
                // not the glyph itself.
                tv.setText("\uD83C\uDDFB\u200C");
                tv.setTextSize(90);
                builder.setView(tv);
                builder.setPositiveButton("U", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putString("uv", "U").commit();
                        blueaction();
                    }
                });
                builder.setNegativeButton("V", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putString("uv", "V").commit();
                        blueaction();
                    }
                });

                builder.show();
            } else {
                blueaction();
            }
        }
    }

    /**
     * Same dialog and selection pattern as the other filters, but it passes the stored "uv" answer
     * to f.blue as a third argument. The dialog path reads the preference when Ok is pressed and
     * the selection path reads it at once. getString gives null when no answer has been stored.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void blueaction() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
        builder.setTitle("Blue text filter");
        builder.setMessage("Type your text here:");
        final EditText input = new EditText(this);
        input.setTextColor(getResources().getColor(android.R.color.black));
        input.setBackgroundResource(R.drawable.rounded_edittext2);
        input.setEms(10);
        input.setMaxLines(9);
        input.requestFocus();
        input.setHint("Type your text here");
        input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
        builder.setView(input);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String replacedString = replace();
                txt1 = findViewById(R.id.Textinput1);
                if (txt1.getText().length() != 0) {
                    txt1.setText(txt1.getText() + " " + replacedString);
                } else {
                    txt1.setText(replacedString);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            public String replace() {
                SharedPreferences uvprefs = getSharedPreferences((String) null, MODE_PRIVATE);
                String uvpref = uvprefs.getString("uv", null);
                String x = "" + input.getText();
                return f.blue(x, true, uvpref);

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
            builder.show();
        } else {
            SharedPreferences uvprefs = getSharedPreferences((String) null, MODE_PRIVATE);
            String uvpref = uvprefs.getString("uv", null);
            int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
            int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

            String text;

            text = txt1.getText().toString();

            String toReplace = text.substring(selectionStart, selectionEnd);
            // The "uv" answer is read before the span is converted, so the selection path and the
            // dialog path use the same stored value.
            String replacedText = f.blue(toReplace, true, uvpref);

            txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
            txt1.setSelection(txt1.getText().toString().length());
        }
    }

//end of filters

    public void without(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.filterpopup);
        builder.setTitle("WhatsApp message without phone number");
        builder.setMessage("Enter number (with country code):");

        TelephonyManager telMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The network country code is upper-cased to the two-letter form that PhoneNumberUtil uses
        // for region codes.
        String iso = telMgr.getNetworkCountryIso().toUpperCase();

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        int code = phoneUtil.getCountryCodeForRegion(iso);

        final EditText input = new EditText(this);
        input.setTextColor(getResources().getColor(android.R.color.black));
        input.setBackgroundResource(R.drawable.rounded_edittext2);
        input.setEms(10);
        input.setMaxLines(9);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setText("+" + code + "-");
        input.setHint("Enter number (with country code)");
        input.setMinHeight(getResources().getDimensionPixelSize(R.dimen.min));
        input.requestFocus();
        builder.setView(input);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Whatever was typed, including the prefilled plus sign and dash, goes after
                // phone= unchanged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + input.getText()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity_chat.this, R.style.filterpopup);
                    builder.setTitle("WhatsApp is not installed");
                    builder.setMessage("Please install the latest version of WhatsApp and try again");
                    builder.show();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    /**
     * Adds direction formatting with f.ltr either to the line under the cursor or to the selected
     * span. For a bare cursor it finds the line by adding up line lengths, then replaces that
     * line's text within the whole box.
     */
    public void ltr(View view) {
        if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
            String text;
            text = "" + txt1.getText();

            int selectionStart = txt1.getSelectionStart();
            try {
                // Moves the cursor back when it sits on a line break or just before one, so it
                // counts as part of the line that break ends. A cursor at or next to the very end
                // makes charAt throw, which is caught and leaves the position unchanged.
                if (text.charAt(selectionStart) == '\n') {
                    selectionStart = selectionStart - 2;
                } else if (text.charAt(selectionStart + 1) == '\n') {
                    selectionStart = selectionStart - 1;
                }
            } catch (Exception e) {
            }

            String[] lines = text.split("\n");

            Boolean breaked = false;
            int index = 0;
            // The loop never checks the last line. That line is the fallback when no earlier line
            // reached the cursor. Line i ends at index + i, counting the newlines before it, and
            // the adjusted cursor of a line always lies before that end.
            for (int i = 0; i < lines.length - 1; i++) {
                index = index + lines[i].length();
                if (index + i > selectionStart) {
                    String replacedString;

                    replacedString = f.ltr(lines[i]);

                    // String.replace changes every occurrence of the line's text in the box, so an
                    // identical line elsewhere changes too.
                    text = text.replace(lines[i], replacedString);
                    breaked = true;
                    break;
                }
            }
            if (!breaked) {
                String replacedString;

                replacedString = f.ltr(lines[lines.length - 1]);
                text = text.replace(lines[lines.length - 1], replacedString);
            }

            txt1.setText(text);
            selectionStart = selectionStart + 1;
            txt1.setSelection(selectionStart);
        } else {
            // With a selection, the whole span, including any line breaks, goes to f.ltr as one
            // string and replaces the selection in place.
            int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
            int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

            String text;
            String replacedText;

            text = txt1.getText().toString();

            String toReplace = text.substring(selectionStart, selectionEnd);
            replacedText = f.ltr(toReplace);

            txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
            txt1.setSelection(txt1.getText().toString().length());
        }
    }

    /**
     * Mirror of ltr that uses f.rtl; the line search, the cursor adjustment and the selection path
     * are the same.
     */
    public void rtl(View view) {
        if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
            String text;
            text = "" + txt1.getText();

            int selectionStart = txt1.getSelectionStart();
            try {
                if (text.charAt(selectionStart) == '\n') {
                    selectionStart = selectionStart - 2;
                } else if (text.charAt(selectionStart + 1) == '\n') {
                    selectionStart = selectionStart - 1;
                }
            } catch (Exception e) {
            }

            String[] lines = text.split("\n");

            Boolean breaked = false;
            int index = 0;
            // The first line whose running end passes the adjusted cursor is chosen; when none
            // does, the last line is used.
            for (int i = 0; i < lines.length - 1; i++) {
                index = index + lines[i].length();
                if (index + i > selectionStart) {
                    String replacedString;

                    replacedString = f.rtl(lines[i]);

                    // As in ltr, each occurrence of the chosen line's text in the box is replaced.
                    text = text.replace(lines[i], replacedString);
                    breaked = true;
                    break;
                }
            }
            if (!breaked) {
                String replacedString;

                replacedString = f.rtl(lines[lines.length - 1]);
                text = text.replace(lines[lines.length - 1], replacedString);
            }

            txt1.setText(text);
            selectionStart = selectionStart + 1;
            txt1.setSelection(selectionStart);
        } else {
            // A selection bypasses the line search; only the selected characters go through f.rtl.
            int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
            int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

            String text;
            String replacedText;

            text = txt1.getText().toString();

            String toReplace = text.substring(selectionStart, selectionEnd);
            replacedText = f.rtl(toReplace);

            txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, replacedText));
            txt1.setSelection(txt1.getText().toString().length());
        }
    }

    /**
     * Removes direction formatting instead of adding it. f.ltr("") and f.rtl("") give what those
     * filters produce for empty text, and every match of that output is deleted from the chosen
     * line or span. The line search and cursor adjustment match ltr.
     */
    public void autodirection(View view) {
        if (txt1.getSelectionStart() == txt1.getSelectionEnd()) {
            String text;
            text = "" + txt1.getText();

            int selectionStart = txt1.getSelectionStart();
            try {
                if (text.charAt(selectionStart) == '\n') {
                    selectionStart = selectionStart - 2;
                } else if (text.charAt(selectionStart + 1) == '\n') {
                    selectionStart = selectionStart - 1;
                }
            } catch (Exception e) {
            }

            String[] lines = text.split("\n");

            Boolean breaked = false;
            int index = 0;
            for (int i = 0; i < lines.length - 1; i++) {
                index = index + lines[i].length();
                if (index + i > selectionStart) {
                    String replacedString;

                    // replaceAll reads the filter outputs as regular expressions, so they are
                    // matched as patterns rather than as plain text.
                    replacedString = lines[i].replaceAll(f.ltr(""), "").replaceAll(f.rtl(""), "");

                    text = text.replace(lines[i], replacedString);
                    breaked = true;
                    break;
                }
            }
            if (!breaked) {
                String replacedString;

                replacedString = lines[lines.length - 1].replaceAll(f.ltr(""), "").replaceAll(f.rtl(""), "");
                text = text.replace(lines[lines.length - 1], replacedString);
            }

            txt1.setText(text);

            // Removing characters can shorten the text, so the shifted cursor may land past its
            // end; the try keeps the exception from setSelection from escaping.
            try {
                selectionStart = selectionStart + 1;
                txt1.setSelection(selectionStart);
            } catch (Exception e) {
            }
        } else {
            int selectionStart = Math.min(txt1.getSelectionStart(), txt1.getSelectionEnd());
            int selectionEnd = Math.max(txt1.getSelectionStart(), txt1.getSelectionEnd());

            String text;

            text = txt1.getText().toString();

            String toReplace = text.substring(selectionStart, selectionEnd);

            // Both kinds of output are removed from the selected span, ltr first and then rtl.
            toReplace = toReplace.replaceAll(f.ltr(""), "");
            toReplace = toReplace.replaceAll(f.rtl(""), "");

            txt1.setText(txt1.getText().replace(selectionStart, selectionEnd, toReplace));
            txt1.setSelection(txt1.getText().toString().length());
        }
    }

    /**
     * Rewrites the whole box with automodecls.butify and moves the cursor to the end. setText
     * fires the text watcher, which may show the automode button again, so hiding it afterwards is
     * what keeps it hidden until the next edit.
     */
    public void automode(View view) {
        txt1 = findViewById(R.id.Textinput1);
        String text;
        text = "" + txt1.getText();
        automodecls automode = new automodecls();
        text = automode.butify(text);
        txt1.setText(text);
        txt1.setSelection(txt1.getText().toString().length());
        ImageButton button = findViewById(R.id.automode);
        button.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens settings_activity. When the user returns, onResume calls changeTheme, which applies
     * any theme stored in the meantime.
     */
    public void settings(View view) {
        Intent intent = new Intent(this, settings_activity.class);
        startActivity(intent);
    }
}
