/*
 * Shows the details of one asana fetched from a web service. onCreate sets up the toolbar and
 * starts a JSONParse task. Its onPreExecute shows a progress dialog on the main thread, and
 * doInBackground calls JSONParser off the main thread. onPostExecute then closes the dialog, takes
 * the first object of the response array and copies its 19 string fields into matching TextViews.
 * onDestroy cancels the task, and the Up button returns to MenuActivity in a fresh task.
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

public class GetMoreDetailsAboutAsansActivity extends AppCompatActivity {

    /**
     * A fixed request address that nothing here changes, so every launch requests the same
     * address.
     */
    private static String url="https://www.stretchstudio.example/mobile/api/getMoreDetailAboutAsanas?asanaID=1";
    /**
     * Key of the response array; the TAG_ constants below name the fields read from its first
     * element. JSONObject keys are case-sensitive, so their case must match the response exactly.
     */
    private static final String TAG_ASANAS = "getmoredetailaboutasanas";
    private static final String TAG_ID = "asanaid";
    private static final String TAG_ANAME = "asananame";
    private static final String TAG_AAWARENESS = "AnatomicalAwareness";
    private static final String TAG_AFOCUS = "anatomicalfocus";
    private static final String TAG_BFWOMEN = "benefitsforwomen";
    private static final String TAG_DONTS =  "donts";
    private static final String TAG_DOS =  "dos";
    private static final String TAG_ENAME =  "englishname";
    private static final String TAG_FPOSES =  "followupposes";
    private static final String TAG_GBENEFITS =  "generalbenefits";
    private static final String TAG_IMGURL =  "imageurl";
    private static final String TAG_IMGVERSION =  "imageversion";
    private static final String TAG_PC =  "precautionsncontraindications";
    private static final String TAG_PPOSES =  "preparatoryposes";
    private static final String TAG_RPOSITIONS =  "Releasingthepositions";
    private static final String TAG_SNAME =  "sanskritname";
    private static final String TAG_TAPPLICATIONS =  "therapeuticapplications";
    private static final String TAG_TPOSITIONS =  "takingthepositions";
    private static final String TAG_VARIATIONSTIPS =  "variationsntips";
    Toolbar toolbar;
    /**
     * Kept so that onDestroy can cancel the task and close its dialog.
     */
    JSONParse jsonParse;


    /**
     * Holds the last parsed array and is assigned only in onPostExecute.
     */
    JSONArray asanas = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_more_details_about_asans);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The custom title view stands in for the default title, which is hidden below.
        TextView toolbarTitle=(TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Register");
        toolbar.setTitleMarginBottom(50);
        // Shows the Up arrow; pressing it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        jsonParse = new JSONParse();
        jsonParse.execute();
    }

    @Override
    protected void onDestroy() {
        // The download may outlive this window (a rotation): drop its result, close its dialog.
        jsonParse.cancel(true);
        // pDialog is not null here, because execute() in onCreate runs onPreExecute synchronously
        // before returning.
        jsonParse.pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true, so items other than Up are consumed without any action.
        switch (item.getItemId()){
            case android.R.id.home:
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the
                // menu does not return here; finish() also ends this one explicitly.
                final Intent intent = new Intent(this, MenuActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
        return true;
    }

    /**
     * No inputs are used, no progress is published, and the result is the parsed JSON. AsyncTask
     * runs doInBackground on a worker thread and the other callbacks on the main thread.
     */
    private class JSONParse extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the activity rather than the application context, because a dialog needs an
            // activity window.
            pDialog = new ProgressDialog(GetMoreDetailsAboutAsansActivity.this);
            pDialog.setMessage("Getting Data ...");
            pDialog.setIndeterminate(false);
            // Back can close the dialog, but that does not cancel the task, so onPostExecute still
            // runs and fills the views.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {

            // Runs on a worker thread with a new parser for each run, and no arguments are passed
            // to execute.
            JSONParser jParser = new JSONParser();

            // getting JSON from URL
            return jParser.getJSONFromUrl(url);
        }

        @Override
        protected void onPostExecute(JSONObject json) {

            // Dismissed before parsing, so the dialog closes whether parsing succeeds or fails.
            pDialog.dismiss();

            try {
                // Getting JSON Array from URL
                asanas = json.getJSONArray(TAG_ASANAS);
                // Only the first element is read; an empty array makes getJSONObject(0) throw
                // JSONException.
                JSONObject c = asanas.getJSONObject(0);

                // Storing  JSON item in a Variable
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
                String imgurl = c.getString(TAG_IMGURL);
                String imgversion = c.getString(TAG_IMGVERSION);
                String pc = c.getString(TAG_PC);
                String pposes = c.getString(TAG_PPOSES);
                String rpositions = c.getString(TAG_RPOSITIONS);
                String sname = c.getString(TAG_SNAME);
                String tapplications = c.getString(TAG_TAPPLICATIONS);
                String tpositions = c.getString(TAG_TPOSITIONS);
                String variationstips = c.getString(TAG_VARIATIONSTIPS);

                //Show details in TextViews
                TextView id1 = (TextView)findViewById(R.id.id);
                TextView aname1 = (TextView)findViewById(R.id.aname);
                TextView aawareness1 = (TextView)findViewById(R.id.aawareness);
                TextView afocus1 = (TextView)findViewById(R.id.afocus);
                TextView bwomen1 = (TextView)findViewById(R.id.bwomen);
                TextView donts1 = (TextView)findViewById(R.id.donts);
                TextView dos1 = (TextView)findViewById(R.id.dos);
                TextView ename1 = (TextView)findViewById(R.id.ename);
                TextView fposes1 = (TextView)findViewById(R.id.fposes);
                TextView gbenefits1 = (TextView)findViewById(R.id.gbenefits);
                TextView img_url1 = (TextView)findViewById(R.id.imgurl);
                TextView img_version1 = (TextView)findViewById(R.id.imgversion);
                TextView pc1 = (TextView)findViewById(R.id.pc);
                TextView pposes1 = (TextView)findViewById(R.id.pposes);
                TextView rpositions1 = (TextView)findViewById(R.id.rpositions);
                TextView sname1 = (TextView)findViewById(R.id.sname);
                TextView tapplications1 = (TextView)findViewById(R.id.tapplications);
                TextView tpositions1 = (TextView)findViewById(R.id.tpositions);
                TextView variationstips1 = (TextView)findViewById(R.id.variationstips);

                // Set JSON Data in TextView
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
                // The image address and version are shown only as text; no image is loaded here.
                img_url1.setText(imgurl);
                img_version1.setText(imgversion);
                pc1.setText(pc);
                pposes1.setText(pposes);
                rpositions1.setText(rpositions);
                sname1.setText(sname);
                tapplications1.setText(tapplications);
                tpositions1.setText(tpositions);
                variationstips1.setText(variationstips);

            } catch (JSONException e) {
                // A failed request gives an empty object, so it ends here too: printed and told.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
            }
        }
    }
}
