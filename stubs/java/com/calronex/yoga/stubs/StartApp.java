package com.calronex.yoga.stubs;

import android.support.v7.widget.Toolbar;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calronex.yoga.MenuActivity;
import com.calronex.yoga.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see the README): launches the app's launcher screen under Robolectric with the
 * backend stand-in wired in, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Backend.install();
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        System.out.println("== " + ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText());
        ListAdapter entries = ((ListView) activity.findViewById(R.id.list_view)).getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            System.out.println("  " + entries.getItem(i));
        }
    }
}
