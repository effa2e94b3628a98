/*
 * Covers the screen that edits saved programs. Choosing a program on the spinner lists its poses
 * as checked rows with repetition spinners. Saving keeps only the still-checked poses, and
 * deleting drops the program from both the table and the spinner. A second test checks that the
 * two row adapters rebuild the repetition spinner when a row view is reused for another item.
 */
package com.calronex.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyModifySavedProgramActivity1Test extends BackendSetup {
    @Test
    public void modifiesAndDeletesAProgram() {
        // Rows are inserted before the screen opens, so the spinner lists them as Morning, then
        // Evening.
        DBManager db = new DBManager(RuntimeEnvironment.getApplication()).open();
        db.insert("Morning", new String[] {"Mountain Pose"}, new String[] {"3"}, new String[] {"1"});
        db.insert("Evening", new String[] {"Tree Pose", "Cobra Pose"}, new String[] {"2", "5"}, new String[] {"2", "3"});

        MyModifySavedProgramActivity1 activity = Robolectric.setupActivity(MyModifySavedProgramActivity1.class);
        Spinner programs = activity.findViewById(R.id.spinner_pgm);
        // Index 1 is Evening; idle() is needed because the spinner tells its listener after
        // layout, and that listener fills the pose list.
        programs.setSelection(1);
        BackendSetup.idle();
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(2, list.getChildCount());
        assertPose(list.getChildAt(0), "Tree Pose", "2");
        assertPose(list.getChildAt(1), "Cobra Pose", "5");

        // Unchecking Tree Pose and saving rewrites row 2 with only Cobra Pose, 5 and 3.
        list.getChildAt(0).findViewById(R.id.listview_cb).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        Cursor c = db.getTermValues(2);
        assertEquals("Cobra Pose", c.getString(0));
        assertEquals("5", c.getString(1));
        assertEquals("3", c.getString(2));

        activity.findViewById(R.id.btn_delete).performClick();
        // Lets the spinner settle after the delete; only Morning is left, and it becomes the
        // selection.
        BackendSetup.idle();
        assertEquals(1, programs.getCount());
        assertEquals("Morning", programs.getSelectedItem());
        assertEquals(0, db.getTermValues(2).getCount());
    }

    @Test
    public void aRecycledRowTakesTheEntriesOfItsNewItem() {
        Context app = RuntimeEnvironment.getApplication();
        ListView parent = new ListView(app);
        MyYogaPosesLvAdapter5 adapter5 = new MyYogaPosesLvAdapter5(app, R.layout.my_yoga_poseslv_single_item1,
                new ArrayList<PojoList>(Arrays.asList(new PojoList("1", "Mountain Pose", true, new String[] {"0", "1"}),
                        new PojoList("2", "Tree Pose", true, new String[] {"0", "1", "2"}))));
        // Reuses the row of item 0, whose spinner has two entries, for item 1; the row must then
        // offer the three entries of item 1 rather than keep the old adapter.
        View row = adapter5.getView(1, adapter5.getView(0, null, parent), parent);
        assertEquals(3, ((Spinner) row.findViewById(R.id.listview_spinner)).getAdapter().getCount());
        MyYogaPosesLvAdapter6 adapter6 = new MyYogaPosesLvAdapter6(app, R.layout.my_yoga_poseslv_single_item1,
                new ArrayList<PojoList1>(Arrays.asList(new PojoList1("1", "Mountain Pose", true, new String[] {"0", "1"}),
                        new PojoList1("2", "Tree Pose", true, new String[] {"0", "1", "2"}))));
        row = adapter6.getView(1, adapter6.getView(0, null, parent), parent);
        assertEquals(3, ((Spinner) row.findViewById(R.id.listview_spinner)).getAdapter().getCount());
    }

    /**
     * Each listed pose must start checked, with its spinner showing the saved repetitions.
     */
    private static void assertPose(View row, String name, String repetitions) {
        CheckBox cb = row.findViewById(R.id.listview_cb);
        assertEquals(name, cb.getText().toString());
        assertTrue(cb.isChecked());
        assertEquals(repetitions, ((Spinner) row.findViewById(R.id.listview_spinner)).getSelectedItem());
    }
}
