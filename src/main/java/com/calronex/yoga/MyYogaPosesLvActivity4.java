/*
 * Builds the create-program screen. DownloadJSON fetches the default programs in the background
 * and flattens every program's items into poseList; onPostExecute then attaches
 * MyYogaPosesLvAdapter4. Save validates the name, converts the adapter's checked rows with columns
 * and inserts one program row through DBManager, whose connection stays open from onCreate to
 * onDestroy. MyModifySavedProgramActivity1 also uses columns, so both screens share its output
 * order.
 */
package com.calronex.yoga;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the poses of the default programs; the checked ones, with their repetitions, are saved
 * under the given name as a program of one's own.
 */
public class MyYogaPosesLvActivity4 extends AppCompatActivity {

    Toolbar toolbar;
    EditText edPgmName;
    Button btnSave;
    ListView listView;
    MyYogaPosesLvAdapter4 adapter;
    /**
     * Filled on the worker thread and handed to the adapter only in onPostExecute, which runs
     * after doInBackground has returned.
     */
    ArrayList<PojoList> poseList = new ArrayList<PojoList>();
    private DBManager dbManager;
    /**
     * Repetition choices: the index chosen in a row maps to text one higher, so index 2 is "3".
     */
    String[] sarray = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    private static String url = "https://www.backend.example/ypAndroid/api/getDefaultProgramlist";
    private String TAG = MyYogaPosesLvActivity4.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yoga_poses_lv4);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Create Program");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        edPgmName = (EditText) findViewById(R.id.ed_pgm_name);
        btnSave = (Button) findViewById(R.id.btn_save);
        listView = (ListView) findViewById(R.id.listview);

        dbManager = new DBManager(this);
        dbManager.open();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only name sets the field's error and saves nothing.
                if (!Validation.hasText(edPgmName))
                    return;
                String[][] box = columns(adapter.getBox());
                // The name is trimmed, so " Morning " is stored as "Morning". This code does not
                // check whether the name is already in use.
                dbManager.insert(edPgmName.getText().toString().trim(), box[0], box[1], box[2]);
            }
        });

        // The list stays empty until the task finishes, and stays empty if the request fails.
        new DownloadJSON().execute();
    }

    /**
     * The checked poses as DBManager stores them: {names, repetitions (the chosen entries' text),
     * asana ids}. Items are built as (id, name), see DownloadJSON.
     */
    static String[][] columns(ArrayList<PojoList> box) {
        // One entry per checked pose in each of the three arrays; with no checked rows, all three
        // are empty.
        String[][] c = new String[3][box.size()];
        for (int i = 0; i < box.size(); i++) {
            PojoList p = box.get(i);
            c[0][i] = p.getAsanId();
            // getSid is an index into the row's choices. With this class's sarray, index 0 stores
            // "1"; with MyModifySavedProgramActivity1's "0".."10", index 3 stores "3".
            c[1][i] = p.getId()[p.getSid()];
            c[2][i] = p.getAsanName();
        }
        return c;
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate.
        dbManager.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent homeIntent = new Intent(this, MyYogaPosesSubMenuActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();
                break;
        }
        return true;
    }

    private class DownloadJSON extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            HttpHandler sh = new HttpHandler();
            // A blocking call, which is allowed here because doInBackground runs off the main
            // thread.
            String jsonStr = sh.makeServiceCall(url);
            if (jsonStr != null) {
                try {
                    // Expected shape: an object whose getdefaultprogramlist array holds programs,
                    // each with a ProgramItem array of objects carrying AsanaId and Asananame.
                    JSONArray programs = new JSONObject(jsonStr).getJSONArray("getdefaultprogramlist");
                    for (int k = 0; k < programs.length(); k++) {
                        JSONArray items = programs.getJSONObject(k).getJSONArray("ProgramItem");
                        for (int j = 0; j < items.length(); j++) {
                            // A pose that appears in two default programs is added twice, because
                            // items are not merged. getString throws when AsanaId is missing,
                            // while optString gives "" for a missing name.
                            JSONObject item = items.getJSONObject(j);
                            // MyYogaPosesLvAdapter4 sends getAsanName() as the popup's "id" and
                            // getAsanId() as its "name", so the asana id goes first and the name
                            // second: the row shows the name as the checkbox's text.
                            poseList.add(new PojoList(item.getString("AsanaId"),
                                    item.optString("Asananame"), false, sarray));
                        }
                    }
                } catch (final Exception e) {
                    // A parse error stops both loops but keeps the poses already added, and
                    // onPostExecute still shows them.
                    e.printStackTrace();
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Runs on the main thread, where views may be changed. Save reads the adapter set
            // here.
            adapter = new MyYogaPosesLvAdapter4(MyYogaPosesLvActivity4.this,
                    R.layout.my_yoga_poseslv_single_item1, poseList);
            listView.setAdapter(adapter);
        }
    }
}
