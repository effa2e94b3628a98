/*
 * Checks the medical-history screens. A logged-out save is refused, while a logged-in save posts
 * all 28 answers to the backend and opens AsanasActivity, and each radio button maps to a score.
 * The two screen versions score the same buttons differently, so each has its own test.
 */
package com.calronex.yoga;

import static com.calronex.yoga.AccountTest.click;
import static com.calronex.yoga.AccountTest.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioButton;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryTest extends BackendSetup {

    /** Checks the given buttons, saves, and returns the answers the backend stored. */
    Map<String, String> save(Class<? extends Activity> screen, int... checked) {
        // Logs in first, so save() only ever tests the logged-in path.
        logIn("19161");
        Activity a = Robolectric.buildActivity(screen).setup().get();
        for (int id : checked) {
            ((RadioButton) a.findViewById(id)).setChecked(true);
        }
        click(a, R.id.btn_save);
        assertEquals(AsanasActivity.class, started(a));
        assertEquals("Medical details saved", ShadowToast.getTextOfLatestToast());
        Map<String, String> answers = backend.medicalAnswers("19161");
        // All 28 questions are stored on every save, even those with no button checked.
        assertEquals(28, answers.size());
        return answers;
    }

    @Test
    public void savesTheScoreOfEachLabelSet() {
        Activity out = Robolectric.buildActivity(MyMedicalHistoryActivity2.class).setup().get();
        click(out, R.id.btn_save);
        // Logged out, save shows this toast instead.
        assertEquals("Please Log In", ShadowToast.getTextOfLatestToast());

        // Sometimes, Often, Within 2 Years and Moderate: one label of each set
        Map<String, String> answers = save(MyMedicalHistoryActivity2.class,
                R.id.rb1_2, R.id.rb2_3, R.id.rb3_3, R.id.rb5_3, R.id.rb6_3);
        // rb1_2 scores 1 and each rb*_3 scores 2; the spine-injury group, left unchecked, scores
        // 0.
        assertEquals("1", answers.get("Do you feel stressed"));
        assertEquals("2", answers.get("Have you had a surgery"));
        assertEquals("2", answers.get("Have you had a fracture"));
        assertEquals("0", answers.get("Have you had a spine injury"));
        assertEquals("2", answers.get("Do you have back pain"));
        assertEquals("2", answers.get("Do you have neck pain"));
    }

    @Test
    public void aFailedSaveIsTold() {
        logIn("19161");
        backend.goDown();
        // Both versions must turn a backend failure into the request_failed toast.
        for (Class<? extends Activity> screen : Arrays.asList(MyMedicalHistoryActivity2.class,
                MyMedicalHistoryActivity3.class)) {
            ShadowToast.reset();
            click(Robolectric.buildActivity(screen).setup().get(), R.id.btn_save);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.request_failed),
                    ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void alternateScreenSavesItsScores() {
        Activity out = Robolectric.buildActivity(MyMedicalHistoryActivity1.class).setup().get();
        click(out, R.id.btn_save);
        // Logged out, this version starts nothing on save.
        assertEquals(null, started(out));

        Map<String, String> answers = save(MyMedicalHistoryActivity1.class, R.id.rb1_2);
        // Here rb1_2 scores 2, not 1 as on MyMedicalHistoryActivity2, and the unchecked back-pain
        // group scores 1, not 0.
        assertEquals("2", answers.get("Do you feel stressed"));
        assertEquals("1", answers.get("Do you have back pain"));
    }
}
