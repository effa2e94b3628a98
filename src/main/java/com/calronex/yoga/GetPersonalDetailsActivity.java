/*
 * Shows the signed-in user's stored profile. onCreate reads the session id saved in the SPref
 * preferences, builds the request address from it and starts JSONParse. The task fetches the JSON
 * off the main thread via JSONParser. On the main thread it takes the first element of the
 * personaldetails array and writes its nineteen fields into TextViews, masking the password. The
 * static url field is the only link between onCreate and the worker thread, and onDestroy cancels
 * the task and closes its progress dialog.
 */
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
    /**
     * Kept so that onDestroy can cancel the task started in onCreate and dismiss the dialog it
     * opened.
     */
    JSONParse jsonParse;
    /**
     * Null until onPostExecute parses a response.
     */
    JSONArray user = null;
    /**
     * Static, so it is shared by every instance of this activity and overwritten by each onCreate
     * before its task starts. doInBackground reads whatever value it holds at that moment.
     */
    private static String url = null;

    // JSON Node names
    private static final String TAG_USER = "personaldetails";
    /**
     * The keys must match the server's field names exactly. A missing one makes getString throw,
     * and the screen shows the failure toast instead.
     */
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
        // The custom toolbar_title view carries the title, so the built-in one is hidden. The up
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Register");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The logged-in user's details, as MyPersonalDetailsActivity1 asks for them
        String use_id = getSharedPreferences("SPref", MODE_PRIVATE).getString("sessionid", "Not Available");
        url = "https://www.app.example/ypAndroid/api/getPersonalDetails?userID=" + use_id;
        // A new task is built on every onCreate because an AsyncTask instance runs only once.
        // pDialog is set inside execute, before onDestroy can reach it.
        jsonParse = new JSONParse();
        jsonParse.execute();
    }

    @Override
    protected void onDestroy() {
        // The download may outlive this window (a rotation): drop its result, close its dialog.
        jsonParse.cancel(true);
        // A cancelled task never reaches onPostExecute, so this call is what closes the dialog in
        // that case.
        jsonParse.pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent home = new Intent(this, MenuActivity.class);
                // CLEAR_TASK with NEW_TASK leaves MenuActivity as the only screen in the task.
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
            // Back closes the dialog only; the request continues and its result is still shown.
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
            // All nineteen reads happen before any view is touched. A missing array, an empty
            // array or one absent key therefore leaves the screen blank and shows the toast, never
            // half-filled.
            try {

                // Getting Array of users
                user = json.getJSONArray(TAG_USER);

                // Only the first entry is shown
                JSONObject c = user.getJSONObject(0);

                String id = c.getString(TAG_UID);
                String firstName = c.getString(TAG_FNAME);
                String lastName = c.getString(TAG_LNAME);
                String email = c.getString(TAG_EMAIL);
                String password = c.getString(TAG_PASS);
                String address = c.getString(TAG_ADDRESS);
                String country = c.getString(TAG_COUNTRY);
                String state = c.getString(TAG_STATE);
                String city = c.getString(TAG_CITY);
                String contactNo = c.getString(TAG_CONTACTNO);
                String gender = c.getString(TAG_GENDER);
                String height = c.getString(TAG_HEIGHT);
                String weight = c.getString(TAG_WEIGHT);
                String qualification = c.getString(TAG_QUALIFICATN);
                String occupation = c.getString(TAG_OCCUPATN);
                String pye = c.getString(TAG_PYE);
                String dopinion = c.getString(TAG_DOPINION);
                String attendCourse = c.getString(TAG_YAC);
                String birthDate = c.getString(TAG_BDATE);

                // Setting the strings to the text views
                TextView id1 = (TextView) findViewById(R.id.id);
                // The view ids carry asana-style names but here hold the profile fields in order.
                // aname gets the first name, aawareness the last name and afocus the e-mail, down
                // to variationstips for the birth date. activity_get_personal_details must declare
                // every one of these ids.
                TextView firstName1 = (TextView) findViewById(R.id.aname);
                TextView lastName1 = (TextView) findViewById(R.id.aawareness);
                TextView email1 = (TextView) findViewById(R.id.afocus);
                TextView password1 = (TextView) findViewById(R.id.bwomen);
                TextView address1 = (TextView) findViewById(R.id.donts);
                TextView country1 = (TextView) findViewById(R.id.dos);
                TextView state1 = (TextView) findViewById(R.id.ename);
                TextView city1 = (TextView) findViewById(R.id.fposes);
                TextView contactNo1 = (TextView) findViewById(R.id.gbenefits);
                TextView gender1 = (TextView) findViewById(R.id.imgurl);
                TextView height1 = (TextView) findViewById(R.id.imgversion);
                TextView weight1 = (TextView) findViewById(R.id.pc);
                TextView qualification1 = (TextView) findViewById(R.id.pposes);
                TextView occupation1 = (TextView) findViewById(R.id.rpositions);
                TextView pye1 = (TextView) findViewById(R.id.sname);
                TextView dopinion1 = (TextView) findViewById(R.id.tapplications);
                TextView attendCourse1 = (TextView) findViewById(R.id.tpositions);
                TextView birthDate1 = (TextView) findViewById(R.id.variationstips);

                id1.setText(id);
                firstName1.setText(firstName);
                lastName1.setText(lastName);
                email1.setText(email);
                password1.setText(password);
                // The transformation draws each character as a dot. The real text stays in the
                // view; only its display changes.
                password1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                address1.setText(address);
                country1.setText(country);
                state1.setText(state);
                city1.setText(city);
                contactNo1.setText(contactNo);
                gender1.setText(gender);
                height1.setText(height);
                weight1.setText(weight);
                qualification1.setText(qualification);
                occupation1.setText(occupation);
                pye1.setText(pye);
                dopinion1.setText(dopinion);
                attendCourse1.setText(attendCourse);
                birthDate1.setText(birthDate);
            }
            catch (JSONException e) {
                e.printStackTrace();
                // Shown for any unreadable reply; the views keep whatever they held before.
                Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
            }

        }
    }
}
