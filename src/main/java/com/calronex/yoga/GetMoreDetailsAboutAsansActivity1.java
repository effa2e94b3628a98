/*
 * Shows the full details of one asana, chosen by the fixed asanaID=1 query in the request address.
 * onCreate sets up the toolbar and starts a JSONParse task. The task shows a progress dialog on
 * the main thread and fetches the JSON on a worker thread through JSONParser. Back on the main
 * thread, it reads the first element of the getmoredetailaboutasanas array and copies nineteen
 * string fields into the matching TextViews. onDestroy cancels the task and closes its dialog, and
 * the up arrow restarts the app at MenuActivity in a fresh task.
 */
package com.calronex.yoga;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMoreDetailsAboutAsansActivity1 extends AppCompatActivity{

    Toolbar toolbar;
    /**
     * Held in a field so that onDestroy can cancel the same task that onCreate started and reach
     * its dialog.
     */
    JSONParse jsonParse;
    /**
     * Filled by onPostExecute, and stays null until a response has been parsed.
     */
    JSONArray asanas = null;
    /**
     * Read by doInBackground on the worker thread. The asana id is part of the query, so every
     * instance of this screen loads the same asana.
     */
    private static String url = "https://www.app.example/ypAndroid/api/getMoreDetailAboutAsanas?asanaID=1";

    // JSON Node names
    private static final String TAG_ASANAS = "getmoredetailaboutasanas";
    /**
     * Each key must match the server's JSON exactly, including mixed case such as
     * AnatomicalAwareness. getString throws JSONException on a missing key, so one renamed field
     * sends the whole screen into the error toast.
     */
    private static final String TAG_ID = "asanaid";
    private static final String TAG_ANAME = "asananame";
    private static final String TAG_AAWARENESS = "AnatomicalAwareness";
    private static final String TAG_AFOCUS = "anatomicalfocus";
    private static final String TAG_BFWOMEN = "benefitsforwomen";
    private static final String TAG_DONTS = "donts";
    private static final String TAG_DOS = "dos";
    private static final String TAG_ENAME = "englishname";
    private static final String TAG_FPOSES = "followupposes";
    private static final String TAG_GBENEFITS = "generalbenefits";
    private static final String TAG_IMGURL = "imageurl";
    private static final String TAG_IMGVERSION = "imageversion";
    private static final String TAG_PC = "precautionsncontraindications";
    private static final String TAG_PPOSES = "preparatoryposes";
    private static final String TAG_RPOSITIONS = "Releasingthepositions";
    private static final String TAG_SNAME = "sanskritname";
    private static final String TAG_TAPPLICATIONS = "therapeuticapplications";
    private static final String TAG_TPOSITIONS = "takingthepositions";
    private static final String TAG_VARIATIONSTIPS = "variationsntips";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_more_details_about_asans1);

        // The layout's own toolbar_title TextView shows the title, so the action bar's built-in
        // title is hidden. The home-as-up arrow enabled here arrives in onOptionsItemSelected as
        // android.R.id.home.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Register");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // execute runs onPreExecute on this thread before it returns, so pDialog is set before
        // onDestroy can run. An AsyncTask can only be executed once, so each onCreate builds a new
        // instance.
        jsonParse = new JSONParse();
        jsonParse.execute();
    }

    @Override
    protected void onDestroy() {
        // The download may outlive this window (a rotation): drop its result, close its dialog.
        jsonParse.cancel(true);
        // After cancel(true), onPostExecute is never called and its dismiss never runs. In that
        // case this is the only call that closes the dialog. When the task already finished, the
        // dialog is already closed.
        jsonParse.pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so the event is always consumed here, but only the up arrow
        // acts.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent home = new Intent(this, MenuActivity.class);
                // NEW_TASK with CLEAR_TASK empties the whole task before MenuActivity starts, so
                // Back from the menu does not come back here. finish() ends this instance as well.
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(home);
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Async Task to make http call
     */
    private class JSONParse extends AsyncTask<String, String, JSONObject> {

        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built with the activity as its context because a dialog needs a window to attach to.
            pDialog = new ProgressDialog(GetMoreDetailsAboutAsansActivity1.this);
            pDialog.setMessage("Getting Data ...");
            pDialog.setIndeterminate(false);
            // Cancelable means Back closes only the dialog. The download keeps running and
            // onPostExecute still fills the views.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            // getting JSON string from URL
            return jParser.getJSONFromUrl(url);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismiss the progress dialog after receiving data from API
            pDialog.dismiss();
            // Every getString runs before any setText. So a JSONException from a missing array, an
            // empty array (no index 0) or any absent key leaves every view unchanged and shows the
            // toast instead of partial data.
            try {

                    // Getting the array of asanas
                    asanas = json.getJSONArray(TAG_ASANAS);

                        // Only the first entry is shown
                        JSONObject c = asanas.getJSONObject(0);

                        String id = c.getString(TAG_ID);
                        String aname = c.getString(TAG_ANAME);
                        String aawareness = c.getString(TAG_AAWARENESS);
                        String afocus = c.getString(TAG_AFOCUS);
                        String bwomen = c.getString(TAG_BFWOMEN);
                        String donts = c.getString(TAG_DONTS);
                        String dos = c.getString(TAG_DOS);
                        String ename = c.getString(TAG_ENAME);
                        String fposes = c.getString(TAG_FPOSES);
                        String gbenefits = c.getString(TAG_GBENEFITS);
                        // The image address and version are only displayed as text; no image is
                        // loaded on this screen.
                        String imgurl = c.getString(TAG_IMGURL);
                        String imgversion = c.getString(TAG_IMGVERSION);
                        String pc = c.getString(TAG_PC);
                        String pposes = c.getString(TAG_PPOSES);
                        String rpositions = c.getString(TAG_RPOSITIONS);
                        String sname = c.getString(TAG_SNAME);
                        String tapplications = c.getString(TAG_TAPPLICATIONS);
                        String tpositions = c.getString(TAG_TPOSITIONS);
                        String variationstips = c.getString(TAG_VARIATIONSTIPS);

                        // Setting the strings to the text views
                        TextView id1 = (TextView) findViewById(R.id.id);
                        TextView aname1 = (TextView) findViewById(R.id.aname);
                        TextView aawareness1 = (TextView) findViewById(R.id.aawareness);
                        TextView afocus1 = (TextView) findViewById(R.id.afocus);
                        TextView bwomen1 = (TextView) findViewById(R.id.bwomen);
                        TextView donts1 = (TextView) findViewById(R.id.donts);
                        TextView dos1 = (TextView) findViewById(R.id.dos);
                        TextView ename1 = (TextView) findViewById(R.id.ename);
                        TextView fposes1 = (TextView) findViewById(R.id.fposes);
                        TextView gbenefits1 = (TextView) findViewById(R.id.gbenefits);
                        TextView img_url1 = (TextView) findViewById(R.id.imgurl);
                        TextView img_version1 = (TextView) findViewById(R.id.imgversion);
                        TextView pc1 = (TextView) findViewById(R.id.pc);
                        TextView pposes1 = (TextView) findViewById(R.id.pposes);
                        TextView rpositions1 = (TextView) findViewById(R.id.rpositions);
                        TextView sname1 = (TextView) findViewById(R.id.sname);
                        TextView tapplications1 = (TextView) findViewById(R.id.tapplications);
                        TextView tpositions1 = (TextView) findViewById(R.id.tpositions);
                        TextView variationstips1 = (TextView) findViewById(R.id.variationstips);

                        id1.setText(id);
                        aname1.setText(aname);
                        aawareness1.setText(aawareness);
                        afocus1.setText(afocus);
                        bwomen1.setText(bwomen);
                        donts1.setText(donts);
                        dos1.setText(dos);
                        ename1.setText(ename);
                        fposes1.setText(fposes);
                        gbenefits1.setText(gbenefits);
                        img_url1.setText(imgurl);
                        img_version1.setText(imgversion);
                        pc1.setText(pc);
                        pposes1.setText(pposes);
                        rpositions1.setText(rpositions);
                        sname1.setText(sname);
                        tapplications1.setText(tapplications);
                        tpositions1.setText(tpositions);
                        variationstips1.setText(variationstips);
            }
            catch (JSONException e) {
                e.printStackTrace();
                // The same request_failed message is used when any part of the reply cannot be
                // read.
                Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
            }

        }
    }
}
