package com.calronex.yoga;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPersonalDetailsActivity extends AppCompatActivity{

    Toolbar toolbar;
    JSONParse jsonParse;
    JSONArray user = null;
    private static String url = null;

    // JSON Node names
    private static final String TAG_USER = "personaldetails";
    private static final String TAG_UID = "user_id";
    private static final String TAG_FNAME = "first_name";
    private static final String TAG_LNAME = "last_name";
    private static final String TAG_EMAIL = "email";
    private static final String TAG_PASS = "password";
    private static final String TAG_ADDRESS = "address";
    private static final String TAG_COUNTRY = "country";
    private static final String TAG_STATE = "state";
    private static final String TAG_CITY = "city";
    private static final String TAG_CONTACTNO = "contactno";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_HEIGHT = "height";
    private static final String TAG_WEIGHT = "weight";
    private static final String TAG_QUALIFICATN = "qualification";
    private static final String TAG_OCCUPATN = "occupation";
    private static final String TAG_PYE = "pye";
    private static final String TAG_DOPINION = "dopinion";
    private static final String TAG_YAC = "attendcourse";
    private static final String TAG_BDATE = "birth_date";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_personal_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Register");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The logged-in user's details, as MyPersonalDetailsActivity1 asks for them
        String use_id = getSharedPreferences("SPref", 0).getString("sessionid", "Not Available");
        url = "https://www.app.example/ypAndroid/api/getPersonalDetails?userID=" + use_id;
        jsonParse = new JSONParse();
        jsonParse.execute();
    }

    @Override
    protected void onDestroy() {
        // The download may outlive this window (a rotation): drop its result, close its dialog.
        jsonParse.cancel(true);
        jsonParse.pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent home = new Intent(this, MenuActivity.class);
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
            pDialog = new ProgressDialog(GetPersonalDetailsActivity.this);
            pDialog.setMessage("Getting Data ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            // getting JSON string from URL
            JSONObject json = jParser.getJSONFromUrl(url);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismiss the progress dialog after receiving data from API
            pDialog.dismiss();
            try {

                // Getting Array of users
                user = json.getJSONArray(TAG_USER);

                // Only the first entry is shown
                JSONObject c = user.getJSONObject(0);

                String id = c.getString(TAG_UID);
                String aname = c.getString(TAG_FNAME);
                String aawareness = c.getString(TAG_LNAME);
                String afocus = c.getString(TAG_EMAIL);
                String bwomen = c.getString(TAG_PASS);
                String donts = c.getString(TAG_ADDRESS);
                String dos = c.getString(TAG_COUNTRY);
                String ename = c.getString(TAG_STATE);
                String fposes = c.getString(TAG_CITY);
                String gbenefits = c.getString(TAG_CONTACTNO);
                String imgurl = c.getString(TAG_GENDER);
                String imgversion = c.getString(TAG_HEIGHT);
                String pc = c.getString(TAG_WEIGHT);
                String pposes = c.getString(TAG_QUALIFICATN);
                String rpositions = c.getString(TAG_OCCUPATN);
                String sname = c.getString(TAG_PYE);
                String tapplications = c.getString(TAG_DOPINION);
                String tpositions = c.getString(TAG_YAC);
                String variationstips = c.getString(TAG_BDATE);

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
                bwomen1.setTransformationMethod(PasswordTransformationMethod.getInstance());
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
                Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
            }

        }
    }
}
