/*
 * Presents a 28-question medical history form, scores each selected radio answer from 1 to 4, and
 * sends all question texts and scores to a web service in one GET request. onCreate binds the
 * toolbar, the 28 radio groups and their labels, snapshots the label texts into que, and shows the
 * stored session id in user_id. On save, the click handler builds ans in question order and joins
 * both arrays with convertArrayToString. With a network and a logged-in user, it passes them to
 * connectWithHttpGet and opens the asanas screen. A background task sends the request and toasts
 * the reply.
 */
package com.calronex.yoga;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every question-related field comes in 28 numbered copies; the Nth radio group, label, text and
 * score always belong to the same question, and que and ans keep that order at index N-1.
 */
public class MyMedicalHistoryActivity1 extends AppCompatActivity
{

   /**
    * Its listener does the whole save: scoring, joining, the network and login checks, and
    * starting the request.
    */
   Button btnSave;
   /**
    * Scores "1" to "4" as strings, rebuilt on each save click; index i holds the score for the
    * question at que[i].
    */
   String ans[];
    Toolbar toolbar;
    private static String url = null;

    /**
     * Texts of the 28 question labels, read once in onCreate; que holds them in order and is the
     * list sent as the problem ids.
     */
    String que1 , que2 , que3 , que4 , que5 , que6 , que7 , que8 , que9 , que10,
            que11 , que12 , que13 , que14 , que15 , que16 , que17 , que18 , que19 , que20,
            que21 , que22 , que23 , que24 , que25 , que26 , que27 , que28 ,
    que[];
    /**
     * One group per question; the visible text of the checked button is the answer that the click
     * handler scores.
     */
    RadioGroup rg1 , rg2 , rg3 , rg4 , rg5 , rg6 , rg7 , rg8 , rg9 , rg10,
            rg11 , rg12 , rg13 , rg14 , rg15 , rg16 , rg17 , rg18 , rg19 , rg20,
            rg21 , rg22 , rg23 , rg24 , rg25 , rg26 , rg27 , rg28;

    /**
     * Question labels; only their text at creation time is used, through the que snapshot.
     */
    TextView tv1 , tv2 , tv3 , tv4 , tv5 , tv6 , tv7 , tv8 , tv9 , tv10,
            tv11 , tv12 , tv13 , tv14 , tv15 , tv16 , tv17 , tv18 , tv19 , tv20,
            tv21 , tv22 , tv23 , tv24 , tv25 , tv26 , tv27 , tv28;

    /**
     * Read from the "IsLoggedIn" preference in onCreate; the save path sends data only when it is
     * true.
     */
    private boolean isLoggedIn = false;

    /**
     * Shows the "sessionid" preference; the click handler parses its text back into the integer
     * user id, so this view carries that value from onCreate to the request.
     */
    TextView user_id;

    /**
     * Placed by convertArrayToString between neighbouring elements; being public, static and
     * non-final, a change to it affects every later join in the process.
     */
    public static String strSeparator = ",";

    String email;

    String userID;
    String sessionid;
    SessionManagement session;
    JSONArray user = null;
    /**
     * setContentView must run before any findViewById, or the lookups find no views; all bindings
     * also come before the click listener is set, because the listener reads these fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_my_medical_history1);

        toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The visible title is a TextView inside the toolbar, so the action bar's own title is
        // hidden below to keep a single title on screen.
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // Hides the built-in title so only toolbarTitle shows the screen name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("My Medical History");
        toolbar.setTitleMarginBottom(50);
        // Shows the up arrow; its clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The save listener is attached at the end of onCreate, after the groups and que exist,
        // since it reads them on every click.
        btnSave = (Button) findViewById(R.id.btn_save);

        user_id = (TextView) findViewById(R.id.user_id);

        // "IsLoggedIn" and "sessionid" must be written under these exact
        // keys in the "SPref" file.
        SharedPreferences pref = getSharedPreferences("SPref", MODE_PRIVATE);
        // A missing key yields false, which blocks sending at save time.
        isLoggedIn=pref.getBoolean("IsLoggedIn",false);
        // When the key is absent the label shows "Not Available"; this local is distinct from the
        // userID field, and only the label receives the value.
        String userID = pref.getString("sessionid", "Not Available");
        user_id.setText(userID);
        // Group ids radioGroup1 to radioGroup28 must exist in the layout; a missing id leaves its
        // field null and the click handler then throws on it.
        rg1 =(RadioGroup) findViewById(R.id.radioGroup1);
        rg2 =(RadioGroup) findViewById(R.id.radioGroup2);
        rg3 =(RadioGroup) findViewById(R.id.radioGroup3);
        rg4 =(RadioGroup) findViewById(R.id.radioGroup4);
        rg5 =(RadioGroup) findViewById(R.id.radioGroup5);
        rg6 =(RadioGroup) findViewById(R.id.radioGroup6);
        rg7 =(RadioGroup) findViewById(R.id.radioGroup7);
        rg8 =(RadioGroup) findViewById(R.id.radioGroup8);
        rg9 =(RadioGroup) findViewById(R.id.radioGroup9);
        rg10 =(RadioGroup) findViewById(R.id.radioGroup10);
        rg11 =(RadioGroup) findViewById(R.id.radioGroup11);
        rg12 =(RadioGroup) findViewById(R.id.radioGroup12);
        rg13 =(RadioGroup) findViewById(R.id.radioGroup13);
        rg14 =(RadioGroup) findViewById(R.id.radioGroup14);
        rg15 =(RadioGroup) findViewById(R.id.radioGroup15);
        rg16 =(RadioGroup) findViewById(R.id.radioGroup16);
        rg17 =(RadioGroup) findViewById(R.id.radioGroup17);
        rg18 =(RadioGroup) findViewById(R.id.radioGroup18);
        rg19 =(RadioGroup) findViewById(R.id.radioGroup19);
        rg20 =(RadioGroup) findViewById(R.id.radioGroup20);
        rg21 =(RadioGroup) findViewById(R.id.radioGroup21);
        rg22 =(RadioGroup) findViewById(R.id.radioGroup22);
        rg23 =(RadioGroup) findViewById(R.id.radioGroup23);
        rg24 =(RadioGroup) findViewById(R.id.radioGroup24);
        rg25 =(RadioGroup) findViewById(R.id.radioGroup25);
        rg26 =(RadioGroup) findViewById(R.id.radioGroup26);
        rg27 =(RadioGroup) findViewById(R.id.radioGroup27);
        rg28 =(RadioGroup) findViewById(R.id.radioGroup28);
        // Label ids id1 to id28 pair with radioGroup1 to radioGroup28 by number.
        tv1 = (TextView) findViewById(R.id.id1);
        tv2 = (TextView) findViewById(R.id.id2);
        tv3 = (TextView) findViewById(R.id.id3);
        tv4 = (TextView) findViewById(R.id.id4);
        tv5 = (TextView) findViewById(R.id.id5);
        tv6 = (TextView) findViewById(R.id.id6);
        tv7 = (TextView) findViewById(R.id.id7);
        tv8 = (TextView) findViewById(R.id.id8);
        tv9 = (TextView) findViewById(R.id.id9);
        tv10 = (TextView) findViewById(R.id.id10);
        tv11 = (TextView) findViewById(R.id.id11);
        tv12 = (TextView) findViewById(R.id.id12);
        tv13 = (TextView) findViewById(R.id.id13);
        tv14 = (TextView) findViewById(R.id.id14);
        tv15 = (TextView) findViewById(R.id.id15);
        tv16 = (TextView) findViewById(R.id.id16);
        tv17 = (TextView) findViewById(R.id.id17);
        tv18 = (TextView) findViewById(R.id.id18);
        tv19 = (TextView) findViewById(R.id.id19);
        tv20 = (TextView) findViewById(R.id.id20);
        tv21= (TextView) findViewById(R.id.id21);
        tv22= (TextView) findViewById(R.id.id22);
        tv23= (TextView) findViewById(R.id.id23);
        tv24= (TextView) findViewById(R.id.id24);
        tv25= (TextView) findViewById(R.id.id25);
        tv26= (TextView) findViewById(R.id.id26);
        tv27= (TextView) findViewById(R.id.id27);
        tv28= (TextView) findViewById(R.id.id28);


        // The texts are copied now, so que reflects the labels as inflated from the layout; later
        // changes to a label's text are not sent.
        que1 = tv1.getText().toString();
        que2 = tv2.getText().toString();
        que3 = tv3.getText().toString();
        que4 = tv4.getText().toString();
        que5 = tv5.getText().toString();
        que6 = tv6.getText().toString();
        que7 = tv7.getText().toString();
        que8 = tv8.getText().toString();
        que9 = tv9.getText().toString();
        que10 = tv10.getText().toString();
        que11 = tv11.getText().toString();
        que12 = tv12.getText().toString();
        que13 = tv13.getText().toString();
        que14 = tv14.getText().toString();
        que15 = tv15.getText().toString();
        que16 = tv16.getText().toString();
        que17 = tv17.getText().toString();
        que18 = tv18.getText().toString();
        que19 = tv19.getText().toString();
        que20 = tv20.getText().toString();
        que21 = tv21.getText().toString();
        que22 = tv22.getText().toString();
        que23 = tv23.getText().toString();
        que24 = tv24.getText().toString();
        que25 = tv25.getText().toString();
        que26 = tv26.getText().toString();
        que27 = tv27.getText().toString();
        que28 = tv28.getText().toString();

        // Position N-1 holds question N, the same order ans uses, so the two joined strings line
        // up value by value.
        que = new String[]{que1, que2, que3, que4, que5, que6, que7, que8, que9, que10,
                que11, que12, que13, que14, que15, que16, que17, que18, que19, que20,que21,
                que22, que23, que24, que25, que26, que27, que28};




        // Runs entirely on the UI thread except for the request itself, which connectWithHttpGet
        // moves to a background task.
        btnSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // msrbN holds the text of the checked button for question N, and srbN holds its
                // score.
                String msrb1, msrb2, msrb3, msrb4, msrb5, msrb6, msrb7, msrb8, msrb9, msrb10,
                        msrb11, msrb12, msrb13, msrb14, msrb15, msrb16, msrb17, msrb18, msrb19, msrb20
                        , msrb21, msrb22, msrb23, msrb24, msrb25, msrb26, msrb27, msrb28;
                String srb1, srb2, srb3, srb4, srb5, srb6, srb7, srb8, srb9, srb10,
                        srb11, srb12, srb13, srb14, srb15, srb16, srb17, srb18, srb19, srb20,
                        srb21, srb22, srb23, srb24, srb25, srb26, srb27, srb28;
                // ans is assigned only inside this branch; the listener is attached to btnSave
                // alone, so clicks that arrive here carry that id.
                if (v.getId() == R.id.btn_save) {

                    // getCheckedRadioButtonId returns -1 when nothing in the group is checked, and
                    // the lookup below then finds no view, so every group needs a checked button
                    // before save; ids are resolved across the whole layout, so button ids must be
                    // unique between groups.
                    int selectedId1 = rg1.getCheckedRadioButtonId();

                    RadioButton rb1 =(RadioButton) findViewById(selectedId1);
                    // The answer is the button's visible text, so scoring depends on the layout's
                    // label strings matching the literals below exactly.
                    msrb1 = rb1.getText().toString();
                    // Default score; a label that matches none of the four options keeps it, so an
                    // unrecognised label scores the same as "No".
                    srb1 = String.valueOf(1);

                    // String.matches tests the whole text as a case-sensitive regular expression,
                    // so "No" matches only exactly "No"; for example, a checked "Often" button
                    // sets srb1 to "3".
                    if (msrb1.matches("No"))
                    {
                        srb1 = String.valueOf(1);
                    }
                    else if(msrb1.matches("Sometimes"))
                    {
                        srb1 = String.valueOf(2);
                    }
                    else if (msrb1.matches("Often"))
                    {
                        srb1= String.valueOf(3);
                    }
                    else if (msrb1.matches("Always"))
                    {
                        srb1= String.valueOf(4);
                    }


                    // Question 2 follows the same steps as question 1: checked id, button lookup,
                    // label, default "1", then the mapping.
                    int selectedId2 = rg2.getCheckedRadioButtonId();
                    RadioButton rb2 = (RadioButton) findViewById(selectedId2);
                    msrb2 = rb2.getText().toString();
                    srb2 = String.valueOf(1);
                    // Question 2 accepts "No", "Within 1 Years", "Often" and "Always", scored 1 to
                    // 4 in that order.
                    if (msrb2.matches("No"))
                    {
                        srb2 = String.valueOf(1);
                    }
                    else if(msrb2.matches("Within 1 Years"))
                    {
                        srb2 = String.valueOf(2);
                    }
                    else if (msrb2.matches("Often"))
                    {
                        srb2= String.valueOf(3);
                    }
                    else if (msrb2.matches("Always"))
                    {
                        srb2= String.valueOf(4);
                    }


                    int selectedId3 = rg3.getCheckedRadioButtonId();
                    RadioButton rb3 =(RadioButton) findViewById(selectedId3);
                    msrb3= rb3.getText().toString();
                    srb3 = String.valueOf(1);
                    // Questions 3 and 4 use a time scale: "Within 1 Years" scores 2, "Within 2
                    // Years" scores 3 and "More than 1 Years" scores 4, with "No" as 1.
                    if (msrb3.matches("No"))
                    {
                        srb3 = String.valueOf(1);
                    }
                    else if(msrb3.matches("Within 1 Years"))
                    {
                        srb3 = String.valueOf(2);
                    }
                    else if (msrb3.matches("Within 2 Years"))
                    {
                        srb3= String.valueOf(3);
                    }
                    else if (msrb3.matches("More than 1 Years"))
                    {
                        srb3= String.valueOf(4);
                    }



                    int selectedId4 = rg4.getCheckedRadioButtonId();
                    RadioButton rb4 = (RadioButton) findViewById(selectedId4);
                    msrb4 = rb4.getText().toString();
                    srb4 = String.valueOf(1);
                    if (msrb4.matches("No"))
                    {
                        srb4 = String.valueOf(1);
                    }
                    else if(msrb4.matches("Within 1 Years"))
                    {
                        srb4 = String.valueOf(2);
                    }
                    else if (msrb4.matches("Within 2 Years"))
                    {
                        srb4= String.valueOf(3);
                    }
                    else if (msrb4.matches("More than 1 Years"))
                    {
                        srb4= String.valueOf(4);
                    }


                    int selectedId5 = rg5.getCheckedRadioButtonId();
                    RadioButton rb5 =(RadioButton) findViewById(selectedId5);
                    msrb5= rb5.getText().toString();
                    srb5 = String.valueOf(1);
                    // Each group from question 5 to 28 uses the severity scale "No", "Mild",
                    // "Moderate", "severe", scored 1 to 4; the last is lower-case here, so a
                    // button labelled "Severe" would fall through and score 1.
                    if (msrb5.matches("No"))
                    {
                        srb5 = String.valueOf(1);
                    }
                    else if(msrb5.matches("Mild"))
                    {
                        srb5 = String.valueOf(2);
                    }
                    else if (msrb5.matches("Moderate"))
                    {
                        srb5= String.valueOf(3);
                    }
                    else if (msrb5.matches("severe"))
                    {
                        srb5= String.valueOf(4);
                    }


                    int selectedId6 = rg6.getCheckedRadioButtonId();
                    RadioButton rb6 = (RadioButton) findViewById(selectedId6);
                    msrb6 = rb6.getText().toString();
                    srb6 = String.valueOf(1);
                    if (msrb6.matches("No"))
                    {
                        srb6 = String.valueOf(1);
                    }
                    else if(msrb6.matches("Mild"))
                    {
                        srb6 = String.valueOf(2);
                    }
                    else if (msrb6.matches("Moderate"))
                    {
                        srb6= String.valueOf(3);
                    }
                    else if (msrb6.matches("severe"))
                    {
                        srb6= String.valueOf(4);
                    }



                    int selectedId7 = rg7.getCheckedRadioButtonId();
                    RadioButton rb7 =(RadioButton) findViewById(selectedId7);
                    msrb7 = rb7.getText().toString();
                    srb7 = String.valueOf(1);


                    if (msrb7.matches("No"))
                    {
                        srb7 = String.valueOf(1);
                    }
                    else if(msrb7.matches("Mild"))
                    {
                        srb7 = String.valueOf(2);
                    }
                    else if (msrb7.matches("Moderate"))
                    {
                        srb7 = String.valueOf(3);
                    }
                    else if (msrb7.matches("severe"))
                    {
                        srb7= String.valueOf(4);
                    }



                    int selectedId8 = rg8.getCheckedRadioButtonId();
                    RadioButton rb8 =(RadioButton) findViewById(selectedId8);
                    msrb8 = rb8.getText().toString();
                    srb8 = String.valueOf(1);

                    if (msrb8.matches("No"))
                    {
                        srb8 = String.valueOf(1);
                    }
                    else if(msrb8.matches("Mild"))
                    {
                        srb8 = String.valueOf(2);
                    }
                    else if (msrb8.matches("Moderate"))
                    {
                        srb8= String.valueOf(3);
                    }
                    else if (msrb8.matches("severe"))
                    {
                        srb8= String.valueOf(4);
                    }



                    int selectedId9 = rg9.getCheckedRadioButtonId();
                    RadioButton rb9 = (RadioButton) findViewById(selectedId9);
                    msrb9 = rb9.getText().toString();
                    srb9 = String.valueOf(1);

                    if (msrb9.matches("No"))
                    {
                        srb9 = String.valueOf(1);
                    }
                    else if(msrb9.matches("Mild"))
                    {
                        srb9 = String.valueOf(2);
                    }
                    else if (msrb9.matches("Moderate"))
                    {
                        srb9= String.valueOf(3);
                    }
                    else if (msrb9.matches("severe"))
                    {
                        srb9= String.valueOf(4);
                    }


                    int selectedId10 = rg10.getCheckedRadioButtonId();
                    RadioButton rb10 = (RadioButton) findViewById(selectedId10);
                    msrb10 = rb10.getText().toString();
                    srb10 = String.valueOf(1);

                    if (msrb10.matches("No"))
                    {
                        srb10 = String.valueOf(1);
                    }
                    else if(msrb10.matches("Mild"))
                    {
                        srb10 = String.valueOf(2);
                    }
                    else if (msrb10.matches("Moderate"))
                    {
                        srb10= String.valueOf(3);
                    }
                    else if (msrb10.matches("severe"))
                    {
                        srb10= String.valueOf(4);
                    }


                    int selectedId11 = rg11.getCheckedRadioButtonId();
                    RadioButton rb11 = (RadioButton) findViewById(selectedId11);
                    msrb11 = rb11.getText().toString();
                    srb11 = String.valueOf(1);

                    if (msrb11.matches("No"))
                    {
                        srb11 = String.valueOf(1);
                    }
                    else if(msrb11.matches("Mild"))
                    {
                        srb11 = String.valueOf(2);
                    }
                    else if (msrb11.matches("Moderate"))
                    {
                        srb11= String.valueOf(3);
                    }
                    else if (msrb11.matches("severe"))
                    {
                        srb11= String.valueOf(4);
                    }



                    int selectedId12 = rg12.getCheckedRadioButtonId();
                    RadioButton rb12 =(RadioButton) findViewById(selectedId12);
                    msrb12 = rb12.getText().toString();
                    srb12 = String.valueOf(1);

                    if (msrb12.matches("No"))
                    {
                        srb12 = String.valueOf(1);
                    }
                    else if(msrb12.matches("Mild"))
                    {
                        srb12 = String.valueOf(2);
                    }
                    else if (msrb12.matches("Moderate"))
                    {
                        srb12= String.valueOf(3);
                    }
                    else if (msrb12.matches("severe"))
                    {
                        srb12= String.valueOf(4);
                    }








                    int selectedId13 = rg13.getCheckedRadioButtonId();
                    RadioButton rb13 =(RadioButton) findViewById(selectedId13);
                    msrb13 = rb13.getText().toString();
                    srb13 = String.valueOf(1);

                    if (msrb13.matches("No"))
                    {
                        srb13 = String.valueOf(1);
                    }
                    else if(msrb13.matches("Mild"))
                    {
                        srb13 = String.valueOf(2);
                    }
                    else if (msrb13.matches("Moderate"))
                    {
                        srb13= String.valueOf(3);
                    }
                    else if (msrb13.matches("severe"))
                    {
                        srb13= String.valueOf(4);
                    }



                    int selectedId14 = rg14.getCheckedRadioButtonId();
                    RadioButton rb14 =(RadioButton) findViewById(selectedId14);
                    msrb14 = rb14.getText().toString();
                    srb14 = String.valueOf(1);


                    if (msrb14.matches("No"))
                    {
                        srb14 = String.valueOf(1);
                    }
                    else if(msrb14.matches("Mild"))
                    {
                        srb14 = String.valueOf(2);
                    }
                    else if (msrb14.matches("Moderate"))
                    {
                        srb14= String.valueOf(3);
                    }
                    else if (msrb14.matches("severe"))
                    {
                        srb14= String.valueOf(4);
                    }



                    int selectedId15 = rg15.getCheckedRadioButtonId();
                    RadioButton rb15 = (RadioButton) findViewById(selectedId15);
                    msrb15 = rb15.getText().toString();
                    srb15 = String.valueOf(1);

                    if (msrb15.matches("No"))
                    {
                        srb15 = String.valueOf(1);
                    }
                    else if(msrb15.matches("Mild"))
                    {
                        srb15 = String.valueOf(2);
                    }
                    else if (msrb15.matches("Moderate"))
                    {
                        srb15= String.valueOf(3);
                    }
                    else if (msrb15.matches("severe"))
                    {
                        srb15= String.valueOf(4);
                    }



                    int selectedId16 = rg16.getCheckedRadioButtonId();
                    RadioButton rb16 =(RadioButton) findViewById(selectedId16);
                    msrb16 = rb16.getText().toString();
                    srb16 = String.valueOf(1);

                    if (msrb16.matches("No"))
                    {
                        srb16 = String.valueOf(1);
                    }
                    else if(msrb16.matches("Mild"))
                    {
                        srb16 = String.valueOf(2);
                    }
                    else if (msrb16.matches("Moderate"))
                    {
                        srb16= String.valueOf(3);
                    }
                    else if (msrb16.matches("severe"))
                    {
                        srb16= String.valueOf(4);
                    }




                    int selectedId17 = rg17.getCheckedRadioButtonId();
                    RadioButton rb17 =(RadioButton) findViewById(selectedId17);
                    msrb17 = rb17.getText().toString();
                    srb17 = String.valueOf(1);

                    if (msrb17.matches("No"))
                    {
                        srb17 = String.valueOf(1);
                    }
                    else if(msrb17.matches("Mild"))
                    {
                        srb17 = String.valueOf(2);
                    }
                    else if (msrb17.matches("Moderate"))
                    {
                        srb17= String.valueOf(3);
                    }
                    else if (msrb17.matches("severe"))
                    {
                        srb17= String.valueOf(4);
                    }



                    int selectedId18 = rg18.getCheckedRadioButtonId();
                    RadioButton rb18 = (RadioButton) findViewById(selectedId18);
                    msrb18 = rb18.getText().toString();
                    srb18 = String.valueOf(1);

                    if (msrb18.matches("No"))
                    {
                        srb18 = String.valueOf(1);
                    }
                    else if(msrb18.matches("Mild"))
                    {
                        srb18 = String.valueOf(2);
                    }
                    else if (msrb18.matches("Moderate"))
                    {
                        srb18= String.valueOf(3);
                    }
                    else if (msrb18.matches("severe"))
                    {
                        srb18= String.valueOf(4);
                    }


                    int selectedId19 = rg19.getCheckedRadioButtonId();
                    RadioButton rb19 =(RadioButton) findViewById(selectedId19);
                    msrb19 = rb19.getText().toString();
                    srb19 = String.valueOf(1);

                    if (msrb19.matches("No"))
                    {
                        srb19 = String.valueOf(1);
                    }
                    else if(msrb19.matches("Mild"))
                    {
                        srb19 = String.valueOf(2);
                    }
                    else if (msrb19.matches("Moderate"))
                    {
                        srb19= String.valueOf(3);
                    }
                    else if (msrb19.matches("severe"))
                    {
                        srb19= String.valueOf(4);
                    }




                    int selectedId20 = rg20.getCheckedRadioButtonId();
                    RadioButton rb20 =(RadioButton) findViewById(selectedId20);
                    msrb20 = rb20.getText().toString();
                    srb20 = String.valueOf(1);

                    if (msrb20.matches("No"))
                    {
                        srb20 = String.valueOf(1);
                    }
                    else if(msrb20.matches("Mild"))
                    {
                        srb20 = String.valueOf(2);
                    }
                    else if (msrb20.matches("Moderate"))
                    {
                        srb20= String.valueOf(3);
                    }
                    else if (msrb20.matches("severe"))
                    {
                        srb20= String.valueOf(4);
                    }




                    int selectedId21 = rg21.getCheckedRadioButtonId();
                    RadioButton rb21 = (RadioButton) findViewById(selectedId21);
                    msrb21 = rb21.getText().toString();
                    srb21 = String.valueOf(1);

                    if (msrb21.matches("No"))
                    {
                        srb21 = String.valueOf(1);
                    }
                    else if(msrb21.matches("Mild"))
                    {
                        srb21 = String.valueOf(2);
                    }
                    else if (msrb21.matches("Moderate"))
                    {
                        srb21= String.valueOf(3);
                    }
                    else if (msrb21.matches("severe"))
                    {
                        srb21= String.valueOf(4);
                    }




                    int selectedId22 = rg22.getCheckedRadioButtonId();
                    RadioButton rb22 =(RadioButton) findViewById(selectedId22);
                    msrb22 = rb22.getText().toString();
                    srb22 = String.valueOf(1);
                    if (msrb22.matches("No"))
                    {

                        srb22 = String.valueOf(1);
                    }
                    else if(msrb22.matches("Mild"))
                    {
                        srb22 = String.valueOf(2);
                    }
                    else if (msrb22.matches("Moderate"))
                    {
                        srb22= String.valueOf(3);
                    }
                    else if (msrb22.matches("severe"))
                    {
                        srb22= String.valueOf(4);
                    }




                    int selectedId23 = rg23.getCheckedRadioButtonId();
                    RadioButton rb23 =(RadioButton) findViewById(selectedId23);
                    msrb23 = rb23.getText().toString();
                    srb23 = String.valueOf(1);
                    if (msrb23.matches("No"))
                    {

                        srb23 = String.valueOf(1);
                    }
                    else if(msrb23.matches("Mild"))
                    {
                        srb23 = String.valueOf(2);
                    }
                    else if (msrb23.matches("Moderate"))
                    {
                        srb23= String.valueOf(3);
                    }
                    else if (msrb23.matches("severe"))
                    {
                        srb23= String.valueOf(4);
                    }




                    int selectedId24 = rg24.getCheckedRadioButtonId();
                    RadioButton rb24 = (RadioButton) findViewById(selectedId24);
                    msrb24 = rb24.getText().toString();
                    srb24 = String.valueOf(1);
                    if (msrb24.matches("No"))
                    {
                        srb24 = String.valueOf(1);
                    }
                    else if(msrb24.matches("Mild"))
                    {
                        srb24 = String.valueOf(2);
                    }
                    else if (msrb24.matches("Moderate"))
                    {
                        srb24= String.valueOf(3);
                    }
                    else if (msrb24.matches("severe"))
                    {
                        srb24= String.valueOf(4);
                    }


                    int selectedId25 = rg25.getCheckedRadioButtonId();
                    RadioButton rb25 = (RadioButton) findViewById(selectedId25);
                    msrb25 = rb25.getText().toString();
                    srb25 = String.valueOf(1);

                    if (msrb25.matches("No"))
                    {
                        srb25 = String.valueOf(1);
                    }
                    else if(msrb25.matches("Mild"))
                    {
                        srb25 = String.valueOf(2);
                    }
                    else if (msrb25.matches("Moderate"))
                    {
                        srb25= String.valueOf(3);
                    }
                    else if (msrb25.matches("severe"))
                    {
                        srb25= String.valueOf(4);
                    }


                    int selectedId26 = rg26.getCheckedRadioButtonId();
                    RadioButton rb26 =(RadioButton) findViewById(selectedId26);
                    msrb26 = rb26.getText().toString();
                    srb26 = String.valueOf(1);

                    if (msrb26.matches("No"))
                    {
                        srb26 = String.valueOf(1);
                    }
                    else if(msrb26.matches("Mild"))
                    {
                        srb26 = String.valueOf(2);
                    }
                    else if (msrb26.matches("Moderate"))
                    {
                        srb26= String.valueOf(3);
                    }
                    else if (msrb26.matches("severe"))
                    {
                        srb26= String.valueOf(4);
                    }






                    int selectedId27 = rg27.getCheckedRadioButtonId();
                    RadioButton rb27 =(RadioButton) findViewById(selectedId27);
                    msrb27 = rb27.getText().toString();
                    srb27 = String.valueOf(1);

                    // Unlike the other groups, the mapping for question 27 is nested under a check
                    // that its group reports a checked button.
                    if(rg27.getCheckedRadioButtonId() != -1)
                    if (msrb27.matches("No"))
                    {
                        srb27 = String.valueOf(1);
                    }
                    else if(msrb27.matches("Mild"))
                    {
                        srb27 = String.valueOf(2);
                    }
                    else if (msrb27.matches("Moderate"))
                    {
                        srb27= String.valueOf(3);
                    }
                    else if (msrb27.matches("severe"))
                    {
                        srb27= String.valueOf(4);
                    }


                    // Question 28 is the last; its score completes the 28 values put into ans
                    // below.
                    int selectedId28 = rg28.getCheckedRadioButtonId();
                    RadioButton rb28 = (RadioButton) findViewById(selectedId28);
                    msrb28 = rb28.getText().toString();
                    srb28 = String.valueOf(1);

                    if (msrb28.matches("No"))
                    {
                        srb28 = String.valueOf(1);
                    }
                    else if(msrb28.matches("Mild"))
                    {
                        srb28 = String.valueOf(2);
                    }
                    else if (msrb28.matches("Moderate"))
                    {
                        srb28= String.valueOf(3);
                    }
                    else if (msrb28.matches("severe"))
                    {
                        srb28= String.valueOf(4);
                    }



               // The array literal fixes the order sent: index 0 is question 1's score and index
               // 27 is question 28's, matching que.
               ans = new String[]{srb1, srb2, srb3, srb4, srb5, srb6, srb7, srb8, srb9, srb10, srb11, srb12, srb13, srb14, srb15, srb16, srb17, srb18, srb19, srb20,srb21,
                            srb22, srb23, srb24, srb25, srb26, srb27, srb28};

                }

                // With 28 entries each joined string has 27 separators; for example, scores 1, 3,
                // 4 for the first three questions start the answers string as "1,3,4,".
                String questions = MyMedicalHistoryActivity1.convertArrayToString(que);
                String answers = MyMedicalHistoryActivity1.convertArrayToString(ans);


                // Answers are only sent when a network connection is available
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no default network; only that
                // case shows the offline dialog.
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                if (netInfo == null) {
                    // The dialog is built with this activity as context because it needs the
                    // activity's window to show.
                    AlertDialog.Builder alert = new AlertDialog.Builder(MyMedicalHistoryActivity1.this);
                    alert.setTitle(getResources().getString(
                            R.string.app_name));

                    alert.setMessage(getResources().getString(
                            R.string.no_internet));
                    // A later setPositiveButton replaces an earlier one, so the dialog's single
                    // positive button is the "Ok" one set next.
                    alert.setPositiveButton("OK", null);
                    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            // Ok opens the submenu without finishing this activity, so back
                            // navigation returns to the form.
                            Intent in= new Intent(MyMedicalHistoryActivity1.this, MyYogaPosesSubMenuActivity.class);
                            startActivity(in);

                        }
                    });
                    alert.show();
                } else {

                    // With isLoggedIn false nothing is sent and the screen stays as it is, with no
                    // message.
                    if (isLoggedIn) {
                        // The label was filled from the "sessionid" preference in onCreate; it is
                        // the numeric user id only when logged in.
                        int userID =Integer.parseInt(user_id.getText().toString());

                        // connectWithHttpGet only starts the task and returns, so the asanas
                        // screen opens before the response arrives; the result toast later uses
                        // the application context.
                        MyMedicalHistoryActivity1.this.connectWithHttpGet(userID, questions, answers);
                        Intent intent = new Intent(MyMedicalHistoryActivity1.this, AsanasActivity.class);
                        startActivity(intent);

                    }
                }


            }
        });




    }


    /**
     * Joins the elements in order with strSeparator between neighbours and none at the end, for
     * example {"1","3","4"} gives "1,3,4". An empty array gives "", one element gives itself, a
     * null element is appended as "null", and a null array throws NullPointerException at
     * array.length. Elements are not escaped, so a comma inside one looks the same as a separator.
     */
    public static String convertArrayToString(String[] array){
        String str = "";
        for (int i = 0;i<array.length; i++) {
            str = str+array[i];
            // Do not append comma at the end of last element
            if(i<array.length-1){
                str = str+strSeparator;
            }
        }
        return str;
    }



    /**
     * Starts the save request on a background thread and returns at once. The int user id travels
     * to the task as a String because the task takes String varargs, and doInBackground parses it
     * back; the order uid, questions, answers must match params[0] to params[2].
     */
    private void connectWithHttpGet(final int userID, final String que, final String ans) {
        class HttpGetAsyncTask extends AsyncTask<String, Void, String> {
            // This is done in a background thread
            @Override
            protected String doInBackground(String... params) {

                // params comes from execute below; the first value is built with String.valueOf
                // from an int, so parseInt always succeeds on it.
                String paramUid = params[0];
                int paramUID = Integer.parseInt(paramUid);
                String paramQue = params[1];
                String paramAns = params[2];
                System.out.println("Que ID:" + paramQue + " Ans is :" + paramAns);
                // A new client is made per request; the finally block shuts its connection manager
                // down after every attempt, whether it succeeded or failed.
                HttpClient httpClient = new DefaultHttpClient();

                // The parameters are sent in the query string
                try {
                    // URLEncoder.encode form-encodes each joined list, so commas become "%2C" and
                    // spaces "+"; for example "1,3" is sent as "1%2C3". The user id is an int and
                    // needs no encoding. "UTF-8" is always supported, and the
                    // UnsupportedEncodingException it declares is an IOException, so the catch
                    // below covers it.
                    HttpGet httpGet = new HttpGet("https://www.studio.example/android/api/savemedicalDetails?userID=" + paramUID + "&problemid=" + URLEncoder.encode(paramQue, "UTF-8") + "&problemstatus=" + URLEncoder.encode(paramAns, "UTF-8"));
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    System.out.println("httpResponse" +
                            "// getEntity() ; obtains the message entity of this response");

                    // getContent() returns a content stream of the entity
                    InputStream inputStream = httpResponse.getEntity().getContent();

                    // Read the content stream
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                    // Convert content stream to a String
                    String resultString = "";
                    String bufferedStrChunk = null;
                    // readLine strips line terminators, so the lines are joined without them; the
                    // JSON parsing in onPostExecute does not need them.
                    StringBuilder sb = new StringBuilder();
                    // Reads until end of stream; no charset is given to InputStreamReader, so the
                    // platform default decodes the body.
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        sb.append(bufferedStrChunk);
                    }
                    resultString = sb.toString();
                    System.out.println("Returninge of doInBackground :" + resultString);
                    // The return value is computed before finally runs, so the whole body is read
                    // before the connection manager shuts down.
                    return resultString;
                } catch (ClientProtocolException cpe) {
                    // This catch sits before the IOException one because ClientProtocolException
                    // is its subclass; in the other order the compiler rejects this catch as
                    // unreachable.
                    System.out.println("Exceptionrates caz of httpResponse :" + cpe);
                    cpe.printStackTrace();
                } catch (IOException ioe) {
                    // Network, read and encoding failures land here; both catches print the error
                    // and fall through to return null.
                    System.out.println("Secondption generates caz of httpResponse :" + ioe);
                    ioe.printStackTrace();
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }

                // null signals failure to onPostExecute, which then shows the request_failed toast
                // instead of parsing.
                return null;
            }

            // This is executed in the UI thread
// It gets the return value from doInBackground()
            @Override
            protected void onPostExecute(String result) {
                // Runs on the UI thread after doInBackground, possibly after the user has already
                // moved on to the asanas screen, so toasts use the application context.
                super.onPostExecute(result);
                System.out.println("httpResponse :" + result);
                // The request failed, there is nothing to parse
                if (result == null) {
                    Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // The expected body is an object whose "savemedicaldetails" array holds at
                    // least one object with "responsetype" and "message"; only element 0 is read.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("savemedicaldetails");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    // optString gives "" when "responsetype" is absent, whereas getString below
                    // throws JSONException when "message" is missing; a missing or empty array
                    // throws as well.
                    String responsetypes = jsonObject1.optString("responsetype");
                    String message = jsonObject1.getString("message");
                    // Both known outcomes show the server's message; any other responsetype,
                    // including "", shows nothing.
                    if (TextUtils.equals(responsetypes, "success")) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(responsetypes, "failure")) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A malformed or differently shaped body ends here with a stack trace and no
                    // toast.
                    e.printStackTrace();
                }


            }
        }
        // A task instance can be executed only once, so a new one is created for each save.
        HttpGetAsyncTask httpGetAsyncTask = new HttpGetAsyncTask();


        // execute hands the three values to doInBackground as params in this order.
        httpGetAsyncTask.execute(String.valueOf(userID), que, ans);
    }


    /**
     * Returns true for every item, marking it handled; only the home item does anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId()) {

            case android.R.id.home:
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task,
                // this form included, and makes the submenu the root of the task.
                Intent i8 = new Intent(this, MyYogaPosesSubMenuActivity.class);
                i8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i8);
                // finish is called as well, so this activity ends even though the clear flag
                // already drops it from the task.
                finish();
                break;


        }
        return true;
    }


}
