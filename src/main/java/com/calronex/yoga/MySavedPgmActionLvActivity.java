/*
 * Reads all saved program rows once in onCreate into a list of maps keyed by
 * MySavedProgramDefaultLvActivity's ID and NAME, then hands that list to MyYogaPosesLvAdapter1.
 * The database is open only while the rows are copied, so the list does not change until the
 * screen is recreated.
 */
package com.calronex.yoga;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the saved programs; a tap opens MySavedProgramLvDetailsAudioActivity1 (in the adapter).
 */
public class MySavedPgmActionLvActivity extends AppCompatActivity {

    Toolbar toolbar;
    ListView listView;
    MyYogaPosesLvAdapter1 adapter;
    ArrayList<HashMap<String, String>> arraylist = new ArrayList<HashMap<String, String>>();
    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_saved_pgm_lv);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("My Saved Programs");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        listView = (ListView) findViewById(R.id.listview);

        dbManager = new DBManager(this);
        dbManager.open();
        Cursor cursor = dbManager.fetch();
        // Reading before moveToNext expects fetch() to leave the cursor on its first row. With no
        // rows, isAfterLast is true at once and the list stays empty.
        while (!cursor.isAfterLast()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(MySavedProgramDefaultLvActivity.ID, cursor.getString(cursor.getColumnIndex(DatabaseHelper._ID)));
            map.put(MySavedProgramDefaultLvActivity.NAME, cursor.getString(cursor.getColumnIndex(DatabaseHelper.PGM_NAME)));
            // Each row becomes one map, for example {ID: "4", NAME: "Morning"}, in the order fetch
            // returns them.
            arraylist.add(map);
            cursor.moveToNext();
        }
        cursor.close();
        // Closed here because the maps hold copies of the values and nothing else on this screen
        // reads the database.
        dbManager.close();

        adapter = new MyYogaPosesLvAdapter1(this, arraylist);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent homeIntent = new Intent(this, MyYogaPosesSubMenuActivity.class);
                // Same Up handling as the other saved-program screens: the task is cleared down to
                // a new MyYogaPosesSubMenuActivity.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();
                break;
        }
        return true;
    }
}
