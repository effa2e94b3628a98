/*
 * Checks the screens that download from the backend. The asana and personal-details screens must
 * put each JSON field in its view, and every downloading screen must report a failed request as a
 * toast and must close its progress dialog when destroyed mid-download. It also checks the
 * default-programs list and the popup that shows one asana section at a time. Each screen is
 * built, then idle() delivers the download result, since AsyncTasks run inline but post their
 * results to the main looper.
 */
package com.calronex.yoga;

import static com.calronex.yoga.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsScreensTest extends BackendSetup {

    /**
     * View ids in the fixed order that assertShows pairs with its keys: the value of the i-th key
     * must appear in FIELDS[i].
     */
    static final int[] FIELDS = {R.id.id, R.id.aname, R.id.aawareness, R.id.afocus, R.id.bwomen, R.id.donts,
            R.id.dos, R.id.ename, R.id.fposes, R.id.gbenefits, R.id.imgurl, R.id.imgversion, R.id.pc, R.id.pposes,
            R.id.rpositions, R.id.sname, R.id.tapplications, R.id.tpositions, R.id.variationstips};

    /**
     * Needs at least FIELDS.length keys; each key is used as the assertion message, so a failure
     * names the field.
     */
    static Activity assertShows(Class<? extends Activity> screen, JSONObject expected, String... keys)
            throws JSONException {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        // Without this the result posted by the download is still queued and every view would be
        // empty.
        idle();
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(keys[i], expected.getString(keys[i]), text(a, FIELDS[i]));
        }
        return a;
    }

    @Test
    public void asanaDetailsShowTheFieldsOfAsanaOne() throws JSONException {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(
                GetMoreDetailsAboutAsansActivity.class, GetMoreDetailsAboutAsansActivity1.class)) {
            assertShows(screen, backend.asana("1"), "asanaid", "asananame", "AnatomicalAwareness",
                    "anatomicalfocus", "benefitsforwomen", "donts", "dos", "englishname", "followupposes",
                    "generalbenefits", "imageurl", "imageversion", "precautionsncontraindications",
                    "preparatoryposes", "Releasingthepositions", "sanskritname", "therapeuticapplications",
                    "takingthepositions", "variationsntips");
        }
    }

    @Test
    public void personalDetailsShowTheLoggedInUserAndHideThePassword() throws JSONException {
        // Signs up through HttpHandler first, so the backend holds the record that
        // backend.user("19162") returns and that the screen downloads for the logged-in user.
        new HttpHandler().makeServiceCall("https://www.app.example/ypAndroid/api/signUp?firstname=Ravi"
                + "&lastname=Kumar&emailid=ravi%40example.com&birthdate=1990-05-06&password=om");
        logIn("19162");
        Activity a = assertShows(GetPersonalDetailsActivity.class, backend.user("19162"), "user_id", "first_name",
                "last_name", "email", "password", "address", "country", "state", "city", "contactno", "gender",
                "height", "weight", "qualification", "occupation", "pye", "dopinion", "attendcourse",
                "birth_date");
        // password is the fifth key, so it lands in R.id.bwomen; its text still matches above, but
        // the view must mask it.
        assertTrue(((TextView) a.findViewById(R.id.bwomen)).getTransformationMethod()
                instanceof PasswordTransformationMethod);
    }

    /**
     * Screens that start a download when created; both failure tests go through this list.
     */
    static final List<Class<? extends Activity>> DOWNLOADING = Arrays.asList(GetMoreDetailsAboutAsansActivity.class,
            GetMoreDetailsAboutAsansActivity1.class, GetPersonalDetailsActivity.class,
            MyPersonalDetailsActivity1.class, PopupWindowActivity.class);

    @Test
    public void aFailedDownloadIsToldNotThrown() {
        logIn("19161");
        // After goDown every request fails, and each screen must show request_failed instead of
        // crashing.
        backend.goDown();
        for (Class<? extends Activity> screen : DOWNLOADING) {
            // Cleared for each screen, so the toast read below can only come from this screen.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            idle();
            assertEquals(screen.getSimpleName(), RuntimeEnvironment.getApplication().getString(R.string.request_failed),
                    ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aScreenGoneMidDownloadClosesItsDialog() {
        // the download finishes after the screen is gone, as after a rotation
        List<Runnable> downloads = new ArrayList<Runnable>();
        // Queues each AsyncTask instead of running it, so the download outlives the screen; the
        // @After in BackendSetup still restores the executor.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        logIn("19161");
        List<Class<? extends Activity>> screens = new ArrayList<Class<? extends Activity>>(DOWNLOADING);
        screens.add(MySavedProgramDefaultLvActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // The progress dialog shown during setup must be dismissed by the time destroy()
            // returns.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        }
        // Runs the queued downloads after every screen is gone; the test passes only if delivering
        // their results to destroyed screens throws nothing.
        for (Runnable download : downloads) {
            download.run();
        }
        idle();
    }
    @Test
    public void defaultProgramsListEachPoseOnce() {
        Activity a = Robolectric.buildActivity(MySavedProgramDefaultLvActivity.class).setup().get();
        idle();
        ListView list = (ListView) a.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        String[] names = {"Mountain Pose", "Tree Pose", "Cobra Pose"};
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Row i shows the id i + 1; for example, row 2 is id 3, Cobra Pose.
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.listview_id)).getText().toString());
            assertEquals(names[i], ((TextView) row.findViewById(R.id.listview_tv)).getText().toString());
        }
        // Tapping the third row opens the popup for id "3", the id that row shows.
        list.getAdapter().getView(2, null, list).performClick();
        Intent popup = shadowOf(a).getNextStartedActivity();
        assertEquals(PopupWindowActivity.class, shadowOf(popup).getIntentClass());
        assertEquals("3", popup.getStringExtra("id"));
    }
    @Test
    public void popupShowsEachSectionOfTheAsana() throws JSONException {
        // The popup reads the asana id and its title from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupWindowActivity.class)
                .putExtra("id", "1").putExtra("name", "Mountain Pose");
        Activity a = Robolectric.buildActivity(PopupWindowActivity.class, intent).setup().get();
        idle();
        JSONObject asana = backend.asana("1");
        assertEquals("Mountain Pose", text(a, R.id.titleTv));
        assertEquals(asana.getString("generalbenefits"), text(a, R.id.read_textView));
        // The asana image must have been decoded into a bitmap, not left empty.
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView_poses)).getDrawable()).getBitmap());
        int[] buttons = {R.id.button_positions, R.id.button_anatomy, R.id.button_precautions,
                R.id.button_moreinfo, R.id.button_benefits};
        String[] keys = {"Releasingthepositions", "AnatomicalAwareness", "precautionsncontraindications",
                "variationsntips", "generalbenefits"};
        // Each button swaps read_textView to the section under the key at the same index.
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(asana.getString(keys[i]), text(a, R.id.read_textView));
        }
        a.findViewById(R.id.button_Dodont).performClick();
        // Dos and don'ts share one view, separated by a blank line.
        assertEquals(asana.getString("dos") + "\n\n" + asana.getString("donts"), text(a, R.id.read_textView));
        a.findViewById(R.id.close).performClick();
        assertEquals(MyYogaPosesLvActivity4.class, shadowOf(shadowOf(a).getNextStartedActivity()).getIntentClass());
    }
}
