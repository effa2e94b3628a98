/*
 * Checks that the saved-programs screen lists each stored program by name. Tapping one must open
 * the audio details screen, titled with the program and listing each pose with its repetitions.
 */
package com.calronex.yoga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySavedPgmActionLvActivityTest {

    @Test
    public void listsSavedProgramsAndATapShowsThePoses() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication()).open();
        db.insert("Morning", new String[] {"Mountain Pose"}, new String[] {"3"}, new String[] {"1"});
        db.insert("Evening", new String[] {"Tree Pose", "Cobra Pose"}, new String[] {"2", "5"}, new String[] {"2", "3"});
        // Closed before the screen opens its own DBManager on the same database.
        db.close();

        MySavedPgmActionLvActivity activity = Robolectric.setupActivity(MySavedPgmActionLvActivity.class);
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(2, list.getChildCount());
        assertEquals("Morning", ((TextView) list.getChildAt(0).findViewById(R.id.listview_tv)).getText().toString());
        assertEquals("Evening", ((TextView) list.getChildAt(1).findViewById(R.id.listview_tv)).getText().toString());

        // The started intent is replayed into the details screen, so the extras the list puts in
        // it are what the details screen reads.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MySavedProgramLvDetailsAudioActivity1 details =
                Robolectric.buildActivity(MySavedProgramLvDetailsAudioActivity1.class, intent).setup().get();
        Toolbar toolbar = details.findViewById(R.id.toolbar);
        assertEquals("Evening", ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        ListView poses = details.findViewById(R.id.listview);
        assertEquals(2, poses.getAdapter().getCount());
        // Each item joins a pose and its repetition count with " - "; for example, Tree Pose and 2
        // give "Tree Pose - 2".
        assertEquals("Tree Pose - 2", poses.getAdapter().getItem(0));
        assertEquals("Cobra Pose - 5", poses.getAdapter().getItem(1));
    }
}
