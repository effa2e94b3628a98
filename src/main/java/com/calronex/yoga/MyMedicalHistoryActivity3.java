/*
 * Collects answers to 28 medical-history questions from radio groups, turns each answer into a
 * score, and sends the question texts and scores to a web service. In onCreate the question labels
 * are read once into que, and the stored user id is shown in a TextView. On each Save click the
 * handler reads every group's checked button and maps its label to a score from 1 to 4, building
 * ans in the same order as que. It joins both arrays with commas and hands them to
 * connectWithHttpGet, which fetches in the background and shows a toast with the server's reply.
 * Logged-in users are sent on to AsanasActivity as soon as the request starts, without waiting for
 * the reply.
 */
package com.calronex.yoga;

import android.content.Context;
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
 * The screen's state lives in fields: que is fixed once in onCreate, while ans and userID are
 * rebuilt on each Save click, so every request sends the current selection with the same question
 * list.
 */
public class MyMedicalHistoryActivity3 extends AppCompatActivity {
    Toolbar toolbar ;
    /**
     * Question label texts in display order; index i pairs with ans[i], and both are joined the
     * same way, so the server can match them by position.
     */
    String[] que;
    /**
     * Scores "1" to "4" as strings, one per question, replaced as a whole array on every Save
     * click.
     */
    String[] ans;
    private static String url = null;
    /**
     * Public and mutable, so changing it changes how both the question list and the score list are
     * joined for every later request.
     */
    public static String strSeparator = ",";
    /**
     * Shows the stored session id; the Save handler reads the id back from this view rather than
     * from the preferences.
     */
    TextView user_id;
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19,tv20,tv21,tv22,tv23,tv24,tv25,tv26,tv27,tv28;
    String userID,email,que1,que2,que3,que4,que5,que6,que7,que8,que9,que10,que11,que12,que13,que14,que15,que16,que17,que18,que19,que20,que21,que22,que23,que24,que25,que26,que27,que28,sessionid;
    RadioGroup rg1,rg2,rg3,rg4,rg5,rg6,rg7,rg8,rg9,rg10,rg11,rg12,rg13,rg14,rg15,rg16,rg17,rg18,rg19,rg20,rg21,rg22,rg23,rg24,rg25,rg26,rg27,rg28;
    /**
     * Read once in onCreate; it only decides whether Save also opens AsanasActivity and does not
     * block the upload.
     */
    private boolean isLoggedIn = false;
    JSONArray user = null;
    SessionManagement session;
    Button btnSave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medical_history1);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden and the text is put into the toolbar's own TextView
        // instead, so the heading comes from this custom view.
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("My Medical History");
        toolbar.setTitleMarginBottom(50);
        // Enabling the up button makes the toolbar raise android.R.id.home, which
        // onOptionsItemSelected turns into a return to the yoga poses menu.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        btnSave = (Button) findViewById(R.id.btn_save);
        user_id=findViewById(R.id.user_id);

        // Login state and the session id come from the private "SPref" store written elsewhere in
        // the app; nothing is written back here.
        SharedPreferences prefs= this.getSharedPreferences("SPref", Context.MODE_PRIVATE);
        isLoggedIn = prefs.getBoolean("IsLoggedIn", false);
        // If no session id is stored, the text "Not Available" is shown and later sent as the user
        // id.
        userID=prefs.getString("sessionid","Not Available");
        user_id.setText(userID);

        // Groups 1 to 28 line up with labels id1 to id28 by number, and the Save handler relies on
        // that numbering to pair each answer with its question.
        rg1 = (RadioGroup) findViewById(R.id.radioGroup1);
        rg2 = (RadioGroup) findViewById(R.id.radioGroup2);
        rg3 = (RadioGroup) findViewById(R.id.radioGroup3);
        rg4 = (RadioGroup) findViewById(R.id.radioGroup4);
        rg5 = (RadioGroup) findViewById(R.id.radioGroup5);
        rg6 = (RadioGroup) findViewById(R.id.radioGroup6);
        rg7 = (RadioGroup) findViewById(R.id.radioGroup7);
        rg8 = (RadioGroup) findViewById(R.id.radioGroup8);
        rg9 = (RadioGroup) findViewById(R.id.radioGroup9);
        rg10 = (RadioGroup) findViewById(R.id.radioGroup10);
        rg11 = (RadioGroup) findViewById(R.id.radioGroup11);
        rg12 = (RadioGroup) findViewById(R.id.radioGroup12);
        rg13 = (RadioGroup) findViewById(R.id.radioGroup13);
        rg14 = (RadioGroup) findViewById(R.id.radioGroup14);
        rg15 = (RadioGroup) findViewById(R.id.radioGroup15);
        rg16 = (RadioGroup) findViewById(R.id.radioGroup16);
        rg17 = (RadioGroup) findViewById(R.id.radioGroup17);
        rg18 = (RadioGroup) findViewById(R.id.radioGroup18);
        rg19 = (RadioGroup) findViewById(R.id.radioGroup19);
        rg20 = (RadioGroup) findViewById(R.id.radioGroup20);
        rg21 = (RadioGroup) findViewById(R.id.radioGroup21);
        rg22 = (RadioGroup) findViewById(R.id.radioGroup22);
        rg23 = (RadioGroup) findViewById(R.id.radioGroup23);
        rg24 = (RadioGroup) findViewById(R.id.radioGroup24);
        rg25 = (RadioGroup) findViewById(R.id.radioGroup25);
        rg26 = (RadioGroup) findViewById(R.id.radioGroup26);
        rg27 = (RadioGroup) findViewById(R.id.radioGroup27);
        rg28 = (RadioGroup) findViewById(R.id.radioGroup28);

        tv1=findViewById(R.id.id1);
        tv2=findViewById(R.id.id2);
        tv3=findViewById(R.id.id3);
        tv4=findViewById(R.id.id4);
        tv5=findViewById(R.id.id5);
        tv6=findViewById(R.id.id6);
        tv7=findViewById(R.id.id7);
        tv8=findViewById(R.id.id8);
        tv9=findViewById(R.id.id9);
        tv10=findViewById(R.id.id10);
        tv11=findViewById(R.id.id11);
        tv12=findViewById(R.id.id12);
        tv13=findViewById(R.id.id13);
        tv14=findViewById(R.id.id14);
        tv15=findViewById(R.id.id15);
        tv16=findViewById(R.id.id16);
        tv17=findViewById(R.id.id17);
        tv18=findViewById(R.id.id18);
        tv19=findViewById(R.id.id19);
        tv20=findViewById(R.id.id20);
        tv21=findViewById(R.id.id21);
        tv22=findViewById(R.id.id22);
        tv23=findViewById(R.id.id23);
        tv24=findViewById(R.id.id24);
        tv25=findViewById(R.id.id25);
        tv26=findViewById(R.id.id26);
        tv27=findViewById(R.id.id27);
        tv28=findViewById(R.id.id28);

        // The label texts are captured here, once, when the screen is created; changing a label's
        // text later would not change what is sent.
        que1=tv1.getText().toString();
        que2=tv2.getText().toString();
        que3=tv3.getText().toString();
        que4=tv4.getText().toString();
        que5=tv5.getText().toString();
        que6=tv6.getText().toString();
        que7=tv7.getText().toString();
        que8=tv8.getText().toString();
        que9=tv9.getText().toString();
        que10=tv10.getText().toString();
        que11=tv11.getText().toString();
        que12=tv12.getText().toString();
        que13=tv13.getText().toString();
        que14=tv14.getText().toString();
        que15=tv15.getText().toString();
        que16=tv16.getText().toString();
        que17=tv17.getText().toString();
        que18=tv18.getText().toString();
        que19=tv19.getText().toString();
        que20=tv20.getText().toString();
        que21=tv21.getText().toString();
        que22=tv22.getText().toString();
        que23=tv23.getText().toString();
        que24=tv24.getText().toString();
        que25=tv25.getText().toString();
        que26=tv26.getText().toString();
        que27=tv27.getText().toString();
        que28=tv28.getText().toString();

        // The array order is the wire order: question k sits at index k-1, and ans is built in the
        // same order so the two comma-joined lists stay aligned.
        que=new String[]{que1, que2, que3, que4, que5, que6, que7, que8, que9,que10,que11,que12,que13,que14,que15,que16,que17,que18,que19,que20,que21,que22,que23,que24,que25,que26,que27,que28};

        // Each click rebuilds all 28 scores from the current checks, joins them, starts the upload
        // and, for a logged-in user, opens the next screen.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One score string per question, filled in from the checked button's label in the
                // blocks below.
                String srb1,srb2,srb3,srb4,srb5,srb6,srb7,srb8,srb9,srb10,srb11,srb12,srb13,srb14,srb15,srb16,srb17,srb18,srb19,srb20,srb21,srb22,srb23,srb24,srb25,srb26,srb27,srb28;

                // get selected radio button from radioGroup
                int selectedId1 = rg1.getCheckedRadioButtonId();
                // The checked id is looked up in the whole activity layout, and the button's
                // visible text is what decides the score.
                RadioButton rb1 = (RadioButton) findViewById(selectedId1);
                String msrb1 = rb1.getText().toString();
                // Set before the comparison chain so that a label matching none of the listed
                // texts still scores "1", the same as "No".
                srb1 = String.valueOf(1);

                // Question 1 uses the scale No, Sometimes, Often, Always, giving 1 to 4; for
                // example a checked "Often" yields "3".
                if (msrb1.equalsIgnoreCase("No")) {
                    srb1 = String.valueOf(1);
                } else if (msrb1.equalsIgnoreCase("Sometimes")) {
                    srb1 = String.valueOf(2);
                } else if (msrb1.equalsIgnoreCase("Often")) {
                    srb1 = String.valueOf(3);
                } else if (msrb1.equalsIgnoreCase("Always")) {
                    srb1 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId2 = rg2.getCheckedRadioButtonId();
                RadioButton rb2 = (RadioButton) findViewById(selectedId2);
                String msrb2 = rb2.getText().toString();
                srb2 = String.valueOf(1);

                // Question 2 uses a mixed scale: No gives 1, "Within 1 Years" 2, Often 3 and
                // Always 4; comparison ignores case, so "always" also gives 4.
                if (msrb2.equalsIgnoreCase("No")) {
                    srb2 = String.valueOf(1);
                } else if (msrb2.equalsIgnoreCase("Within 1 Years")) {
                    srb2 = String.valueOf(2);
                } else if (msrb2.equalsIgnoreCase("Often")) {
                    srb2 = String.valueOf(3);
                } else if (msrb2.equalsIgnoreCase("Always")) {
                    srb2 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId3 = rg3.getCheckedRadioButtonId();
                RadioButton rb3 = (RadioButton) findViewById(selectedId3);
                String msrb3 = rb3.getText().toString();
                srb3 = String.valueOf(1);

                // Questions 3 and 4 share a time-based scale: No 1, "Within 1 Years" 2, "Within 2
                // Years" 3, "More than 1 Years" 4; the label must match these texts exactly apart
                // from case.
                if (msrb3.equalsIgnoreCase("No")) {
                    srb3 = String.valueOf(1);
                } else if (msrb3.equalsIgnoreCase("Within 1 Years")) {
                    srb3 = String.valueOf(2);
                } else if (msrb3.equalsIgnoreCase("Within 2 Years")) {
                    srb3 = String.valueOf(3);
                } else if (msrb3.equalsIgnoreCase("More than 1 Years")) {
                    srb3 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId4 = rg4.getCheckedRadioButtonId();
                RadioButton rb4 = (RadioButton) findViewById(selectedId4);
                String msrb4 = rb4.getText().toString();
                srb4 = String.valueOf(1);

                if (msrb4.equalsIgnoreCase("No")) {
                    srb4 = String.valueOf(1);
                } else if (msrb4.equalsIgnoreCase("Within 1 Years")) {
                    srb4 = String.valueOf(2);
                } else if (msrb4.equalsIgnoreCase("Within 2 Years")) {
                    srb4 = String.valueOf(3);
                } else if (msrb4.equalsIgnoreCase("More than 1 Years")) {
                    srb4 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId5 = rg5.getCheckedRadioButtonId();
                RadioButton rb5 = (RadioButton) findViewById(selectedId5);
                String msrb5 = rb5.getText().toString();
                srb5 = String.valueOf(1);

                // From question 5 through 28 every group uses a severity scale: No 1, Mild 2,
                // Moderate 3, severe 4. Since equalsIgnoreCase is used, a button labelled "Severe"
                // still gives "4".
                if (msrb5.equalsIgnoreCase("No")) {
                    srb5 = String.valueOf(1);
                } else if (msrb5.equalsIgnoreCase("Mild")) {
                    srb5 = String.valueOf(2);
                } else if (msrb5.equalsIgnoreCase("Moderate")) {
                    srb5 = String.valueOf(3);
                } else if (msrb5.equalsIgnoreCase("severe")) {
                    srb5 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId6 = rg6.getCheckedRadioButtonId();
                RadioButton rb6 = (RadioButton) findViewById(selectedId6);
                String msrb6 = rb6.getText().toString();
                srb6 = String.valueOf(1);

                // Same severity scale as question 5; a checked "Mild" here gives "2".
                if (msrb6.equalsIgnoreCase("No")) {
                    srb6 = String.valueOf(1);
                } else if (msrb6.equalsIgnoreCase("Mild")) {
                    srb6 = String.valueOf(2);
                } else if (msrb6.equalsIgnoreCase("Moderate")) {
                    srb6 = String.valueOf(3);
                } else if (msrb6.equalsIgnoreCase("severe")) {
                    srb6 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId7 = rg7.getCheckedRadioButtonId();
                RadioButton rb7 = (RadioButton) findViewById(selectedId7);
                String msrb7 = rb7.getText().toString();
                srb7 = String.valueOf(1);

                if (msrb7.equalsIgnoreCase("No")) {
                    srb7 = String.valueOf(1);
                } else if (msrb7.equalsIgnoreCase("Mild")) {
                    srb7 = String.valueOf(2);
                } else if (msrb7.equalsIgnoreCase("Moderate")) {
                    srb7 = String.valueOf(3);
                } else if (msrb7.equalsIgnoreCase("severe")) {
                    srb7 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId8 = rg8.getCheckedRadioButtonId();
                RadioButton rb8 = (RadioButton) findViewById(selectedId8);
                String msrb8 = rb8.getText().toString();
                srb8 = String.valueOf(1);

                if (msrb8.equalsIgnoreCase("No")) {
                    srb8 = String.valueOf(1);
                } else if (msrb8.equalsIgnoreCase("Mild")) {
                    srb8 = String.valueOf(2);
                } else if (msrb8.equalsIgnoreCase("Moderate")) {
                    srb8 = String.valueOf(3);
                } else if (msrb8.equalsIgnoreCase("severe")) {
                    srb8 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId9 = rg9.getCheckedRadioButtonId();
                RadioButton rb9 = (RadioButton) findViewById(selectedId9);
                String msrb9 = rb9.getText().toString();
                srb9 = String.valueOf(1);

                if (msrb9.equalsIgnoreCase("No")) {
                    srb9 = String.valueOf(1);
                } else if (msrb9.equalsIgnoreCase("Mild")) {
                    srb9 = String.valueOf(2);
                } else if (msrb9.equalsIgnoreCase("Moderate")) {
                    srb9 = String.valueOf(3);
                } else if (msrb9.equalsIgnoreCase("severe")) {
                    srb9 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId10 = rg10.getCheckedRadioButtonId();
                RadioButton rb10 = (RadioButton) findViewById(selectedId10);
                String msrb10 = rb10.getText().toString();
                srb10 = String.valueOf(1);

                // Same severity scale; any label outside No, Mild, Moderate and severe keeps the
                // default "1".
                if (msrb10.equalsIgnoreCase("No")) {
                    srb10 = String.valueOf(1);
                } else if (msrb10.equalsIgnoreCase("Mild")) {
                    srb10 = String.valueOf(2);
                } else if (msrb10.equalsIgnoreCase("Moderate")) {
                    srb10 = String.valueOf(3);
                } else if (msrb10.equalsIgnoreCase("severe")) {
                    srb10 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId11 = rg11.getCheckedRadioButtonId();
                RadioButton rb11 = (RadioButton) findViewById(selectedId11);
                String msrb11 = rb11.getText().toString();
                srb11 = String.valueOf(1);

                if (msrb11.equalsIgnoreCase("No")) {
                    srb11 = String.valueOf(1);
                } else if (msrb11.equalsIgnoreCase("Mild")) {
                    srb11 = String.valueOf(2);
                } else if (msrb11.equalsIgnoreCase("Moderate")) {
                    srb11 = String.valueOf(3);
                } else if (msrb11.equalsIgnoreCase("severe")) {
                    srb11 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId12 = rg12.getCheckedRadioButtonId();
                RadioButton rb12 = (RadioButton) findViewById(selectedId12);
                String msrb12 = rb12.getText().toString();
                srb12 = String.valueOf(1);

                if (msrb12.equalsIgnoreCase("No")) {
                    srb12 = String.valueOf(1);
                } else if (msrb12.equalsIgnoreCase("Mild")) {
                    srb12 = String.valueOf(2);
                } else if (msrb12.equalsIgnoreCase("Moderate")) {
                    srb12 = String.valueOf(3);
                } else if (msrb12.equalsIgnoreCase("severe")) {
                    srb12 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId13 = rg13.getCheckedRadioButtonId();
                RadioButton rb13 = (RadioButton) findViewById(selectedId13);
                String msrb13 = rb13.getText().toString();
                srb13 = String.valueOf(1);

                if (msrb13.equalsIgnoreCase("No")) {
                    srb13 = String.valueOf(1);
                } else if (msrb13.equalsIgnoreCase("Mild")) {
                    srb13 = String.valueOf(2);
                } else if (msrb13.equalsIgnoreCase("Moderate")) {
                    srb13 = String.valueOf(3);
                } else if (msrb13.equalsIgnoreCase("severe")) {
                    srb13 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId14 = rg14.getCheckedRadioButtonId();
                RadioButton rb14 = (RadioButton) findViewById(selectedId14);
                String msrb14 = rb14.getText().toString();
                srb14 = String.valueOf(1);

                if (msrb14.equalsIgnoreCase("No")) {
                    srb14 = String.valueOf(1);
                } else if (msrb14.equalsIgnoreCase("Mild")) {
                    srb14 = String.valueOf(2);
                } else if (msrb14.equalsIgnoreCase("Moderate")) {
                    srb14 = String.valueOf(3);
                } else if (msrb14.equalsIgnoreCase("severe")) {
                    srb14 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId15 = rg15.getCheckedRadioButtonId();
                RadioButton rb15 = (RadioButton) findViewById(selectedId15);
                String msrb15 = rb15.getText().toString();
                srb15 = String.valueOf(1);

                if (msrb15.equalsIgnoreCase("No")) {
                    srb15 = String.valueOf(1);
                } else if (msrb15.equalsIgnoreCase("Mild")) {
                    srb15 = String.valueOf(2);
                } else if (msrb15.equalsIgnoreCase("Moderate")) {
                    srb15 = String.valueOf(3);
                } else if (msrb15.equalsIgnoreCase("severe")) {
                    srb15 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId16 = rg16.getCheckedRadioButtonId();
                RadioButton rb16 = (RadioButton) findViewById(selectedId16);
                String msrb16 = rb16.getText().toString();
                srb16 = String.valueOf(1);

                // Same severity scale as the groups before it; only the group and field numbers
                // change from block to block.
                if (msrb16.equalsIgnoreCase("No")) {
                    srb16 = String.valueOf(1);
                } else if (msrb16.equalsIgnoreCase("Mild")) {
                    srb16 = String.valueOf(2);
                } else if (msrb16.equalsIgnoreCase("Moderate")) {
                    srb16 = String.valueOf(3);
                } else if (msrb16.equalsIgnoreCase("severe")) {
                    srb16 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId17 = rg17.getCheckedRadioButtonId();
                RadioButton rb17 = (RadioButton) findViewById(selectedId17);
                String msrb17 = rb17.getText().toString();
                srb17 = String.valueOf(1);

                if (msrb17.equalsIgnoreCase("No")) {
                    srb17 = String.valueOf(1);
                } else if (msrb17.equalsIgnoreCase("Mild")) {
                    srb17 = String.valueOf(2);
                } else if (msrb17.equalsIgnoreCase("Moderate")) {
                    srb17 = String.valueOf(3);
                } else if (msrb17.equalsIgnoreCase("severe")) {
                    srb17 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId18 = rg18.getCheckedRadioButtonId();
                RadioButton rb18 = (RadioButton) findViewById(selectedId18);
                String msrb18 = rb18.getText().toString();
                srb18 = String.valueOf(1);

                if (msrb18.equalsIgnoreCase("No")) {
                    srb18 = String.valueOf(1);
                } else if (msrb18.equalsIgnoreCase("Mild")) {
                    srb18 = String.valueOf(2);
                } else if (msrb18.equalsIgnoreCase("Moderate")) {
                    srb18 = String.valueOf(3);
                } else if (msrb18.equalsIgnoreCase("severe")) {
                    srb18 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId19 = rg19.getCheckedRadioButtonId();
                RadioButton rb19 = (RadioButton) findViewById(selectedId19);
                String msrb19 = rb19.getText().toString();
                srb19 = String.valueOf(1);

                if (msrb19.equalsIgnoreCase("No")) {
                    srb19 = String.valueOf(1);
                } else if (msrb19.equalsIgnoreCase("Mild")) {
                    srb19 = String.valueOf(2);
                } else if (msrb19.equalsIgnoreCase("Moderate")) {
                    srb19 = String.valueOf(3);
                } else if (msrb19.equalsIgnoreCase("severe")) {
                    srb19 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId20 = rg20.getCheckedRadioButtonId();
                RadioButton rb20 = (RadioButton) findViewById(selectedId20);
                String msrb20 = rb20.getText().toString();
                srb20 = String.valueOf(1);

                if (msrb20.equalsIgnoreCase("No")) {
                    srb20 = String.valueOf(1);
                } else if (msrb20.equalsIgnoreCase("Mild")) {
                    srb20 = String.valueOf(2);
                } else if (msrb20.equalsIgnoreCase("Moderate")) {
                    srb20 = String.valueOf(3);
                } else if (msrb20.equalsIgnoreCase("severe")) {
                    srb20 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId21 = rg21.getCheckedRadioButtonId();
                RadioButton rb21 = (RadioButton) findViewById(selectedId21);
                String msrb21 = rb21.getText().toString();
                srb21 = String.valueOf(1);

                if (msrb21.equalsIgnoreCase("No")) {
                    srb21 = String.valueOf(1);
                } else if (msrb21.equalsIgnoreCase("Mild")) {
                    srb21 = String.valueOf(2);
                } else if (msrb21.equalsIgnoreCase("Moderate")) {
                    srb21 = String.valueOf(3);
                } else if (msrb21.equalsIgnoreCase("severe")) {
                    srb21 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId22 = rg22.getCheckedRadioButtonId();
                RadioButton rb22 = (RadioButton) findViewById(selectedId22);
                String msrb22 = rb22.getText().toString();
                srb22 = String.valueOf(1);

                // Same severity scale; a checked "Moderate" gives "3".
                if (msrb22.equalsIgnoreCase("No")) {
                    srb22 = String.valueOf(1);
                } else if (msrb22.equalsIgnoreCase("Mild")) {
                    srb22 = String.valueOf(2);
                } else if (msrb22.equalsIgnoreCase("Moderate")) {
                    srb22 = String.valueOf(3);
                } else if (msrb22.equalsIgnoreCase("severe")) {
                    srb22 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId23 = rg23.getCheckedRadioButtonId();
                RadioButton rb23 = (RadioButton) findViewById(selectedId23);
                String msrb23 = rb23.getText().toString();
                srb23 = String.valueOf(1);

                if (msrb23.equalsIgnoreCase("No")) {
                    srb23 = String.valueOf(1);
                } else if (msrb23.equalsIgnoreCase("Mild")) {
                    srb23 = String.valueOf(2);
                } else if (msrb23.equalsIgnoreCase("Moderate")) {
                    srb23 = String.valueOf(3);
                } else if (msrb23.equalsIgnoreCase("severe")) {
                    srb23 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId24 = rg24.getCheckedRadioButtonId();
                RadioButton rb24 = (RadioButton) findViewById(selectedId24);
                String msrb24 = rb24.getText().toString();
                srb24 = String.valueOf(1);

                if (msrb24.equalsIgnoreCase("No")) {
                    srb24 = String.valueOf(1);
                } else if (msrb24.equalsIgnoreCase("Mild")) {
                    srb24 = String.valueOf(2);
                } else if (msrb24.equalsIgnoreCase("Moderate")) {
                    srb24 = String.valueOf(3);
                } else if (msrb24.equalsIgnoreCase("severe")) {
                    srb24 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId25 = rg25.getCheckedRadioButtonId();
                RadioButton rb25 = (RadioButton) findViewById(selectedId25);
                String msrb25 = rb25.getText().toString();
                srb25 = String.valueOf(1);

                if (msrb25.equalsIgnoreCase("No")) {
                    srb25 = String.valueOf(1);
                } else if (msrb25.equalsIgnoreCase("Mild")) {
                    srb25 = String.valueOf(2);
                } else if (msrb25.equalsIgnoreCase("Moderate")) {
                    srb25 = String.valueOf(3);
                } else if (msrb25.equalsIgnoreCase("severe")) {
                    srb25 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId26 = rg26.getCheckedRadioButtonId();
                RadioButton rb26 = (RadioButton) findViewById(selectedId26);
                String msrb26 = rb26.getText().toString();
                srb26 = String.valueOf(1);

                if (msrb26.equalsIgnoreCase("No")) {
                    srb26 = String.valueOf(1);
                } else if (msrb26.equalsIgnoreCase("Mild")) {
                    srb26 = String.valueOf(2);
                } else if (msrb26.equalsIgnoreCase("Moderate")) {
                    srb26 = String.valueOf(3);
                } else if (msrb26.equalsIgnoreCase("severe")) {
                    srb26 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId27 = rg27.getCheckedRadioButtonId();
                RadioButton rb27 = (RadioButton) findViewById(selectedId27);
                String msrb27 = rb27.getText().toString();
                srb27 = String.valueOf(1);

                if (msrb27.equalsIgnoreCase("No")) {
                    srb27 = String.valueOf(1);
                } else if (msrb27.equalsIgnoreCase("Mild")) {
                    srb27 = String.valueOf(2);
                } else if (msrb27.equalsIgnoreCase("Moderate")) {
                    srb27 = String.valueOf(3);
                } else if (msrb27.equalsIgnoreCase("severe")) {
                    srb27 = String.valueOf(4);
                }

                // get selected radio button from radioGroup
                int selectedId28 = rg28.getCheckedRadioButtonId();
                RadioButton rb28 = (RadioButton) findViewById(selectedId28);
                String msrb28 = rb28.getText().toString();
                srb28 = String.valueOf(1);

                // Last group, same severity scale; after this block all 28 scores are set, each
                // one of "1" to "4".
                if (msrb28.equalsIgnoreCase("No")) {
                    srb28 = String.valueOf(1);
                } else if (msrb28.equalsIgnoreCase("Mild")) {
                    srb28 = String.valueOf(2);
                } else if (msrb28.equalsIgnoreCase("Moderate")) {
                    srb28 = String.valueOf(3);
                } else if (msrb28.equalsIgnoreCase("severe")) {
                    srb28 = String.valueOf(4);
                }


                // Order must match que: with answers Often, No, then Moderate for all the rest,
                // ans begins "3","1","1","1","3", and so on.
                ans = new String[]{srb1, srb2, srb3, srb4, srb5, srb6, srb7, srb8, srb9,srb10,srb11,srb12,srb13,srb14,srb15,srb16,srb17,srb18,srb19,srb20,srb21,srb22,srb23,srb24,srb25,srb26,srb27,srb28};

                // The id sent is whatever the user_id view shows, which onCreate filled from the
                // stored session id or "Not Available".
                userID = user_id.getText().toString();
                // With 28 entries each, both strings hold 27 commas, for example "1,1,3,...,4" for
                // the scores.
                String questions = convertArrayToString(que);
                String answers = convertArrayToString(ans);

                // This only starts the background request and returns at once; the server's answer
                // arrives later in onPostExecute as a toast.
                connectWithHttpGet(userID, questions, answers);

                // Navigation happens right away for a logged-in user, so the toast may appear
                // while AsanasActivity is already in front. A user who is not logged in stays on
                // this screen.
                if (isLoggedIn) {
                    Intent intent = new Intent(MyMedicalHistoryActivity3.this, AsanasActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Joins the entries with strSeparator between neighbours and none at either end. It builds the
     * result by repeated string concatenation, and null entries come out as the text "null".
     */
    public static String convertArrayToString(String[] que) {
        // Starting from an empty string means an empty array returns "" and a one-element array
        // returns that element alone.
        String str = "";
        for (int i = 0; i < que.length; i++) {
            str = str + que[i];

            // The separator is skipped after the last index, so {"a","b","c"} gives "a" then "a,"
            // then "a,b" then "a,b," then "a,b,c".
            if (i < que.length - 1) {
                //Add the separator to the result string
                str = str + strSeparator;
            }
        }

        // For the 28 scores this is a single line such as "1,2,3,...,1" with no trailing comma.
        return str;
    }

    /**
     * Wraps the upload in a local AsyncTask so the network call runs off the main thread and the
     * reply is shown back on it.
     */
    private void connectWithHttpGet(String userID,String que,String ans) {
        // Declared inside the method, so each call creates a fresh task; an AsyncTask instance can
        // be executed only once.
        class HttpGetAsyncTask extends AsyncTask<String, Void, String> {
            @Override
            protected String doInBackground(String... params) {
                // Argument order is fixed by the execute call below: user id, then joined
                // questions, then joined scores.
                String paramUid=params[0];
                String paramQue=params[1];
                String paramAns=params[2];

                System.out.println("Que ID:"+paramQue+" Ans is :"+paramAns);
                // A new client is built for every request and closed in the finally block, so no
                // connection is kept between saves.
                HttpClient httpClient = new DefaultHttpClient();

                try {
                    // query values are URL-encoded; question texts contain spaces
                    HttpGet httpGet = new HttpGet("https://www.app-host.example/android/api/savemedicalDetails?userID="+URLEncoder.encode(paramUid, "UTF-8")+"&problemid="+URLEncoder.encode(paramQue, "UTF-8")+"&problemstatus="+URLEncoder.encode(paramAns, "UTF-8"));
                    // Blocks this worker thread until the server answers or the call throws; the
                    // reply's status code is not checked before the body is read.
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    System.out.println("httpResponse// getEntity() ; obtains the message entity of this response");
                    // The body is read through a reader built with the platform's default charset.
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder stringBuilder = new StringBuilder();
                    String bufferedStrChunk = null;
                    // readLine drops line endings, so a multi-line reply is joined into one line
                    // before parsing; JSON text still parses that way.
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        stringBuilder.append(bufferedStrChunk);

                    }
                    System.out.println("Returninge of doInBackground :" + stringBuilder.toString());
                    // The finally block still runs after this return, closing the client once the
                    // body has been fully read.
                    return stringBuilder.toString();
                } catch (ClientProtocolException cpe) {
                    System.out.println("Exceptionrates caz of httpResponse :" + cpe);
                    cpe.printStackTrace();
                } catch (IOException ioe) {
                    System.out.println("Secondption generates caz of httpResponse :" + ioe);
                    ioe.printStackTrace();
                } finally {
                    // Runs on both paths, after a successful read as well as after an exception.
                    httpClient.getConnectionManager().shutdown();
                }
                // Reached only when an exception was caught; null is the failure signal for
                // onPostExecute.
                return null;
            }
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                System.out.println("httpResponse :" + result);
                // A network failure is printed to the console and told in a toast.
                if (result == null) {
                    Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Expects an object whose "savemedicaldetails" array holds a reply object with
                    // "responsetype" and "message" as its first element. An empty array or a
                    // missing key throws JSONException, which is only printed.
                    JSONObject obj = new JSONObject(result);
                    JSONArray jarray = obj.getJSONArray("savemedicaldetails");
                    JSONObject reply = jarray.getJSONObject(0);
                    // optString yields "" when responsetype is absent, whereas getString for
                    // message throws; a reply lacking a message therefore shows no toast at all.
                    String responsetypes = reply.optString("responsetype");
                    String message = reply.getString("message");
                    // TextUtils.equals compares by content, and for both "success" and "failure"
                    // the server's own message is shown; any other responsetype shows nothing.
                    if (TextUtils.equals(responsetypes, "success")) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(responsetypes, "failure")){
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // execute starts the task with the three strings in the order doInBackground reads them.
        HttpGetAsyncTask httpGetAsyncTask = new HttpGetAsyncTask();
        httpGetAsyncTask.execute(userID,que,ans);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i8 = new Intent(MyMedicalHistoryActivity3.this, MyYogaPosesSubMenuActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the existing activities of the task,
                // so back from the menu does not return to this form.
                i8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i8);
                // Ends this screen too; unsaved radio choices are lost when the user goes up.
                finish();
        }
        // True is returned for every item, including ones the switch does not handle, so no item
        // falls through to the default handling.
        return true;
    }
}
