/*
 * Edits saved programs stored through DBManager. loadPrograms fills the spinner; a selection reads
 * that program's three stored columns into an adapter of pre-checked rows. Save writes the
 * adapter's checked rows back, and Delete removes the program. The database is opened in onCreate
 * and kept open until onDestroy, and pgmId holds the id that both buttons act on.
 */
package com.calronex.yoga;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Picks a saved program from the spinner and lists its poses, checked, with their repetitions;
 * Save keeps the checked ones, Delete removes the program.
 */
public class MyModifySavedProgramActivity1 extends AppCompatActivity {

    Toolbar toolbar;
    Spinner spinnerPgm;
    Button btnSave, btnDelete;
    ListView listView;
    MyYogaPosesLvAdapter5 adapter;
    /**
     * Parallel to the spinner's labels: entry i is the database id of spinner position i.
     */
    ArrayList<String> pgmIds = new ArrayList<String>();
    /**
     * Null until a program is selected, and again after a delete; while null, both buttons do
     * nothing.
     */
    String pgmId;
    private DBManager dbManager;
    // MyYogaPosesLvAdapter5 selects entry getSid(), so with "0".."10" the index is the repetition.
    String[] sarray = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_modify_saved_pgm);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Modify Saved Program");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        spinnerPgm = (Spinner) findViewById(R.id.spinner_pgm);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnDelete = (Button) findViewById(R.id.btn_delete);
        listView = (ListView) findViewById(R.id.listview);

        dbManager = new DBManager(this);
        dbManager.open();
        // Runs before the listener is set. The spinner reports its first selection once it is laid
        // out, which loads the first program's poses; an empty table reports nothing.
        loadPrograms();

        spinnerPgm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes pgmIds because loadPrograms adds ids and names in the same
                // pass.
                pgmId = pgmIds.get(position);
                Cursor cursor = dbManager.getTermValues(Integer.parseInt(pgmId));
                // SELECTED, SPINNER and _AID are parallel lists: entry k of each describes the
                // same pose. The loop below relies on them having the same length.
                String[] selected = DBManager.convertStringToArray(cursor.getString(cursor.getColumnIndex(DatabaseHelper.SELECTED)));
                String[] spinner = DBManager.convertStringToArray(cursor.getString(cursor.getColumnIndex(DatabaseHelper.SPINNER)));
                String[] asanasId = DBManager.convertStringToArray(cursor.getString(cursor.getColumnIndex(DatabaseHelper._AID)));
                cursor.close();
                ArrayList<PojoList> poseList = new ArrayList<PojoList>();
                for (int k = 0; k < selected.length; k++) {
                    // (id, name) as in MyYogaPosesLvActivity4: the adapter sends getAsanName()
                    // as the popup's "id".
                    PojoList pojo = new PojoList(asanasId[k], selected[k], true, sarray);
                    // A stored repetition "3" becomes index 3, and sarray[3] is "3". The spinner
                    // therefore shows the saved value, and Save writes "3" back.
                    pojo.setSid(Integer.parseInt(spinner[k]));
                    poseList.add(pojo);
                }
                // Each selection builds a new adapter, so ticks not yet saved are lost when
                // switching programs.
                adapter = new MyYogaPosesLvAdapter5(MyModifySavedProgramActivity1.this,
                        R.layout.my_yoga_poseslv_single_item1, poseList);
                listView.setAdapter(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pgmId == null)
                    return;
                // columns gives {names, repetitions, asana ids}. update receives them as asana
                // ids, names, repetitions, while insert in MyYogaPosesLvActivity4 takes names
                // first.
                String[][] box = MyYogaPosesLvActivity4.columns(adapter.getBox());
                // Long.parseLong expects pgmId to be the numeric _ID read in loadPrograms.
                dbManager.update(Long.parseLong(pgmId), box[2], box[0], box[1]);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pgmId == null)
                    return;
                dbManager.delete(pgmId);
                // delete() closes the database.
                dbManager.open();
                // Cleared, so the buttons ignore clicks until the rebuilt spinner selects a
                // remaining program.
                pgmId = null;
                listView.setAdapter(null);
                // Rebuilds pgmIds and the spinner without the deleted row.
                loadPrograms();
            }
        });
    }

    /**
     * Rereads every program row from fetch(). The loop reads before it moves, so fetch must return
     * a cursor already on its first row. An empty table gives isAfterLast true at once and an
     * empty spinner.
     */
    void loadPrograms() {
        ArrayList<String> names = new ArrayList<String>();
        pgmIds.clear();
        Cursor cursor = dbManager.fetch();
        while (!cursor.isAfterLast()) {
            pgmIds.add(cursor.getString(cursor.getColumnIndex(DatabaseHelper._ID)));
            names.add(cursor.getString(cursor.getColumnIndex(DatabaseHelper.PGM_NAME)));
            cursor.moveToNext();
        }
        cursor.close();
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPgm.setAdapter(spinnerAdapter);
    }

    @Override
    protected void onDestroy() {
        // Closes the connection held since onCreate.
        dbManager.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent homeIntent = new Intent(this, MyYogaPosesSubMenuActivity.class);
                // Up clears the task and starts a fresh MyYogaPosesSubMenuActivity rather than
                // returning to the previous screen.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();
                break;
        }
        return true;
    }
}
