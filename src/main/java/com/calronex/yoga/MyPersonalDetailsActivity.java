/*
 * Collects a user's personal details from a form, sends them to a web service and shows the
 * server's reply as a toast. onCreate binds the views and wires two things: a date picker that
 * fills the birth-date field, and a save button. The save handler runs checkValidation, then reads
 * every field and radio choice, URL-encodes each value and passes all eighteen to
 * connectWithHttpGet. That method starts an AsyncTask. Its doInBackground sends the values as a
 * GET query on a worker thread, and its onPostExecute parses the JSON reply on the UI thread.
 * myCalendar is used both to seed the picker and to receive its result, so reopening the picker
 * starts from the last chosen date.
 */
package com.calronex.yoga;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPersonalDetailsActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Filled in onCreate from the IsLoggedIn flag in the SPref preferences.
     */
    private boolean isLoggedIn = false;
    SessionManagement session;
    EditText edCity,edFname,edLname,edEmail,edPass,edAddress,
            edCountry,edState,edMob,edBdate,edHeight,edWeight,
            edQualification,edOccupation;
    TextView user_id,responsetypes;
    Button btnSave,btnBdate;
    RadioGroup rgGender, rgDopinion,rgYca, rgPye;
    RadioButton rbGender,rbDopinion,rbYca, rbPye, rbMale, rbFemale, rbFit, rbUnfit, rbYes,rbNo,rbYesa, rbNota;
    /**
     * Holds the chosen birth date; it starts at the current date and time.
     */
    Calendar myCalendar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personal_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The title is drawn by a TextView inside the toolbar layout, so the action bar's own
        // title is hidden to avoid showing it twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("My Personal Details");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        user_id = (TextView)findViewById(R.id.user_id);
        edFname = (EditText)findViewById(R.id.ed_fname);
        edLname = (EditText)findViewById(R.id.ed_lname);
        edEmail = (EditText)findViewById(R.id.ed_email);
        edPass = (EditText)findViewById(R.id.ed_passowrd);
        edMob = (EditText)findViewById(R.id.ed_mobile);
        edBdate = (EditText) findViewById(R.id.ed_dob);
        edAddress = (EditText)findViewById(R.id.ed_address);
        edCountry = (EditText)findViewById(R.id.ed_country);
        edState = (EditText)findViewById(R.id.ed_state);
        edCity = (EditText)findViewById(R.id.ed_city);
        edHeight = (EditText)findViewById(R.id.ed_height);
        edWeight = (EditText)findViewById(R.id.ed_weight);
        edQualification = (EditText)findViewById(R.id.ed_qaulification);
        edOccupation = (EditText)findViewById(R.id.ed_occupation);

        rgGender = (RadioGroup) findViewById(R.id.rg_gender);
        rgDopinion = (RadioGroup) findViewById(R.id.rg_drop);
        rgPye = (RadioGroup) findViewById(R.id.rg_pye);
        rgYca = (RadioGroup) findViewById(R.id.rg_yca);

        SharedPreferences preferences = getSharedPreferences(
                "SPref", Activity.MODE_PRIVATE);
        // getBoolean returns the false default when the key has never been stored, so a first
        // launch reads as not logged in.
        isLoggedIn = preferences.getBoolean("IsLoggedIn", false);

        myCalendar = Calendar.getInstance();

        // Copies the picked date into myCalendar and then rewrites the birth-date field.
        // monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // Opens the picker seeded from myCalendar: today's date the first time, the last picked
        // date afterwards.
        edBdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(MyPersonalDetailsActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnSave = (Button)findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String firstname1 ="";
                String lastname ="";
                String emailid ="";
                String password ="";
                String address1 ="";
                String country ="";
                String state ="";
                String city ="";
                String contactno ="";
                String birthdate ="";
                String gender ="";
                String height ="";
                String weight ="";
                String qualification1 ="";
                String occupation1 ="";
                String pye ="";
                String dopinion ="";
                String attendcourse ="";

                // The listener is set only on btnSave, so this is the case that runs.
                switch (v.getId()) {
                    case R.id.btn_save:
                        // Nothing is read or sent unless checkValidation passes; it looks only at
                        // the text fields, not at the radio groups.
                        if (checkValidation()) {
                            int selectedIdGender = rgGender.getCheckedRadioButtonId();

                            // find the radiobutton by returned id
                            rbGender = (RadioButton) findViewById(selectedIdGender);

                            int selectedIdYca = rgYca.getCheckedRadioButtonId();

                            // find the radiobutton by returned id
                            rbYca = (RadioButton) findViewById(selectedIdYca);

                            int selectedIdPye = rgPye.getCheckedRadioButtonId();

                            // find the radiobutton by returned id
                            rbPye = (RadioButton) findViewById(selectedIdPye);

                            int selectedIdDrop = rgDopinion.getCheckedRadioButtonId();

                            // find the radiobutton by returned id
                            rbDopinion = (RadioButton) findViewById(selectedIdDrop);

                            // Raw field text is read here; the values that go into the query are
                            // encoded in the try block below.
                            firstname1 = edFname.getText().toString();
                            lastname = edLname.getText().toString();
                            emailid = edEmail.getText().toString();
                            password = edPass.getText().toString();
                            address1 = edAddress.getText().toString();
                            country = edCountry.getText().toString();
                            state = edState.getText().toString();
                            city = edCity.getText().toString();
                            contactno = edMob.getText().toString();
                            gender = rbGender.getText().toString();
                            height = edHeight.getText().toString();
                            weight = edWeight.getText().toString();
                            qualification1 = edQualification.getText().toString();
                            occupation1 = edOccupation.getText().toString();
                            pye = rbPye.getText().toString();
                            dopinion = rbDopinion.getText().toString();
                            attendcourse = rbYca.getText().toString();
                            birthdate = edBdate.getText().toString();
                            // The encoded forms of these four values get new variables, while the
                            // others are overwritten in place; all eighteen reach
                            // connectWithHttpGet encoded.
                            String firstname = null;
                            String address = null;
                            String qualification = null;
                            String occupation = null;
                            try {
                                // URLEncoder with UTF-8 turns a space into + and reserved
                                // characters into percent escapes, so New York & Co becomes
                                // New+York+%26+Co and cannot split the query at the &.
                                firstname = URLEncoder.encode(firstname1, "utf-8");
                                address = URLEncoder.encode(address1, "utf-8");
                                qualification = URLEncoder.encode(qualification1, "utf-8");
                                occupation = URLEncoder.encode(occupation1, "utf-8");
                                // every value goes into the query string, so encode the rest too
                                lastname = URLEncoder.encode(lastname, "utf-8");
                                emailid = URLEncoder.encode(emailid, "utf-8");
                                password = URLEncoder.encode(password, "utf-8");
                                birthdate = URLEncoder.encode(birthdate, "utf-8");
                                country = URLEncoder.encode(country, "utf-8");
                                state = URLEncoder.encode(state, "utf-8");
                                city = URLEncoder.encode(city, "utf-8");
                                contactno = URLEncoder.encode(contactno, "utf-8");
                                gender = URLEncoder.encode(gender, "utf-8");
                                height = URLEncoder.encode(height, "utf-8");
                                weight = URLEncoder.encode(weight, "utf-8");
                                pye = URLEncoder.encode(pye, "utf-8");
                                dopinion = URLEncoder.encode(dopinion, "utf-8");
                                attendcourse = URLEncoder.encode(attendcourse, "utf-8");

                                System.out.println("Givennames is :" +firstname+ "Gender:"+gender);
                                // The argument order here must match connectWithHttpGet's
                                // parameters, which in turn fixes the index order that
                                // doInBackground reads.
                                connectWithHttpGet(firstname, lastname, emailid, password, birthdate, address, country, state, city, contactno, gender, height, weight, qualification, occupation, pye, dopinion, attendcourse);

                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java runtime must support, so this
                                // branch is not expected to run; if it did, nothing would be sent
                                // and no message shown.
                                e.printStackTrace();
                            }
                        }

                        break;
                }

            }
        });
    }

    /**
     * Starts a background upload of values that are already encoded and returns at once; the user
     * learns the outcome only through the toast in onPostExecute.
     */
    private void connectWithHttpGet(final String firstname,final String lastname,final String emailid,final String password,
                                    final String birthdate, final String address,final String country,final String state,
                                    final String city, final String contactno,final String gender,final String height,
                                    final String weight, final String qualification,final String occupation, final String pye,
                                    final String dopinion, final String attendcourse) {
        // Declared inside the method so it can call this activity's getApplicationContext; the
        // values travel through execute's varargs, not through the captured final parameters.
        class HttpGetAsyncTask extends AsyncTask<String, Void, String> {
            @Override
            protected String doInBackground(String... params) {
                // params holds exactly the eighteen values passed to execute, in that order: index
                // 0 is the first name and 17 is the yca choice.
                String paramFname = params[0];
                String paramLname = params[1];
                String paramEmail = params[2];
                String paramPassword = params[3];
                String paramBirthdate = params[4];
                String paramAddress = params[5];
                String paramCountry = params[6];
                String paramState = params[7];
                String paramCity = params[8];
                String paramContact = params[9];
                String paramGender = params[10];
                String paramheight = params[11];
                String paramWeight = params[12];
                String paramQualifn = params[13];
                String paramOccuptn = params[14];
                String paramPye = params[15];
                String paramDopinion = params[16];
                String paramYca = params[17];


                System.out.println("userID" +paramFname+ " email is :"+paramEmail+ " gender is :"+paramGender);

                HttpClient httpClient = new DefaultHttpClient();
                // The values are concatenated with no further encoding, so the caller must already
                // have URL-encoded them, as the save handler does.
                HttpGet httpGet = new HttpGet("https://www.backend.example/ypAndroid/api/SavePersonalDetails?firstname=" + paramFname + "&lastname=" + paramLname + "&emailid=" + paramEmail + "&password=" + paramPassword + "&birthdate=" + paramBirthdate + "&address=" + paramAddress + "&country=" + paramCountry + "&state=" + paramState + "&city=" + paramCity + "&contact=" + paramContact + "&gender=" + paramGender+"&height=" + paramheight + "&weight=" + paramWeight+ "&qualification=" + paramQualifn + "&occupation=" + paramOccuptn + "&pye=" + paramPye + "&dopinion=" + paramDopinion + "&yca=" + paramYca);

                try {
                    // execute blocks until a response arrives, which is why this runs in
                    // doInBackground rather than on the UI thread.
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    System.out.println("httpResponse// getEntity() ; obtains the message entity of this response");
                    InputStream inputStream = httpResponse.getEntity().getContent();

                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                    StringBuilder stringBuilder = new StringBuilder();

                    String bufferedStrChunk = null;
                    // readLine strips line breaks, so a multi-line body is joined into one string;
                    // JSON parsing tolerates that between tokens.
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        stringBuilder.append(bufferedStrChunk);
                    }
                    System.out.println("Returninge of doInBackground :" +stringBuilder.toString());
                    return stringBuilder.toString();

                } catch (ClientProtocolException cpe) {
                    System.out.println("Exceptionrates caz of httpResponse :"+cpe);
                    cpe.printStackTrace();
                } catch (IOException ioe) {
                    System.out.println("Secondption generates caz of httpResponse :"+ioe);
                    ioe.printStackTrace();
                } finally {
                    // Runs after the return above as well as after an exception, so the client's
                    // connections are released on every path.
                    httpClient.getConnectionManager().shutdown();
                }

                // Reached only after an exception; onPostExecute treats null as a failed request.
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                System.out.println("httpResponse :"+result);
                if (result == null) {
                    Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                        try {

                            // The reply must be an object whose savepersonaldetails array has at
                            // least one element holding responsetype and message; only element 0
                            // is read.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject jsonObject1= jsonObject.getJSONArray("savepersonaldetails").getJSONObject(0);
                            // optString gives an empty string when responsetype is absent, while a
                            // missing message makes getString throw into the catch below.
                            String responsetypes = jsonObject1.optString("responsetype");
                            String message = jsonObject1.getString("message");

                            // Success and failure both show the server's message; any other
                            // responsetype shows nothing at all.
                            if (TextUtils.equals(responsetypes,"success")) {

                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();


                            }else if (TextUtils.equals(responsetypes,"failure")) {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                            }


                        }  catch (JSONException e) {
                            // Malformed JSON, a missing array or an empty array all end here, and
                            // the user sees the generic request_failed toast.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                        }
            }
        }
        HttpGetAsyncTask httpGetAsyncTask = new HttpGetAsyncTask();
        httpGetAsyncTask.execute(       firstname,
                lastname,
                emailid,
                password,
                birthdate,
                address,
                country,
                state,
                city,
                contactno,
                gender,
                height,
                weight,
                qualification,
                occupation,
                pye,
                dopinion,  attendcourse);
    }

    /**
     * Only the Up button is handled, and every item returns true, so each menu event counts as
     * consumed.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                Intent homeIntent = new Intent(this, MenuActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack before MenuActivity starts, so
                // pressing Back there does not return to this form.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();
                break;
        }

        return true;
    }

    /**
     * Every check runs even after one fails, because ret is only ever lowered and the method never
     * returns early. It returns true only when all thirteen checks pass; the last name is not
     * among them.
     */
    private boolean checkValidation() {
        boolean ret = true;

        if (!Validation.hasText(edFname)) ret = false;
        if (!Validation.hasText(edPass)) ret = false;
        if (!Validation.isEmailAddress(edEmail, true)) ret = false;
        if (!Validation.isBirthDate(edBdate,true)) ret = false;
        if (!Validation.hasText(edAddress)) ret = false;
        if (!Validation.hasText(edCountry)) ret = false;
        if (!Validation.hasText(edState)) ret = false;
        if (!Validation.hasText(edCity)) ret = false;
        if (!Validation.isPhoneNumber(edMob, true)) ret = false;
        if (!Validation.hasText(edHeight)) ret = false;
        if (!Validation.hasText(edWeight)) ret = false;
        if (!Validation.hasText(edQualification)) ret = false;
        if (!Validation.hasText(edOccupation)) ret = false;

        return ret;
    }

    /**
     * Formats myCalendar as yyyy/MM/dd, so picking 5 March 1990 yields 1990/03/05. Locale.US keeps
     * the digits in ASCII form whatever the device locale.
     */
    private void updateLabel() {

        String myFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edBdate.setText(sdf.format(myCalendar.getTime()));
    }
}
