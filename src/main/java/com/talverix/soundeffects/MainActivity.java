/*
 * Runs a soundboard screen that switches between a main layout, three category layouts and a
 * single image-and-sound layout, calling setContentView on each move. clickButton is the shared
 * click handler for the layouts' views. It always releases any playing sound first, then
 * dispatches by view id to a screen method, a dialog, a share chooser or a view intent.
 * showImageScreen looks up text, a drawable and an asset file name by category number (1 animals,
 * 2 funny, 3 human) and item number 1 to 9, then loops that sound through the single musicPlayer
 * field. Static screenNum records the last layout shown so the back button and onKeyDown can
 * route, and the lifecycle methods pause, resume and release the player.
 */
package com.talverix.soundeffects;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Holds at most one MediaPlayer at a time; musicPlaying tells the lifecycle methods whether that
 * player was actually started.
 */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";
    public Context mContext;
    /**
     * Pixel width of the default display, filled in onCreate; the dialogs compare it with 800 to
     * pick a theme and a text size, so a 720-pixel-wide display gets ListDialogTheme and 15sp
     * text.
     */
    public Integer ScreenWidth;
    public Integer ScreenHeight;
    /**
     * Assigned only here and in onCreate, so showFacebookPage sees the connection state from when
     * the activity was created, not the current one.
     */
    public Integer networkConnectivity = NetworkUtil.NOT_CONNECTED; // 0 - Not connected, 1 - WiFi, 2 - Mobile
    /**
     * The toastPop flags are one-shot: onCreate sets each to true and each show method clears its
     * flag after showing its message once, so the welcome dialog and each category toast appear
     * once per activity instance.
     */
    private Boolean toastPop;
    private Boolean toastPopAnimals;
    private Boolean toastPopFunny;
    private Boolean toastPopHuman = false;
    private MediaPlayer musicPlayer;
    /**
     * True only between a successful start in playSound and the next releaseSound or clickButton.
     */
    private Boolean musicPlaying;
    private static Integer selectedOption;
    /**
     * Static, so it outlives the instance; showImageScreen leaves it unchanged, so on the image
     * screen it still names the category that led there, which btn_back relies on.
     */
    private static Integer screenNum; // 0 - Main screen, 1,2,3 - Animals, Funny, Humans
    /**
     * Counts key presses in onKeyDown; only onCreate sets it back to zero.
     */
    private static Integer goOutCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "hello world");
        mContext = this;
        // Reset on every creation, because the static goOutCount and the field flags would
        // otherwise carry over.
        toastPop = true;
        toastPopAnimals = true;
        toastPopFunny = true;
        toastPopHuman = true;
        musicPlaying = false;
        goOutCount = 0;

        // Get device screen size
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Fills the metrics with the current display size in pixels, which depends on orientation
        // at the time of the call.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.ScreenHeight = displaymetrics.heightPixels;
        this.ScreenWidth = displaymetrics.widthPixels;
        Log.d(TAG, "Hello world...start logging...ScreenWidth: " + ScreenWidth + ", ScreenHeight: " + ScreenHeight);

        //Get device network connection
        int networkState = NetworkUtil.getConnectionStatus(mContext);
        // If the status matches none of the three constants, networkConnectivity keeps its initial
        // NOT_CONNECTED value.
        if(networkState == NetworkUtil.NOT_CONNECTED) {
            this.networkConnectivity = NetworkUtil.NOT_CONNECTED;
            Log.d(TAG, "Network not connected - offline");
        } else if(networkState == NetworkUtil.MOBILE) {
            this.networkConnectivity = NetworkUtil.MOBILE;
            Log.d(TAG, "Network connected mobile - online");
        } else if(networkState == NetworkUtil.WIFI) {
            this.networkConnectivity = NetworkUtil.WIFI;
            Log.d(TAG, "Network connected wifi - online");
        }

        // Set full screen mode
        fullScreenCall();

        // Show the main screen
        showMainScreen();
    }

    /**
     * Shows the welcome dialog only while toastPop is set, but replaces the content with the main
     * layout on every call, including returns from the back button and key presses.
     */
    public void showMainScreen() {
        if (toastPop) {
            String message = getResources().getString(R.string.msg_welcome1) + "\r\n" + getResources().getString(R.string.msg_welcome2) + "\r\n" + getResources().getString(R.string.msg_welcome3) + "\r\n";

            AlertDialog.Builder PopWelcome;
            if(this.ScreenWidth>=800) {
                PopWelcome = new AlertDialog.Builder(this, R.style.ListDialogThemeBig);
            } else {
                PopWelcome = new AlertDialog.Builder(this, R.style.ListDialogTheme);
            }
            PopWelcome.setTitle(getResources().getString(R.string.app_name));
            PopWelcome.setIcon(R.mipmap.ic_launcher);
            PopWelcome.setMessage(message);
            PopWelcome.setPositiveButton("", CloseWelcomePage);
            PopWelcome.setNegativeButton(getResources().getString(R.string.close), CloseWelcomePage);
            // show() returns a dialog that is already on screen, so its window background and
            // message view are styled after it appears.
            AlertDialog showTextData = PopWelcome.show();
            showTextData.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));

            // The message view is looked up by the platform id and may be absent in some dialog
            // layouts, hence the null check.
            TextView textViewData = showTextData.findViewById(android.R.id.message);
            if (textViewData != null) {
                textViewData.setTextColor(Color.WHITE);
                if(this.ScreenWidth>=800) {
                    textViewData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                } else {
                    textViewData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                }
                // The scroller and scrolling movement method let a message taller than the dialog
                // scroll inside the text view.
                textViewData.setScroller(new Scroller(this));
                textViewData.setVerticalScrollBarEnabled(true);
                textViewData.setMovementMethod(new ScrollingMovementMethod());
            }

            // Cleared so later calls from back navigation only swap the layout.
            toastPop = false;
        }
        setContentView(R.layout.activity_main);
        // Marks the main screen, which is the only screen from which onKeyDown will exit.
        screenNum = 0;
    }

    public void showAnimalScreen() {
        if (toastPopAnimals) {
            Toast.makeText(mContext, getResources().getString(R.string.toast_1), Toast.LENGTH_SHORT).show();
            toastPopAnimals = false;
        }
        setContentView(R.layout.animals_main);
        screenNum = 1;
    }

    public void showFunnyScreen() {
        if (toastPopFunny) {
            Toast.makeText(mContext, getResources().getString(R.string.toast_2), Toast.LENGTH_SHORT).show();
            toastPopFunny = false;
        }
        setContentView(R.layout.funny_main);
        screenNum = 2;
    }

    public void showHumanScreen() {
        if (toastPopHuman) {
            Toast.makeText(mContext, getResources().getString(R.string.toast_3), Toast.LENGTH_SHORT).show();
            toastPopHuman = false;
        }
        setContentView(R.layout.human_main);
        screenNum = 3;
    }

    /**
     * Takes a category number (1 to 3) and an item number (1 to 9) as passed by clickButton, and
     * leaves screenNum at the category so btn_back returns there.
     */
    public void showImageScreen(int imageType, int imageID) {
        setContentView(R.layout.show);

        TextView show_image_text = findViewById(R.id.show_image_text);
        show_image_text.setText(GameText.getImageText(mContext, imageType, imageID));

        ImageView show_image = findViewById(R.id.show_image);
        show_image.setBackground(GameImages.getImage(mContext, imageType, imageID));
        // A looping value of 1 repeats the clip until the next click or key calls releaseSound.
        this.playSound(Sound.getSoundFile(imageType, imageID), 1);
    }

    public void clickButton(View v) {
        // Releasing first means any click, including the back button on the image screen, stops
        // the looping clip before the next screen loads.
        releaseSound();
        musicPlaying = false;
        switch (v.getId()) {
            // The main image opens the category picker dialog rather than changing the layout.
            case R.id.main_image:
                this.showPopupMenu();
                break;

            case R.id.animals_btm:
                this.showAnimalScreen();
                Log.d(TAG, "clickButton: animals_btm - showAnimalScreen");
                break;

            case R.id.funny_btm:
                this.showFunnyScreen();
                break;

            case R.id.human_btm:
                this.showHumanScreen();
                break;

            case R.id.aboutus:
                this.showAboutUsMessage();
                break;

            case R.id.invite:
                this.showInviteFriends();
                break;

            case R.id.facebook:
                this.showFacebookPage();
                break;

            // Each image button maps to a (category, item) pair; for example img_btn_funny4 leads
            // to showImageScreen(2,4), which picks the funny text, image and sound for item 4.
            case R.id.img_btn_animals1:
                this.showImageScreen(1,1);
                break;

            case R.id.img_btn_animals2:
                this.showImageScreen(1,2);
                break;

            case R.id.img_btn_animals3:
                this.showImageScreen(1,3);
                break;

            case R.id.img_btn_animals4:
                this.showImageScreen(1,4);
                break;

            case R.id.img_btn_animals5:
                this.showImageScreen(1,5);
                break;

            case R.id.img_btn_animals6:
                this.showImageScreen(1,6);
                break;

            case R.id.img_btn_animals7:
                this.showImageScreen(1,7);
                break;

            case R.id.img_btn_animals8:
                this.showImageScreen(1,8);
                break;

            case R.id.img_btn_animals9:
                this.showImageScreen(1, 9);
                Log.d(TAG, "clickButton: img_btn_animals9 - showImageScreen 1-9");
                break;

            case R.id.image_btn_back:
                this.showMainScreen();
                break;


            case R.id.img_btn_funny1:
                this.showImageScreen(2,1);
                break;

            case R.id.img_btn_funny2:
                this.showImageScreen(2,2);
                break;

            case R.id.img_btn_funny3:
                this.showImageScreen(2,3);
                break;

            case R.id.img_btn_funny4:
                this.showImageScreen(2,4);
                break;

            case R.id.img_btn_funny5:
                this.showImageScreen(2,5);
                break;

            case R.id.img_btn_funny6:
                this.showImageScreen(2,6);
                break;

            case R.id.img_btn_funny7:
                this.showImageScreen(2,7);
                break;

            case R.id.img_btn_funny8:
                this.showImageScreen(2,8);
                break;

            case R.id.img_btn_funny9:
                this.showImageScreen(2, 9);
                Log.d(TAG, "clickButton: img_btn_funny9 - showImageScreen");
                break;

            case R.id.img_btn_human1:
                this.showImageScreen(3,1);
                break;

            case R.id.img_btn_human2:
                this.showImageScreen(3,2);
                break;

            case R.id.img_btn_human3:
                this.showImageScreen(3,3);
                break;

            case R.id.img_btn_human4:
                this.showImageScreen(3,4);
                break;

            case R.id.img_btn_human5:
                this.showImageScreen(3,5);
                break;

            case R.id.img_btn_human6:
                this.showImageScreen(3,6);
                break;

            case R.id.img_btn_human7:
                this.showImageScreen(3,7);
                break;

            case R.id.img_btn_human8:
                this.showImageScreen(3,8);
                break;

            case R.id.img_btn_human9:
                this.showImageScreen(3, 9);
                break;

            // Returns to the category recorded in screenNum; after showing animal item 3,
            // screenNum is 1, so the animals layout is reloaded, without the toast since its flag
            // is already cleared.
            case R.id.btn_back:
                if (screenNum == 1) {
                    this.showAnimalScreen();
                } else if (screenNum == 2) {
                    this.showFunnyScreen();
                } else if (screenNum == 3) {
                    this.showHumanScreen();
                } else {
                    this.showMainScreen();
                }
                break;

            // Unknown ids only stop the sound and change nothing else.
            default:
                break;
        }
    }

    public void showFacebookPage() {
        String FacebookPageURL = "https://social.example/app-page";
        // Any value above NOT_CONNECTED, mobile or wifi, counts as online and opens the page with
        // a view intent; otherwise a toast explains why nothing opened.
        if (this.networkConnectivity > NetworkUtil.NOT_CONNECTED) {
            Uri uri = Uri.parse(FacebookPageURL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.msg_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void showInviteFriends() {
        String playerShareURL = "https://play.google.com/store/apps/details?id=com.example.soundeffects";
        // A plain-text send intent wrapped in a chooser, so the user picks the app that shares the
        // subject and the message with the link.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareBody = getResources().getString(R.string.msg_invite1) + "\r\n" + playerShareURL;
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.msg_invite2)));
    }

    /**
     * Uses the same styling and close listener as the welcome dialog, but shows on every call
     * since it has no one-shot flag.
     */
    public void showAboutUsMessage() {
        String message = getResources().getString(R.string.msg_about_me1) + "\r\n" + getResources().getString(R.string.msg_about_me2) + "\r\n" + getResources().getString(R.string.msg_about_me3) + "\r\n" + getResources().getString(R.string.msg_welcome3) + "\r\n";
        AlertDialog.Builder PopAbout;
        if(this.ScreenWidth>=800) {
            PopAbout = new AlertDialog.Builder(this, R.style.ListDialogThemeBig);
        } else {
            PopAbout = new AlertDialog.Builder(this, R.style.ListDialogTheme);
        }

        PopAbout.setTitle(getResources().getString(R.string.app_name));
        PopAbout.setIcon(R.mipmap.ic_launcher);
        PopAbout.setMessage(message);
        PopAbout.setPositiveButton("", CloseWelcomePage);
        PopAbout.setNegativeButton(getResources().getString(R.string.close), CloseWelcomePage);
        AlertDialog showTextData = PopAbout.show();
        showTextData.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));

        TextView textViewData = showTextData.findViewById(android.R.id.message);
        if (textViewData != null) {
            textViewData.setTextColor(Color.WHITE);
            if(this.ScreenWidth>=800) {
                textViewData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
            } else {
                textViewData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            }
            textViewData.setScroller(new Scroller(this));
            textViewData.setVerticalScrollBarEnabled(true);
            textViewData.setMovementMethod(new ScrollingMovementMethod());
        }
    }

    public void showPopupMenu() {

        // Always uses the small theme, whatever the screen width.
        AlertDialog.Builder popupMenuDialog = new AlertDialog.Builder(this,R.style.ListDialogTheme);
        String[] items = {getResources().getString(R.string.Animals),
                getResources().getString(R.string.funny),
                getResources().getString(R.string.Human)};
        // items and icons are parallel arrays, and the clicked index maps back to screens in the
        // same order: 0 animals, 1 funny, 2 human.
        Integer[] icons = {R.drawable.icon_animals, R.drawable.icon_funny, R.drawable.icon_humans};
        ListAdapter adapter = new ArrayAdapterWithIcon(this, items, icons);

        popupMenuDialog.setTitle(getResources().getString(R.string.menu_title));
        popupMenuDialog.setIcon(R.mipmap.ic_launcher);
        popupMenuDialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                selectedOption = item;
                if (selectedOption.equals(0)) {
                    showAnimalScreen();
                } else if (selectedOption.equals(1)) {
                    showFunnyScreen();
                } else if (selectedOption.equals(2)) {
                    showHumanScreen();
                }
            }
        });
        // Built with create() rather than show(), so the background is set before the dialog first
        // appears.
        AlertDialog alert = popupMenuDialog.create();

        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        alert.show();
    }

    /**
     * Shared by the welcome and about dialogs; the dialog closes itself after a button press, and
     * this listener only adds a toast when the negative button is pressed.
     */
    private DialogInterface.OnClickListener CloseWelcomePage
            = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE:
                    Toast.makeText(mContext, getResources().getString(R.string.msg_welcome3), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Plays an asset file on a fresh player; a looping value of 1 repeats the clip and any other
     * value plays it once.
     */
    public void playSound(String FileName, int looping) {
        Log.d(TAG, "playSound: FileName: " + FileName + ", looping: " + looping);
        AssetFileDescriptor afd = null;
        try {
            // If the asset cannot be opened, afd stays null, no data source is set, and prepare
            // fails into the catch below, leaving musicPlaying false.
            afd = this.getAssets().openFd(FileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Releasing before creating keeps exactly one player alive, so rapid clicks never stack
        // sounds.
        releaseSound();
        musicPlayer = new MediaPlayer();

        try {
            // The start offset and length locate the sound inside the packed application file; end
            // holds a length, which is what setDataSource expects as its third argument.
            long start = 0;
            if(afd != null)
                start = afd.getStartOffset();
            long end = 0;
            if(afd != null)
                end = afd.getLength();

            if(afd != null)
                musicPlayer.setDataSource(afd.getFileDescriptor(), start, end);
            musicPlayer.prepare();

            if (looping == 1)
                musicPlayer.setLooping(true);
            else
                musicPlayer.setLooping(false);

            musicPlayer.start();
            // Set only after start returns, so an exception earlier in the block leaves it false
            // and onPause and onResume never touch an unstarted player.
            musicPlaying = true;
            musicPlayer.setVolume(3, 3);
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
        // The player keeps its own copy of the descriptor once the data source is set.
        if (afd != null) {
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call repeatedly: the null check makes a second call a no-op, and nulling the field
     * stops later calls from using a released player.
     */
    public void releaseSound() {
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
            musicPlaying = false;
        }
    }

    public void fullScreenCall() {
        // With JELLY_BEAN_MR1 at 17 and KITKAT at 19, the first branch covers only API 18 and just
        // hides the navigation bar; API 19 and up adds immersive sticky so the bars hide again
        // after a swipe shows them; below 18 nothing changes.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart: in");
        super.onStart();
        Log.d(TAG, "onStart: out");
    }

    @Override
    protected void onRestart() {
        Log.d(TAG, "onRestart: in");
        super.onRestart();
        Log.d(TAG, "onRestart: out");
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: in");
        // A looping sound pauses while the app is away, resumes in onResume, and is released in
        // onDestroy.
        if (musicPlaying)
            musicPlayer.pause();
        super.onPause();
        Log.d(TAG, "onPause: out");
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: in");
        super.onResume();
        // Restarts the same player from where it paused, but only if it was playing when the
        // activity left the screen.
        if (musicPlaying)
            musicPlayer.start();
        Log.d(TAG, "onResume: out");
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop: in");
        super.onStop();
        Log.d(TAG, "onStop: out");
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: in");
        // Frees the player so no native playback resources outlive the activity.
        releaseSound();
        super.onDestroy();
        Log.d(TAG, "onDestroy: out");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Any key, not only back, reaches the else branch, which counts it and returns to the main
        // screen. Traced from the animals screen after creation: the first back press makes the
        // count 1 and shows main, the second makes it 2, and the third, now on main with count 2,
        // exits.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (goOutCount>=2) && (screenNum==0)) {
            Log.d(TAG, "onKeyDown: Go out from app");
            finish();
            // Ends the whole process after finishing, so static fields such as screenNum start
            // fresh on the next launch.
            System.exit(0);
        } else {
            goOutCount++;
            Log.d(TAG, "onKeyDown: goOutCount: " + goOutCount);
            this.releaseSound();
            // Resets screenNum to 0, so once the count reaches 2 the next back press exits
            // wherever it started.
            this.showMainScreen();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, this method does not finish the activity; it only shows a
        // closing toast when the count is exactly 2.
        if ((goOutCount==2)) {
            Toast.makeText(mContext, getResources().getString(R.string.msg_close) + "...", Toast.LENGTH_SHORT).show();
        }
    }

}
