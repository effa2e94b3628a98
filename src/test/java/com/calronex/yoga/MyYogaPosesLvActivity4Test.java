/*
 * Checks the pose-picker screen. After the pose list downloads, the checked rows and their
 * repetition spinners are saved as one program under the typed name. An empty name is refused, and
 * tapping a row opens the popup for that pose.
 */
package com.calronex.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyYogaPosesLvActivity4Test extends BackendSetup {
    @Test
    public void savesTheCheckedPosesWithTheirRepetitions() {
        MyYogaPosesLvActivity4 activity = Robolectric.setupActivity(MyYogaPosesLvActivity4.class);
        // Delivers the downloaded poses; the three rows come from the backend.
        idle();
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(3, list.getChildCount());
        EditText name = activity.findViewById(R.id.ed_pgm_name);
        View save = activity.findViewById(R.id.btn_save);
        DBManager db = new DBManager(activity).open();

        check(list.getChildAt(0), "3");
        check(list.getChildAt(2), "5");
        save.performClick();
        // With no name, the save sets an error on the field and writes no row.
        assertNotNull(name.getError());
        assertEquals(0, db.fetch().getCount());

        name.setText("Evening");
        save.performClick();
        Cursor c = db.fetch1();
        assertEquals(1, c.getCount());
        assertEquals("Evening", c.getString(1));
        // Rows 0 and 2 were checked, so only Mountain Pose and Cobra Pose are joined, with 3 and
        // 5, and 1 and 3 in the last column.
        assertEquals("Mountain Pose,Cobra Pose", c.getString(2));
        assertEquals("3,5", c.getString(3));
        assertEquals("1,3", c.getString(4));

        list.getChildAt(1).performClick();
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(PopupWindowActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("2", popup.getStringExtra("id"));
        assertEquals("Tree Pose", popup.getStringExtra("name"));
    }

    private static void check(View row, String repetitions) {
        ((CheckBox) row.findViewById(R.id.listview_cb)).performClick();
        Spinner spinner = row.findViewById(R.id.listview_spinner);
        // Spinner entries count from "1", so "3" is at position 2; idle() lets the listener record
        // the choice after layout.
        spinner.setSelection(Integer.parseInt(repetitions) - 1);
        idle();
        assertEquals(repetitions, spinner.getSelectedItem());
    }
}
