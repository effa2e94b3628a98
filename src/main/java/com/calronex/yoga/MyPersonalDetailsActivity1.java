/*
 * Loads the signed-in user's personal and health-questionnaire profile from a web API into a form,
 * lets the user edit it, and sends the edited values back. onCreate reads the login flag and
 * session id from the "SPref" preferences and builds the read address. When a network is present
 * and the user is logged in, it starts JSONParse, which fetches the JSON off the main thread and
 * fills the fields and radio buttons. Pressing save runs checkValidation, URL-encodes the
 * free-text fields and hands everything to connectWithHttpGet, whose task sends one GET request
 * and shows the server's message in a toast. The static url and the user_id TextView are the state
 * that the load and save paths share.
 */
package com.calronex.yoga;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate must run before either task starts, since both tasks read the views and the url that it
 * sets up.
 */
public class MyPersonalDetailsActivity1 extends AppCompatActivity {
    SessionManagement session;
    /**
     * Set once in onCreate from the stored "IsLoggedIn" flag; it gates both the initial download
     * and the jump to the menu after saving.
     */
    private boolean isLoggedIn = false;

    /**
     * rbGender, rbDopinion, rbPye and rbYca are looked up afresh on each save as the checked
     * button of their group; the others are fixed references that JSONParse checks when filling
     * the form.
     */
    RadioButton rbGender,rbDopinion,rbPye,rbYesa,rbNota,rbYca,rbYes,rbNo,rbFit,rbUnfit,rbFemale,rbMale;
    /**
     * Static, so it belongs to the class rather than to one screen: each onCreate overwrites it
     * with the read address for the current session id, and JSONParse reads it on its background
     * thread.
     */
    private static String url = null;
    /**
     * Keys of the object that JSONParse reads; a missing key makes getString throw, and the whole
     * fill stops with a failure toast.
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
    /**
     * Name of the array that holds the profile; only its first entry is read.
     */
    private static final String TAG_USER = "personaldetails";
    String sessionid;
    /**
     * Holds the id sent with every save; it first shows the stored session id and is replaced by
     * the user_id the server returns on load.
     */
    TextView user_id;
    TextView responsetypes;

    EditText edFname,edLname,edEmail,edPass,edAddress,edCountry,edState,
            edCity,edMob,edHeight,edWeight,edQualification,edOccupation,edBdate;
    RadioGroup rgGender,rgDopinion,rgPye,rgYca;
    Button btnSave,btnBdate;
    CheckBox viewPw;
    Toolbar toolbar;

    /**
     * Backs the birth date picker: it seeds the dialog's starting day and keeps the last picked
     * date for updateLabel.
     */
    Calendar myCalendar;
    JSONArray user = null;
    /**
     * Kept so that onDestroy can cancel the download and close its progress dialog; it stays null
     * when the download never started.
     */
    JSONParse jsonParse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personal_details1);

        // The plain title is hidden and the custom toolbar_title view shows the screen name; the
        // up arrow is handled in onOptionsItemSelected.
        toolbar=(Toolbar)findViewById( R.id.toolbar ) ;
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("My Personal Details");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        user_id = (TextView) findViewById(R.id.user_id);
        edFname = (EditText) findViewById(R.id.ed_fname);
        edLname = (EditText) findViewById(R.id.ed_lname);
        edEmail = (EditText) findViewById(R.id.ed_email);
        edPass = (EditText) findViewById(R.id.ed_passowrd);
        edMob = (EditText) findViewById(R.id.ed_mobile);
        edBdate = (EditText) findViewById(R.id.ed_dob);
        edAddress = (EditText) findViewById(R.id.ed_address);
        edCountry = (EditText) findViewById(R.id.ed_country);
        edState = (EditText) findViewById(R.id.ed_state);
        edCity = (EditText) findViewById(R.id.ed_city);
        edHeight = (EditText) findViewById(R.id.ed_height);
        edWeight = (EditText) findViewById(R.id.ed_weight);
        edQualification = (EditText) findViewById(R.id.ed_qaulification);
        edOccupation = (EditText) findViewById(R.id.ed_occupation);
        viewPw= (CheckBox) findViewById(R.id.checkBox_pw);

        rgGender = (RadioGroup) findViewById(R.id.rg_gender);
        rgDopinion= (RadioGroup) findViewById(R.id.rg_drop);
        rgPye= (RadioGroup) findViewById(R.id.rg_pye);
        rgYca= (RadioGroup) findViewById(R.id.rg_yca);

        rbMale = (RadioButton) findViewById(R.id.rb_male);
        rbFemale = (RadioButton) findViewById(R.id.rb_female);
        rbYesa = (RadioButton) findViewById(R.id.rb_yesa);
        rbNota = (RadioButton) findViewById(R.id.rb_nota);
        rbYes = (RadioButton) findViewById(R.id.rb_yes);
        rbNo = (RadioButton) findViewById(R.id.rb_no);
        rbFit = (RadioButton) findViewById(R.id.rb_fit);
        rbUnfit = (RadioButton) findViewById(R.id.rb_unfit);
         /*Retrieve the value*/
        SharedPreferences prefs = getSharedPreferences("SPref", MODE_PRIVATE);
        // A missing login flag counts as logged out; a missing session id becomes the text "Not
        // Available", which is still placed in user_id and in the read address.
        isLoggedIn = prefs.getBoolean("IsLoggedIn", false);
        String use_id= prefs.getString("sessionid", "Not Available");

        user_id.setText(use_id);
        // The session id is appended without encoding, so the read request carries it exactly as
        // stored.
        url = "https://www.app-backend.example/ypAndroid/api/getPersonalDetails?userID=" + use_id;


        myCalendar= Calendar.getInstance();
        // The picker passes monthOfYear zero-based (0 = January), and Calendar.MONTH uses the same
        // numbering, so it is stored unchanged: picking 5 March 2020 gives month 2, and
        // updateLabel prints 2020-03-05.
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

        // Opens the picker at the date held in myCalendar, which is today until the user picks
        // one; text typed or loaded into the field is not read back into the picker.
        edBdate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(MyPersonalDetailsActivity1.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        // Checked shows the password as plain text; unchecked masks it again.
        viewPw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    edPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
      /*connection manager for check the internet connection*/
        ConnectivityManager conMgr = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is connected; only that case blocks
        // the download, so a connected but unreachable network still goes on to JSONParse.
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(MyPersonalDetailsActivity1.this);
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.no_internet));
            /*OK goes back to the submenu*/
            alert.setPositiveButton("OK", null);
            // The later call replaces the listener set on the line above, so pressing the button
            // opens the yoga poses submenu; this screen itself is not finished.
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent i = new Intent(MyPersonalDetailsActivity1.this, MyYogaPosesSubMenuActivity.class);
                    startActivity(i);
                }
            });
            alert.show();



        } else {
            // Without a login the form stays empty and only a toast appears; the save button below
            // is wired either way.
            if(isLoggedIn){
                jsonParse = new JSONParse();
                jsonParse.execute();
            }else{
                Toast.makeText(MyPersonalDetailsActivity1.this, "Please LogIn !!!", Toast.LENGTH_LONG).show();

            }

        }
        btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_save) {
                    // Nothing is read or sent unless every field check passes.
                    if( checkValidation() ){
                        // getCheckedRadioButtonId gives the id of the checked button in each
                        // group, which is then resolved to its view so that its label text can be
                        // sent.
                        int selectedIdGender = rgGender.getCheckedRadioButtonId();
                        rbGender = (RadioButton) findViewById(selectedIdGender);

                        int selectedIdYca = rgYca.getCheckedRadioButtonId();
                        rbYca = (RadioButton) findViewById(selectedIdYca);

                        int selectedIdPye = rgPye.getCheckedRadioButtonId();
                        rbPye = (RadioButton) findViewById(selectedIdPye);

                        int selectedIdDrop = rgDopinion.getCheckedRadioButtonId();
                        rbDopinion = (RadioButton) findViewById(selectedIdDrop);


                        String firstname1 = edFname.getText().toString().trim();
                        String lastname1 = edLname.getText().toString().trim();
                        String emailid = edEmail.getText().toString();

                        String password1 = edPass.getText().toString();
                        String address1 = edAddress.getText().toString().trim();
                        String country1 = edCountry.getText().toString().trim();
                        String state1 = edState.getText().toString().trim();
                        String city1 = edCity.getText().toString().trim();
                        String contactno1 = edMob.getText().toString().trim();
                        String sex = rbGender.getText().toString();
                        String height1 = edHeight.getText().toString().trim();
                        String weight1 = edWeight.getText().toString().trim();
                        String qualification1 = edQualification.getText().toString().trim();
                        String occupation1 = edOccupation.getText().toString().trim();
                        String pye = rbPye.getText().toString();
                        String dopinion = rbDopinion.getText().toString();
                        String yac = rbYca.getText().toString();
                        String attendcourse = null;
                        // Course attendance is sent as a code: label "Yes" becomes "0" and "No"
                        // becomes "1", the same mapping JSONParse reverses when it checks rbYesa
                        // for a "0". Any other label leaves attendcourse null, and string
                        // concatenation then writes the word null into the request.
                        if (yac.equals("Yes")) {
                            attendcourse = String.valueOf(0);
                        } else if (yac.equals("No")) {
                            attendcourse = String.valueOf(1);
                        }
                        // The birth date is sent as the field shows it, which is yyyy-MM-dd when
                        // it came from updateLabel or formatDate.
                        String birthdate = edBdate.getText().toString();
                        // The id comes from the TextView rather than from the preferences, so
                        // after a load it is the server's user_id.
                        String userID = user_id.getText().toString();
                        String business = null;
                        String firstname = null, lastname = null, address = null, country = null, contactno = null, password = null, state = null, city = null, height = null, weight = null, qualification = null, occupation = null;
                        // URLEncoder uses form encoding, so "New York" goes out as "New+York" and
                        // "&" as "%26", which keeps a value from breaking the query string. The
                        // radio labels, the birth date, business and the user id are passed
                        // unencoded.
                        try {
                            firstname = URLEncoder.encode(firstname1, "utf-8");
                            lastname = URLEncoder.encode(lastname1, "utf-8");
                            emailid = URLEncoder.encode(emailid, "utf-8");
                            password = URLEncoder.encode(password1, "utf-8");
                            country = URLEncoder.encode(country1, "utf-8");
                            address = URLEncoder.encode(address1, "utf-8");
                            state = URLEncoder.encode(state1, "utf-8");
                            city = URLEncoder.encode(city1, "utf-8");
                            contactno = URLEncoder.encode(contactno1, "utf-8");
                            height = URLEncoder.encode(height1, "utf-8");
                            weight = URLEncoder.encode(weight1, "utf-8");
                            qualification = URLEncoder.encode(qualification1, "utf-8");
                            occupation = URLEncoder.encode(occupation1, "utf-8");
                            System.out.println("Givennames is :" + firstname + "Gender:"+sex);
                            // The save runs in the background, and the menu is opened straight
                            // away without waiting for the reply, so the reply's toast can appear
                            // over the next screen.
                            connectWithHttpGet(firstname, lastname, emailid, password, address, country, birthdate, state, city, contactno, sex, height, weight, qualification, occupation, dopinion, pye, business, attendcourse, userID);
                            if (isLoggedIn) {
                                Intent i = new Intent(MyPersonalDetailsActivity1.this, MenuActivity.class);
                                startActivity(i);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The download may outlive this window (a rotation): drop its result, close its dialog.
        if (jsonParse != null) {
            // cancel(true) makes AsyncTask skip onPostExecute, so the fill code never touches this
            // screen's views after it is gone. pDialog is not null here, because onPreExecute runs
            // inside execute() on the main thread before onDestroy can see jsonParse.
            jsonParse.cancel(true);
            jsonParse.pDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Argument order matters: execute passes the values as a varargs array and doInBackground
     * reads them by position, so params[0] is the first name and params[19] is the user id. Adding
     * a field means changing both lists in step.
     */
    private void connectWithHttpGet(String firstname, String lastname, String emailid, String password, String address, String country, String birthdate, String state, String city, String contactno, String sex, String height, String weight, String qualification, String occupation, String dopinion, String pye, String business, String attendcourse, String userID) {
        class HttpGetAsyncTask extends AsyncTask<String, Void, String> {
            @Override
            protected String doInBackground(String... params) {
                String paramFname = params[0];
                String paramLname = params[1];
                String paramEmail = params[2];
                String paramPassword = params[3];
                String paramAddress = params[4];
                String paramCountry=params[5];
                String paramBirthdate=params[6];
                String paramState=params[7];
                String paramCity=params[8];
                String paramPhone=params[9];
                String paramSex=params[10];
                String paramHeight=params[11];
                String paramWeight=params[12];
                String paramQualifn=params[13];
                String paramOccupatn=params[14];
                String paramDopenion=params[15];
                String paramPye=params[16];
                String paramBusiness=params[17];
                String paramYca=params[18];
                String paramUserid=params[19];

                System.out.println("userID"+paramFname+" email is :"+paramEmail+" gender is :"+paramSex+"city: "+paramCity);

                // A new client is made for each request, and its connection manager is shut down
                // in finally whatever the outcome.
                HttpClient httpClient = new DefaultHttpClient();
                // Values are concatenated straight into the query, so they must already be encoded
                // by the caller.
                HttpGet httpGet = new HttpGet("https://www.app-backend.example/ypAndroid/api/SavePersonalDetails?firstname="+paramFname+"&lastname="+paramLname+"&emailid="+paramEmail+"&password="+paramPassword+"&address="+paramAddress+"&country="+paramCountry+"&birthdate="+paramBirthdate+"&state="+paramState+"&city="+paramCity+"&contactno="+paramPhone+"&sex="+paramSex+"&height="+paramHeight+"&weight="+paramWeight+"&qualification="+paramQualifn+"&occupation="+paramOccupatn+"&dopinion="+paramDopenion+"&pye="+paramPye+"&business="+null+"&attendcourse="+paramYca+"&userid="+paramUserid);


                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    System.out.println("httpResponse// getEntity() ; obtains the message entity of this response");
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder stringBuilder = new StringBuilder();
                    String bufferedStrChunk = null;
                    // readLine drops line breaks, so a multi-line body is joined into one line;
                    // JSON parsing is unaffected, because newlines between tokens are only
                    // whitespace.
                    while((bufferedStrChunk = bufferedReader.readLine()) != null){
                        stringBuilder.append(bufferedStrChunk);
                    }
                    System.out.println("Returninge of doInBackground :" + stringBuilder.toString());
                    // The returned string is built before the finally block shuts the connection
                    // down, so the body has been fully read by then.
                    return stringBuilder.toString();

                } catch (ClientProtocolException cpe) {
                    System.out.println("Exceptionrates caz of httpResponse :" + cpe);
                    cpe.printStackTrace();
                } catch (IOException ioe) {
                    System.out.println("Secondption generates caz of httpResponse :" + ioe);
                    ioe.printStackTrace();
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }

                // Reached only after a protocol or I/O error; the null tells onPostExecute to show
                // the failure toast.
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                System.out.println("httpResponse :" + result);
                // request failed, nothing to parse
                if (result == null) {
                    Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                    return;
                }


                try {
                    // Expects an object with a "savepersonaldetails" array whose first entry holds
                    // responsetype and message. A body that is not such JSON, an empty array or a
                    // missing message throws JSONException and ends in the failure toast.
                    JSONObject jsonObject1 = (new JSONObject(result)).getJSONArray("savepersonaldetails").getJSONObject(0);
                    // optString gives "" for a missing responsetype, which counts as not success;
                    // both branches show the server's message the same way.
                    String responsetypes = jsonObject1.optString("responsetype");
                    String message = jsonObject1.getString("message");


                    if (TextUtils.equals(responsetypes, "success")) {
                        Toast.makeText(MyPersonalDetailsActivity1.this, message, Toast.LENGTH_LONG).show();

                    } else{
                        Toast.makeText(MyPersonalDetailsActivity1.this, message, Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                }
            }
        }
        HttpGetAsyncTask httpGetAsyncTask = new HttpGetAsyncTask();
        httpGetAsyncTask.execute(firstname, lastname,emailid, password,address, country,birthdate ,state, city, contactno, sex, height, weight, qualification,occupation, dopinion, pye, business, attendcourse, userID);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())

        {
            // Starts the submenu with NEW_TASK and CLEAR_TASK so that the back stack is emptied,
            // then finishes this screen; every item returns true, marking it as handled even when
            // nothing is done.
            case android.R.id.home:

                Intent i= new Intent(this, MyYogaPosesSubMenuActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
            default:
                break;
        }

        return true;
    }



    /**
     * Runs every check with no early return, so each field is tested even after one fails; the
     * result is true only if all of them pass.
     */
    private boolean checkValidation() {
        boolean ret = true;

        // Check for a valid first name.
        if (!Validation.hasText(edFname)) ret = false;
        if (!Validation.hasText(edPass)) ret = false;
        // Check for a valid email address.
        if (!Validation.isEmailAddress(edEmail, true)) ret = false;

        // Check for a valid DOB.
        if (!Validation.isBirthDate(edBdate,true)) ret=false;

        if (!Validation.hasText(edAddress)) ret = false;

        if (!Validation.hasText(edCountry)) ret = false;

        if (!Validation.hasText(edState)) ret = false;

        if (!Validation.hasText(edCity)) ret = false;


        // Check for a valid phone number.
        if (!Validation.isPhoneNumber(edMob, true)) ret = false;

        if (!Validation.hasText(edHeight)) ret = false;

        if (!Validation.hasText(edWeight)) ret = false;


        if (!Validation.hasText(edQualification)) ret = false;

        if (!Validation.hasText(edOccupation)) ret = false;



        return ret;
    }
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits Western whatever the device locale, so the field always reads
        // like 2020-03-05.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edBdate.setText(sdf.format(myCalendar.getTime()));
    }
    /**
     * Converts the server's slash form to the dash form used by the form and the save request, so
     * "2020/03/05" becomes "2020-03-05". The parser uses the device's default locale and is
     * lenient, so "2020/13/01" rolls over to "2021-01-01", while text without slashes, such as
     * "2020-03-05", fails to parse and leaves the field blank.
     */
    private String formatDate(String dateString){

        String formatted = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date = inputFormat.parse(dateString);

            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            formatted = outputFormat.format(date);
        } catch (ParseException e) {
            // unparseable dates yield an empty string
        }
        return formatted;
    }
    /**
     * Downloads the saved profile once and fills the form; onPreExecute and onPostExecute run on
     * the main thread, and doInBackground runs on a worker.
     */
    private class JSONParse extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MyPersonalDetailsActivity1.this);
            pDialog.setMessage("Getting Data ...");
            pDialog.setIndeterminate(false);
            // Being cancelable lets back close the dialog, but that does not cancel the task,
            // which still fills the form when it finishes.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            // Reads the static url at run time, so it uses the address set by the latest onCreate.
            return jParser.getJSONFromUrl(url);
        }
        @Override
        protected void onPostExecute(JSONObject json) {
            // The dialog is dismissed first, so it closes even when parsing then fails.
            pDialog.dismiss();
            try {
                user = json.getJSONArray(TAG_USER);
                JSONObject c = user.getJSONObject(0);


                // Storing each json item in variable
                String userId = c.getString(TAG_UID);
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
                user_id.setText(userId);
                edFname.setText(firstName);
                edLname.setText(lastName);
                edEmail.setText(email);
                edPass.setText(password);
                edAddress.setText(address);
                edCountry.setText(country);
                edState.setText(state);
                edCity.setText(city);
                edMob.setText(contactNo);

                // The match is case-sensitive, so "Female" does not contain "Male" and checks
                // rbFemale; any other value, including an empty string, also checks rbFemale.
                if (gender.contains("Male")) {
                    rbMale.setChecked(true);
                    rbFemale.setChecked(false);
                } else {
                    rbMale.setChecked(false);
                    rbFemale.setChecked(true);
                }

                edHeight.setText(height);
                edWeight.setText(weight);
                edQualification.setText(qualification);
                edOccupation.setText(occupation);

                // Only substrings are inspected: any pye value containing "Yes" checks rbYes, and
                // everything else checks rbNo.
                if (pye.contains("Yes")) {
                    rbYes.setChecked(true);
                    rbNo.setChecked(false);
                } else {
                    rbYes.setChecked(false);
                    rbNo.setChecked(true);
                }

                // "Unfit" does not contain "Fit" because the match is case-sensitive, so it checks
                // rbUnfit, as does any value without "Fit".
                if (dopinion.contains("Fit")) {
                    rbFit.setChecked(true);
                    rbUnfit.setChecked(false);
                } else {
                    rbFit.setChecked(false);
                    rbUnfit.setChecked(true);
                }
                // "0" is the code the save path sends for "Yes"; any value containing that digit,
                // such as "10", also matches.
                if (attendCourse.contains("0")) {
                    rbYesa.setChecked(true);
                    rbNota.setChecked(false);
                } else {
                    rbYesa.setChecked(false);
                    rbNota.setChecked(true);
                }
                // The birth date arrives as yyyy/MM/dd and is shown as yyyy-MM-dd; formatDate
                // leaves the field empty when it cannot parse the value.
                edBdate.setText(formatDate(birthDate));
            } catch (JSONException e) {
                e.printStackTrace();
                // Also reached when a key is missing, since getString throws for absent keys;
                // fields set before the missing key keep their new values.
                Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
            }

        }
    }
}
