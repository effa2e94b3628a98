/*
 * Checks that the launcher screen sets its toolbar title and fills its list with six entries, from
 * My Yoga Poses first to Log In last; NavigationTest checks where each entry leads.
 */
package com.calronex.yoga;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void launcherShowsItsEntries() {
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("CalroNex Yoga", ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        // Six entries; their order must match the screens that NavigationTest expects each row to
        // open.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("My Yoga Poses", list.getAdapter().getItem(0));
        assertEquals("Log In", list.getAdapter().getItem(5));
    }
}
