/*
 * Reads one program row by the id extra and joins each pose name with its repetition count into a
 * read-only text list. The database is closed before the list is shown; the name extra only sets
 * the toolbar title.
 */
package com.calronex.yoga;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Shows the saved program of the "id" extra under the "name" extra: its poses with their
 * repetitions.
 */
public class MySavedProgramLvDetailsAudioActivity1 extends AppCompatActivity {

    Toolbar toolbar;
    ListView lv;
    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_saved_pgm_lv);

        Intent i = getIntent();
        // Integer.parseInt below throws NumberFormatException when this extra is missing or not a
        // number, so the caller must pass the row's _ID as a string.
        String id = i.getStringExtra("id");
        String name = i.getStringExtra("name");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A missing name extra leaves the title text empty.
        toolbarTitle.setText(name);
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        lv = (ListView) findViewById(R.id.listview);

        dbManager = new DBManager(this);
        dbManager.open();
        Cursor cursor = dbManager.getTermValues(Integer.parseInt(id));
        String[] selected = DBManager.convertStringToArray(cursor.getString(cursor.getColumnIndex(DatabaseHelper.SELECTED)));
        String[] spinner = DBManager.convertStringToArray(cursor.getString(cursor.getColumnIndex(DatabaseHelper.SPINNER)));
        // SELECTED and SPINNER are parallel: a pose "X" stored with repetition "3" becomes the row
        // "X - 3". The loop assumes SPINNER has at least as many entries as SELECTED.
        String[] poses = new String[selected.length];
        for (int k = 0; k < selected.length; k++) {
            poses[k] = selected[k] + " - " + spinner[k];
        }
        cursor.close();
        // Every value is already copied into poses, so the database can close before the adapter
        // is built.
        dbManager.close();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.yp_pgm_healthpblm_single_item, poses);
        lv.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up clears the task and starts a fresh MyYogaPosesSubMenuActivity.
                Intent homeIntent = new Intent(this, MyYogaPosesSubMenuActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();
                break;
        }
        return true;
    }
}
