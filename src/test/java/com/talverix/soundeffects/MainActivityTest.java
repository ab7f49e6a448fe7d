/*
 * Robolectric tests that drive MainActivity and check its dialogs, category screens, sounds,
 * intents and key handling. The @Before hook prepares the media player shadow and records every
 * player the activity creates in the players list. start() builds a fresh activity already brought
 * to the resumed state. click() and press() send input and then idle the main looper, so posted
 * work has run before a test asserts anything.
 */
package com.talverix.soundeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so lifecycle tests can move the activity through pause, stop, restart and destroy. Each
     * start() replaces both this controller and the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Filled by the create listener in creation order, so index 0 is the first sound a test starts
     * and index 1 the second.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void tellMediaPlayerAboutAssets() {
        // Every file descriptor data source becomes the key "fd@" plus its offset. asset() builds
        // the same key, so a player's data source can be compared with a named asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "fd@" + offset);
        // Each source reports a media length of 1000 ms and a preparation delay of 0, so a player
        // can be prepared and started inside the test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private MainActivity start() {
        // setup() runs create through resume, so the welcome dialog is already showing when this
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    private void click(int id) {
        // performClick() returns true only when the view has a click listener, so this also checks
        // that the button is wired.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int keyCode) {
        // Both key-down and key-up are sent, so handlers that react to either event see a complete
        // press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    /**
     * The negative button is the dialog's close button. Idling afterwards lets its toast be
     * posted.
     */
    private void clickClose(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private float messageSize(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getTextSize();
    }

    /**
     * Converts sp to pixels with the activity's display metrics. For example, at mdpi with a font
     * scale of 1, sp(24) gives 24 px.
     */
    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * Returns the resource id the shadow recorded when the drawable was loaded, so icons and
     * backgrounds can be compared by id.
     */
    private int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Reads the asset's start offset and builds the same "fd@offset" key as the transform. The
     * result equals a player's data source only if that asset was loaded.
     */
    private DataSource asset(String name) throws Exception {
        return DataSource.toDataSource("fd@" + activity.getAssets().openFd(name).getStartOffset());
    }

    /**
     * The welcome message is three strings, each ending in CRLF, shown at 15sp. Closing the dialog
     * toasts the third string.
     */
    @Test
    public void startShowsWelcomeDialogThenMainScreen() {
        start();
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(welcome.isShowing());
        assertEquals(text(R.string.app_name), shadowOf(welcome).getTitle().toString());
        assertEquals(text(R.string.msg_welcome1) + "\r\n" + text(R.string.msg_welcome2) + "\r\n"
                + text(R.string.msg_welcome3) + "\r\n", shadowOf(welcome).getMessage().toString());
        assertEquals(sp(15), messageSize(welcome), 0.01);
        for (int id : new int[] {R.id.main_image, R.id.animals_btm, R.id.funny_btm, R.id.human_btm,
                R.id.aboutus, R.id.invite, R.id.facebook}) {
            assertNotNull(activity.findViewById(id));
        }

        clickClose(welcome);
        assertFalse(welcome.isShowing());
        assertEquals(text(R.string.msg_welcome3), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The wide-screen qualifier makes the activity use the larger 24sp welcome text.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp-mdpi")
    public void wideScreenGetsLargeWelcomeText() {
        start();
        assertEquals(sp(24), messageSize(ShadowAlertDialog.getLatestAlertDialog()), 0.01);
    }

    /**
     * Each category button opens its screen and shows its greeting toast, and the back button
     * returns to the main screen.
     */
    @Test
    public void categoryButtonsOpenTheirScreensAndGreetOnce() {
        start();
        int[][] cases = {
                {R.id.animals_btm, R.id.img_btn_animals1, R.string.toast_1},
                {R.id.funny_btm, R.id.img_btn_funny1, R.string.toast_2},
                {R.id.human_btm, R.id.img_btn_human1, R.string.toast_3}};
        for (int[] c : cases) {
            click(c[0]);
            assertNotNull(activity.findViewById(c[1]));
            assertEquals(text(c[2]), ShadowToast.getTextOfLatestToast());
            click(R.id.image_btn_back);
            assertNotNull(activity.findViewById(R.id.animals_btm));
        }
        // A second visit to the funny screen must add no toast.
        int toasts = ShadowToast.shownToastCount();
        click(R.id.funny_btm);
        assertNotNull(activity.findViewById(R.id.img_btn_funny9));
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Only the welcome dialog has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * The menu adapter builds three rows, each with its text and a start-side icon. Index 0 of
     * getCompoundDrawables() is the left drawable.
     */
    @Test
    public void mainImageMenuListsCategoriesWithIconsAndOpensThePickedOne() {
        start();
        click(R.id.main_image);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.menu_title), shadowOf(menu).getTitle().toString());
        ListAdapter adapter = menu.getListView().getAdapter();
        int[][] rows = {{R.string.Animals, R.drawable.icon_animals},
                {R.string.funny, R.drawable.icon_funny}, {R.string.Human, R.drawable.icon_humans}};
        assertEquals(rows.length, adapter.getCount());
        for (int i = 0; i < rows.length; i++) {
            TextView row = (TextView) adapter.getView(i, null, menu.getListView());
            assertEquals(text(rows[i][0]), row.getText().toString());
            assertEquals(rows[i][1], resId(row.getCompoundDrawables()[0]));
        }

        // Index 2 is the third row, so the human screen and its greeting are expected.
        shadowOf(menu).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.img_btn_human1));
        assertEquals(text(R.string.toast_3), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Showing an item creates one looping player for that item's asset. Stopping the activity
     * pauses the player, resuming restarts the same player, and destroying it releases the player.
     */
    @Test
    public void itemLoopsItsSoundWhileShownAndReleasesItAtDestroy() throws Exception {
        start();
        click(R.id.animals_btm);
        click(R.id.img_btn_animals3);

        assertEquals(text(R.string.txt_animal3),
                ((TextView) activity.findViewById(R.id.show_image_text)).getText().toString());
        assertEquals(R.drawable.animal_elephant,
                resId(activity.findViewById(R.id.show_image).getBackground()));
        assertEquals(1, players.size());
        ShadowMediaPlayer sound = shadowOf(players.get(0));
        assertEquals(asset("animal_elephant.mp3"), sound.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        assertTrue(players.get(0).isLooping());

        // The player reaches PAUSED rather than stopped, so resume can start it again without
        // creating a new player.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.PAUSED, sound.getState());
        controller.restart().resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, sound.getState());
    }

    /**
     * The item screen's back button releases its player and returns to that item's category
     * screen. The next item then needs a new player.
     */
    @Test
    public void nextClickStopsTheSoundAndBackReturnsToItsCategory() throws Exception {
        start();
        click(R.id.human_btm);
        click(R.id.img_btn_human7);
        click(R.id.btn_back);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertNotNull(activity.findViewById(R.id.img_btn_human7));

        click(R.id.img_btn_human9);
        // A second entry shows that a new player was created rather than the released one being
        // reused.
        assertEquals(2, players.size());
        assertEquals(asset("human_children.mp3"), shadowOf(players.get(1)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
    }

    @Test
    public void aboutShowsItsDialogAndCloseToasts() {
        start();
        click(R.id.aboutus);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.msg_about_me1) + "\r\n" + text(R.string.msg_about_me2) + "\r\n"
                + text(R.string.msg_about_me3) + "\r\n" + text(R.string.msg_welcome3) + "\r\n",
                shadowOf(about).getMessage().toString());
        clickClose(about);
        assertEquals(text(R.string.msg_welcome3), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Invite starts a chooser that wraps a plain-text send. Its text is the invite message, then
     * CRLF, then the store address.
     */
    @Test
    public void inviteOpensShareChooser() {
        start();
        click(R.id.invite);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text(R.string.msg_invite2), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(text(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text(R.string.msg_invite1)
                + "\r\nhttps://play.google.com/store/apps/details?id=com.example.soundeffects",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Before the second start() the shadow connectivity manager reports no active network. The new
     * activity must then start nothing and toast the internet message instead.
     */
    @Test
    public void pageOpensOnlyWhenStartFoundNetwork() {
        start();
        click(R.id.facebook);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://social.example/app-page", page.getDataString());

        ConnectivityManager cm = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        click(R.id.facebook);
        // No activity has been started since the second activity was built.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(text(R.string.msg_internet), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Key A on a category screen returns to the main screen. Back on an item screen also returns
     * to the main screen and releases the sound.
     */
    @Test
    public void keysReturnToMainStopTheSoundAndSecondBackWarnsBeforeLeaving() {
        start();
        click(R.id.funny_btm);
        press(KeyEvent.KEYCODE_A);
        assertNotNull(activity.findViewById(R.id.animals_btm));
        click(R.id.funny_btm);
        click(R.id.img_btn_funny2);
        int toasts = ShadowToast.shownToastCount();

        press(KeyEvent.KEYCODE_BACK);
        assertNotNull(activity.findViewById(R.id.animals_btm));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(text(R.string.msg_close) + "...", ShadowToast.getTextOfLatestToast());
        // Back adds exactly one toast, the close warning, and leaves the activity running with
        // only the welcome dialog ever shown.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
