/*
 * Drives the profile screen against the test server, changing avatar, nickname, gender, birthday
 * and country, and checking both what the screen shows and what the server keeps. Before each
 * test, openMyInfo signs in with English text, launches the screen and waits until the nickname
 * loaded from the server appears. Tests tap rows and work the dialogs and child screens those taps
 * open. Because Robolectric does not route a finished child's result back on its own, each test
 * hands the child's result to the profile with receiveResult. The dialog and pickGender helpers
 * reach into the newest dialog by view tag, while layOut and row force a layout so the country
 * list has rows to search.
 */
package com.ml.milimall.me;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.me.CountryPickerActivity;
import com.ml.milimall.activity.me.EditActivity;
import com.ml.milimall.activity.me.MyInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J67–J71: my profile (MyInfoActivity, reached from the Me tab's head): avatar, nickname, gender, birthday, country. */
public class MyInfoTest extends AppTest {

    /**
     * The profile screen under test, launched afresh before every test.
     */
    private MyInfoActivity info;

    @Before
    public void openMyInfo() throws Exception {
        // The language is set before sign-in and launch so the screen's strings come out in
        // English, which the literal texts below such as "Female" and "Japan" rely on.
        setLanguage("en");
        signIn();
        info = launch(MyInfoActivity.class, new Intent());
        // The nickname arrives asynchronously, so waiting for the seeded value makes sure the
        // profile has loaded before any test clicks or compares text.
        waitFor(() -> "Bob".equals(text(info, R.id.frag4_nick)));
        assertEquals(str(info, R.string.text_info), text(info, R.id.base_title_tv));
    }

    /**
     * Root view of the most recently shown dialog; call it only after a click that opens one,
     * because otherwise getLatestDialog returns null and this throws.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Opens the gender wheel, sets it to index (0 to 3, in the order setMyGender checks the
     * labels) and submits, as a user would.
     */
    private void pickGender(int index) {
        click(info, R.id.info_sex);
        ((NumberPicker) dialog().findViewWithTag("option")).setValue(index);
        dialog().findViewWithTag("submit").performClick();
    }

    @Test
    public void changeMyAvatar() throws Exception {
        // Tapping the avatar must start the image selector for a result with request code 10000,
        // and the intent is kept so the picker's answer can be routed back to it later.
        click(info, R.id.frag4_head_iv);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(10000, pick.requestCode);

        // A picture in the device's gallery: the picker screen shows it after its camera cell, and a tap picks it.
        File img = new File(info.getCacheDir(), "avatar.png");
        // Fixed image bytes written to the cache folder; the same array is compared with the
        // server's stored copy at the end.
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
        Files.write(img.toPath(), png);
        // The gallery's authority gets a provider whose every query returns one row holding the
        // file's path. MatrixCursor is built on the picker's own projection, and addRow throws
        // unless that projection has exactly one column.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor gallery = new MatrixCursor(projection);
                gallery.addRow(new Object[]{img.getPath()});
                return gallery;
            }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // The picker is launched with the very intent the profile started, so it receives the same
        // options.
        ImageSelectorActivity picker = launch(ImageSelectorActivity.class, pick.intent);
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The grid is the second child of the picker's layout root; with one gallery picture it
        // holds two cells, the camera cell first and then the picture.
        GridView grid = (GridView) screen.getChildAt(1);
        assertEquals(2, grid.getChildCount());
        // Position 1 is the picture, not the camera cell at 0; picking it finishes the picker at
        // once, which the next assert checks.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        // Passing the picker's result back makes the profile upload the file, and the "Updated"
        // toast shows that the upload finished.
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "Updated".equals(toast()));
        // 555 is the result code the profile sets after any successful change, and the other tests
        // check it too.
        assertEquals(555, shadowOf(info).getResultCode());

        // The server keeps the uploaded file and reports it as the avatar MyInfo reloads.
        String avatar = new com.google.gson.JsonParser().parse(new java.util.Scanner(new URL(server.baseUrl()
                + "/api/web/index.php/v1/member/member-info?token=" + com.ml.milimall.utils.SpUtils.get(info, "token", ""))
                .openStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("data").get("member_avatar").getAsString();
        // The avatar that member-info reports for the stored token must lie under /uploads/; the
        // assert message carries the URL when it does not.
        assertTrue(avatar, avatar.contains("/uploads/"));
        // Downloading that URL must return byte for byte what was picked, so the server kept the
        // upload unchanged.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(png, readAll(in));
        }
    }

    /**
     * Reads the stream to its end, 4096 bytes at a time, and returns everything read.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    @Test
    public void changeMyNickname() {
        // The edit icon opens the nickname editor, and follow then opens it from the profile's
        // started activities.
        click(info, R.id.info_edit_iv);
        final EditActivity edit = follow(info, EditActivity.class);
        assertEquals(str(edit, R.string.text_update_nick), text(edit, R.id.base_title_tv));
        assertEquals(str(edit, R.string.text_save), text(edit, R.id.base_title_right_tv));
        // The spaces around the name are deliberate: the profile later shows "Bobby", so the
        // editor trims before saving.
        type(edit, R.id.input_et, "  Bobby ");
        click(edit, R.id.base_title_right_tv);
        // Saving goes through the server, so the test waits for the editor to finish instead of
        // checking at once.
        waitFor(edit::isFinishing);
        assertEquals("Updated", toast());
        assertEquals(555, shadowOf(edit).getResultCode());

        // The editor's launch intent lets receiveResult match the pending request, and the 555
        // makes the profile reload and show the trimmed name.
        shadowOf(info).receiveResult(edit.getIntent(), 555, null);
        waitFor(() -> "Bobby".equals(text(info, R.id.frag4_nick)));
        assertEquals(555, shadowOf(info).getResultCode());
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        click(info, R.id.info_edit_iv);
        EditActivity edit = follow(info, EditActivity.class);
        // Both an untouched field and one holding only spaces give the same prompt and leave the
        // editor open, so blank input is stopped before any request.
        click(edit, R.id.base_title_right_tv);
        assertEquals(str(edit, R.string.text_ple_input_content), toast());
        type(edit, R.id.input_et, "   ");
        click(edit, R.id.base_title_right_tv);
        assertEquals(str(edit, R.string.text_ple_input_content), toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void setMyGender() {
        // A fresh account has no gender, which the screen shows as "not set".
        assertEquals(str(info, R.string.text_not_set), text(info, R.id.info_sex_tv));
        click(info, R.id.info_sex);
        // The dialog's parts are found by tag ("title", "option", "submit") rather than by id.
        assertEquals(str(info, R.string.text_gender), ((TextView) dialog().findViewWithTag("title")).getText().toString());
        NumberPicker option = dialog().findViewWithTag("option");
        assertArrayEquals(new String[]{str(info, R.string.text_male), str(info, R.string.text_female),
                str(info, R.string.text_secrecy), str(info, R.string.text_other)}, option.getDisplayedValues());
        // The wheel starts on index 1, so submitting it untouched saves Female, as the next lines
        // expect.
        assertEquals(1, option.getValue());
        dialog().findViewWithTag("submit").performClick();
        waitFor(() -> "Female".equals(text(info, R.id.info_sex_tv)));
        assertEquals("Updated", toast());
        assertEquals(555, shadowOf(info).getResultCode());
    }

    @Test
    public void eachGenderOptionIsSavedAsItsOwnValue() {
        // The labels in wheel order; each pick must show its own label, so no two options end up
        // saved as the same value.
        String[] shown = {"Male", "Female", "Secrecy", "Other"};
        for (int i = 0; i < 4; i++) {
            pickGender(i);
            final String want = shown[i];
            // want is a fresh final copy on each pass because the lambda cannot capture the
            // changing i.
            waitFor(() -> want.equals(text(info, R.id.info_sex_tv)));
        }
    }

    @Test
    public void setMyBirthday() {
        assertEquals(str(info, R.string.text_not_set), text(info, R.id.info_birthday_tv));
        click(info, R.id.info_birthday);
        View d = dialog();
        assertEquals(str(info, R.string.text_choose_date_birth), ((TextView) d.findViewWithTag("title")).getText().toString());
        NumberPicker year = d.findViewWithTag("year");
        // The year wheel runs from 1970 to 2020 and starts on 2017.
        assertEquals(1970, year.getMinValue());
        assertEquals(2020, year.getMaxValue());
        assertEquals(2017, year.getValue());
        // Month 5 and day 3 show as 1990-05-03, so the month wheel's value is the calendar month
        // itself and the display pads it to two digits.
        year.setValue(1990);
        ((NumberPicker) d.findViewWithTag("month")).setValue(5);
        ((NumberPicker) d.findViewWithTag("day")).setValue(3);
        d.findViewWithTag("submit").performClick();
        waitFor(() -> "1990-05-03".equals(text(info, R.id.info_birthday_tv)));
        assertEquals(555, shadowOf(info).getResultCode());
    }

    /**
     * Opens the country picker after checking that it was started for request code 556, the code
     * it later returns as its result.
     */
    private CountryPickerActivity openCountryPicker() {
        click(info, R.id.info_county_rl);
        // peek leaves the intent queued, so follow can still take it.
        assertEquals(556, shadowOf(info).peekNextStartedActivityForResult().requestCode);
        CountryPickerActivity picker = follow(info, CountryPickerActivity.class);
        assertEquals(str(picker, R.string.text_select_country), text(picker, R.id.base_title_tv));
        return picker;
    }

    /** Lays the country list out on a phone-sized screen, so its rows exist. */
    private static RecyclerView layOut(CountryPickerActivity picker) {
        RecyclerView list = picker.findViewById(R.id.cp_city_recyclerview);
        // Exact 1080 by 1920 specs; without measure and layout, a RecyclerView under Robolectric
        // creates no child rows to look through.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Returns the name view of the first laid-out row whose text equals name exactly, or null;
     * rows that fall outside the laid-out screen are not found.
     */
    private static TextView row(CountryPickerActivity picker, String name) {
        RecyclerView list = layOut(picker);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name2 = list.getChildAt(i).findViewById(R.id.cp_list_item_name);
            // The null check skips children of the list that have no name view.
            if (name2 != null && name.equals(name2.getText().toString())) return name2;
        }
        return null;
    }

    @Test
    public void setMyCountry() {
        CountryPickerActivity picker = openCountryPicker();
        type(picker, R.id.cp_search_box, "Jap");
        // The search filter takes effect through the main looper, so it is idled before looking
        // for rows.
        ShadowLooper.idleMainLooper();
        row(picker, "Japan").performClick();
        assertTrue(picker.isFinishing());
        assertEquals(556, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        // The result carries both the Chinese and the English name, so the profile can show the
        // country in either language.
        assertEquals("日本", picked.getStringExtra("zh_name"));
        assertEquals("Japan", picked.getStringExtra("en_name"));

        shadowOf(info).receiveResult(picker.getIntent(), 556, picked);
        waitFor(() -> "Japan".equals(text(info, R.id.info_county_tv)));
        assertEquals(555, shadowOf(info).getResultCode());
        // In Chinese the profile shows the Chinese name.
        setLanguage("zh");
        // A profile launched after the switch to Chinese must show the Chinese name of the same
        // saved country.
        final MyInfoActivity again = launch(MyInfoActivity.class, new Intent());
        waitFor(() -> "日本".equals(text(again, R.id.info_county_tv)));
    }

    @Test
    public void pickAPopularCountry() {
        CountryPickerActivity picker = openCountryPicker();
        // The popular list sits inside the country list, so it has children only after layOut.
        RecyclerView hot = layOut(picker).findViewById(R.id.cp_hot_list);
        java.util.List<String> names = new ArrayList<>();
        TextView britain = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView name = hot.getChildAt(i).findViewById(R.id.cp_gird_item_name);
            names.add(name.getText().toString());
            if ("Britain".contentEquals(name.getText())) britain = name;
        }
        // Six popular countries, in this fixed order.
        assertEquals(Arrays.asList("U.S.A", "China", "Japan", "Britain", "India", "France"), names);
        ((View) britain.getParent()).performClick();
        assertEquals(556, shadowOf(picker).getResultCode());
        assertEquals("英国", shadowOf(picker).getResultIntent().getStringExtra("zh_name"));
        assertEquals("Britain", shadowOf(picker).getResultIntent().getStringExtra("en_name"));
    }

    @Test
    public void changesTheServerRefusesShowItsMessageAndAnEmptyPickSendsNothing() {
        // The editor is opened while the token is still valid, so it can be used after the token
        // is replaced below.
        click(info, R.id.info_edit_iv);
        EditActivity edit = follow(info, EditActivity.class);
        click(info, R.id.frag4_head_iv);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // An OK result holding an empty selection list uploads nothing, so the profile's result
        // code stays canceled.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<String>()));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(info).getResultCode());

        // With the token replaced, the server refuses each change; its message shows as a toast
        // and the gender stays "not set".
        com.ml.milimall.utils.SpUtils.put(info, "token", "expired");
        final String expired = "Your login has expired, please log in again";
        pickGender(0);
        waitFor(() -> expired.equals(toast()));
        assertEquals(str(info, R.string.text_not_set), text(info, R.id.info_sex_tv));

        // The reset makes the next wait see the editor's toast rather than the gender one, which
        // has the same text.
        ShadowToast.reset();
        type(edit, R.id.input_et, "Bobby");
        click(edit, R.id.base_title_right_tv);
        waitFor(() -> expired.equals(toast()));
        // A refused save keeps the editor open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void countrySearchMatchesChinesePinyinAndEnglishAndShowsNoMatch() {
        CountryPickerActivity picker = openCountryPicker();
        View empty = picker.findViewById(R.id.cp_empty_view), clear = picker.findViewById(R.id.cp_clear_all);
        // Each query matches in a different way: Chinese characters, pinyin without tones, and the
        // lowercase start of an English name. Any text in the box shows the clear button.
        for (String[] q : new String[][]{{"中", "China"}, {"riben", "Japan"}, {"ind", "India"}}) {
            type(picker, R.id.cp_search_box, q[0]);
            ShadowLooper.idleMainLooper();
            assertTrue(q[0], row(picker, q[1]) != null);
            assertEquals(View.VISIBLE, clear.getVisibility());
        }
        type(picker, R.id.cp_search_box, "zzz");
        ShadowLooper.idleMainLooper();
        // A query that matches nothing shows the empty view.
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Clearing empties the box, hides both the empty view and the clear button, and brings
        // back the full list, where "United States" appears again.
        clear.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", text(picker, R.id.cp_search_box));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.GONE, clear.getVisibility());
        assertTrue(row(picker, "United States") != null);
    }
}
