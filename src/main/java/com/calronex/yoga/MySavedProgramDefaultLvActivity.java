/*
 * Fetches the default program list from a web service and shows every program item in a single
 * list. onCreate first checks for an active network. Without one, it shows an alert whose Ok
 * button opens MyYogaPosesSubMenuActivity. With one, it starts DownloadJSON, which shows a
 * progress dialog, parses the response on a worker thread into the shared poseList and then, on
 * the UI thread, binds poseList to a MyYogaPosesLvAdapter. onDestroy cancels that task and closes
 * its dialog.
 */
package com.calronex.yoga;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MySavedProgramDefaultLvActivity extends AppCompatActivity{

    String pid1;
    String pname1;

    Toolbar toolbar;
    MyYogaPosesLvAdapter adapter;
    /**
     * poseList is created in onCreate, filled on the background thread and read in onPostExecute.
     */
    ArrayList<HashMap<String, String>> arraylist, poseList;
    /**
     * These key names match the keys put into each pose map in DownloadJSON.
     */
    static String ID = "AsanaId";
    static String NAME = "Asananame";
    private DBManager dbManager;
    static String REPETITION = "repetation";


    private static String url = "https://www.backend.example/ypAndroid/api/getDefaultProgramlist";
    private String TAG = MySavedProgramDefaultLvActivity.class.getSimpleName();
    private ListView listView,listView1;
    private ProgressDialog pDialog;
    DownloadJSON downloadJSON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_saved_pgm_lv);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("My Saved Default Programs");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        poseList = new ArrayList<HashMap<String, String>>();

        listView = (ListView) findViewById(R.id.listview);


        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // get Network Info
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; in that case the download
        // never starts and the list stays empty.
        if (netInfo == null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(
                    this);
            alert.setTitle(getResources().getString(
                    R.string.app_name));
            alert.setMessage(getResources().getString(
                    R.string.no_internet));
            alert.setPositiveButton("OK", null);
            // This second setPositiveButton replaces the first, so the dialog shows a single Ok
            // button that opens the sub menu; this activity stays on the back stack.
            alert.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog,
                                int whichButton) {
                            Intent intent = new Intent(MySavedProgramDefaultLvActivity.this,
                                    MyYogaPosesSubMenuActivity.class);
                            MySavedProgramDefaultLvActivity.this.startActivity(intent);
                        }
                    });
            alert.show();

        } else {

            downloadJSON = new DownloadJSON();
            downloadJSON.execute();
        }
    }

    @Override
    protected void onDestroy() {
        // The download may outlive this window (a rotation): drop its result, close its dialog.
        if (downloadJSON != null) {
            downloadJSON.cancel(true);
            // This is the task's own dialog. It is created in onPreExecute, which execute runs at
            // once, so it is set whenever downloadJSON is.
            downloadJSON.pDialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * String.split reads DBManager.strSeparator as a regular expression and drops trailing empty
     * pieces.
     */
    public static String[] convertStringToArray(String value) {
        return value.split(DBManager.strSeparator);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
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

    /**
     * Uses its own pDialog field, which shadows the activity's field of the same name.
     */
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {
        private ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MySavedProgramDefaultLvActivity.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the user cannot dismiss it; it closes in onPostExecute or in
            // onDestroy.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpHandler sh = new HttpHandler();
            String jsonStr = sh.makeServiceCall(url);
            Log.e(TAG, "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Getting JSON Array node

                    JSONArray programs = jsonObj.getJSONArray("getdefaultprogramlist");

                    // Items from all programs are appended to the same flat list; the program id
                    // and name are only logged.
                    for (int k = 0; k < programs.length(); k++){
                        JSONObject program = programs.getJSONObject(k);

                        String programId = program.getString("programid");
                        Log.d("TestJson asanaid", programId);
                        String programName = program.getString("programname");
                        Log.d("TestJson asananame", programName);

                            // Getting JSON Array node
                            JSONArray programItems = program.getJSONArray("ProgramItem");

                            // looping through all program items
                            for (int j = 0; j < programItems.length(); j++) {
                                JSONObject programItem = programItems.getJSONObject(j);
                                // Storing each json item in variable
                                String asanaId =  programItem.getString("AsanaId");
                                Log.d("TestJson stepnumber", asanaId);
                                // optString gives an empty string when Asananame is missing, while
                                // a missing AsanaId, duration or repetation makes getString throw.
                                String asanaName = programItem.optString("Asananame");
                                Log.d("TestJson stepdesc", asanaName);
                                String duration = programItem.getString("duration");
                                Log.d("TestJson stepimg", duration);
                                String repetition =  programItem.getString("repetation");
                                Log.d("TestJson stepimgvrsion ", repetition);

                                // tmp hash map for a single program item
                                HashMap<String, String> pose = new HashMap<String, String>();

                                pose.put("AsanaId", asanaId);
                                pose.put("Asananame", asanaName);
                                pose.put("duration", duration);
                                pose.put("repetation",repetition);

                                // adding item to the list
                                poseList.add(pose);
                            }





                    }



                } catch (final Exception e) {
                    // Any parse failure stops the loop but keeps the items already added, so a
                    // partial list is still shown.
                    e.printStackTrace();

                }


            }else {
                Log.e(TAG, "Couldn't get json from server.");
                // Toasts must be shown on the UI thread, and doInBackground runs on a worker
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                "Couldn't get json from server. Check LogCat for possible errors!",
                                Toast.LENGTH_LONG)
                                .show();

                    }
                });


            }

            return null;
        }
        @Override
        protected void onPostExecute(Void args) {
            if (pDialog.isShowing())
                pDialog.dismiss();


            // Runs after a failure too, so the list may be empty or partial.
            adapter = new MyYogaPosesLvAdapter(MySavedProgramDefaultLvActivity.this, poseList);
            listView.setAdapter(adapter);

        }

    }
}
