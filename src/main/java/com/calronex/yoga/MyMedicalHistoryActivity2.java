/*
 * Shows a 28-question medical history form and turns each radio choice into a score from 0 to 3.
 * When Save is pressed, it sends the question labels and scores to a web service. onCreate binds
 * the views, reads the login flag and stored session id from the "SPref" preferences, and takes
 * one copy of the question texts. The Save listener scores every group, joins both lists with
 * convertArrayToString and passes them to connectWithHttpGet. That method runs an HTTP GET on a
 * background AsyncTask and shows the service's reply in a toast. By then the activity has already
 * opened AsanasActivity, and the home arrow returns to MyYogaPosesSubMenuActivity in a fresh task.
 */
package com.calronex.yoga;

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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and form state live in fields, filled in onCreate or in the Save handler; the background
 * task gets copies of the joined strings as parameters and reads no field itself.
 */
public class MyMedicalHistoryActivity2 extends AppCompatActivity {



	private static String url = null;
	/**
	 * One group per question, numbered like the layout ids radioGroup1 to radioGroup28; the Save
	 * handler reads them in this order, so renumbering a group changes which position its score
	 * takes.
	 */
	RadioGroup rg1,rg2,rg3,rg4,rg5,rg6,rg7,rg8,rg9,rg10,rg11,rg12,rg13,rg14,rg15;
	RadioGroup rg16,rg17,rg18,rg19,rg20,rg21,rg22,rg23,rg24,rg25,rg26,rg27,rg28;
	/**
	 * Each holds the score of the matching group as a decimal string from "0" to "3", rewritten on
	 * every Save click before being copied into ans.
	 */
	String srb1,srb2,srb3,srb4,srb5,srb6,srb7,srb8,srb9,srb10,srb11,srb12,srb13,srb14,srb15,srb16,srb17;
	String srb18,srb19,srb20,srb21,srb22,srb23,srb24,srb25,srb26,srb27,srb28;// variables to store Radio button selection
	/**
	 * Scores for the latest Save click, rebuilt on each click; entry i is the score for que[i].
	 */
	String[] ans;
	Button btnSave;
	/**
	 * Label views id1 to id28 whose texts become the question list sent with the scores.
	 */
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16;
	TextView tv17,tv18,tv19,tv20,tv21,tv22,tv23,tv24,tv25,tv26,tv27,tv28;
	String que1,que2,que3,que4,que5,que6,que7,que8,que9,que10,que11,que12,que13,que14,que15,que16;
	String que17,que18,que19,que20,que21,que22,que23,que24,que25,que26,que27,que28;
	/**
	 * Question labels taken once in onCreate; position i pairs with ans[i], so adding a question
	 * means extending the groups, the labels, this array and ans together.
	 */
	String que[];
	TextView user_id;
	SessionManagement session;
	Toolbar toolbar;
	JSONArray user = null;
	/**
	 * Read once in onCreate, so a login that happens while this screen stays open is not seen
	 * until the activity is created again.
	 */
	private boolean isLoggedIn = false;//to determine if loggedIN



	/* Access Modifiers Defined:
	  private: Only the containing class
	  default: All classes within the same package (this is default if no modifier is specified)
	  protected: All classes within the same package and all subclasses
	  public: All classes*/

	String  sessionid, userID, email;


	/**
	 * Placed between joined elements by convertArrayToString; the field is public, static and not
	 * final, so a change affects every join done afterwards.
	 */
	public static String strSeparator = ",";

	/**
	 * setContentView must run before any findViewById below, because every lookup searches that
	 * layout and would return null without it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_medical_history1);


		toolbar =  (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// The title is drawn by a TextView inside the toolbar, so the action bar's own title is
		// turned off to keep only one title on screen.
		TextView toolbarTitle =(TextView) toolbar.findViewById(R.id.toolbar_title);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbarTitle.setText("My Medical History");
		toolbar.setTitleMarginBottom(50);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true); //for back arrow button


		btnSave = (Button)findViewById(R.id.btn_save);
		user_id = (TextView) findViewById(R.id.user_id);

		// "IsLoggedIn" defaults to false and "sessionid" to "Not Available" when the keys were
		// never written to this private preferences file.
		SharedPreferences prefs = getSharedPreferences("SPref", MODE_PRIVATE);
		this.isLoggedIn = prefs.getBoolean("IsLoggedIn",false);
		String storedSessionId = prefs.getString("sessionid", "Not Available");
		// The session id is kept in the user_id view and read back from it on Save, so this view
		// also stores the id that goes into the request.
		user_id.setText(storedSessionId);


		rg1 = (RadioGroup)findViewById(R.id.radioGroup1);
		rg2 = (RadioGroup)findViewById(R.id.radioGroup2);
		rg3 = (RadioGroup)findViewById(R.id.radioGroup3);
		rg4 = (RadioGroup)findViewById(R.id.radioGroup4);
		rg5 = (RadioGroup)findViewById(R.id.radioGroup5);
		rg6 = (RadioGroup)findViewById(R.id.radioGroup6);
		rg7 = (RadioGroup)findViewById(R.id.radioGroup7);
		rg8 = (RadioGroup)findViewById(R.id.radioGroup8);
		rg9 = (RadioGroup)findViewById(R.id.radioGroup9);
		rg10 = (RadioGroup)findViewById(R.id.radioGroup10);
		rg11 = (RadioGroup)findViewById(R.id.radioGroup11);
		rg12 = (RadioGroup)findViewById(R.id.radioGroup12);
		rg13 = (RadioGroup)findViewById(R.id.radioGroup13);
		rg14 = (RadioGroup)findViewById(R.id.radioGroup14);
		rg15 = (RadioGroup)findViewById(R.id.radioGroup15);
		rg16 = (RadioGroup)findViewById(R.id.radioGroup16);
		rg17 = (RadioGroup)findViewById(R.id.radioGroup17);
		rg18= (RadioGroup)findViewById(R.id.radioGroup18);
		rg19= (RadioGroup)findViewById(R.id.radioGroup19);
		rg20= (RadioGroup)findViewById(R.id.radioGroup20);
		rg21= (RadioGroup)findViewById(R.id.radioGroup21);
		rg22= (RadioGroup)findViewById(R.id.radioGroup22);
		rg23= (RadioGroup)findViewById(R.id.radioGroup23);
		rg24= (RadioGroup)findViewById(R.id.radioGroup24);
		rg25= (RadioGroup)findViewById(R.id.radioGroup25);
		rg26= (RadioGroup)findViewById(R.id.radioGroup26);
		rg27= (RadioGroup)findViewById(R.id.radioGroup27);
		rg28= (RadioGroup)findViewById(R.id.radioGroup28);

		tv1 = (TextView)findViewById(R.id.id1);
		tv2= (TextView)findViewById(R.id.id2);
		tv3= (TextView)findViewById(R.id.id3);
		tv4= (TextView)findViewById(R.id.id4);
		tv5= (TextView)findViewById(R.id.id5);
		tv6= (TextView)findViewById(R.id.id6);
		tv7= (TextView)findViewById(R.id.id7);
		tv8= (TextView)findViewById(R.id.id8);
		tv9= (TextView)findViewById(R.id.id9);
		tv10= (TextView)findViewById(R.id.id10);

		tv11= (TextView)findViewById(R.id.id11);
		tv12= (TextView)findViewById(R.id.id12);
		tv13= (TextView)findViewById(R.id.id13);
		tv14= (TextView)findViewById(R.id.id14);
		tv15= (TextView)findViewById(R.id.id15);
		tv16= (TextView)findViewById(R.id.id16);
		tv17= (TextView)findViewById(R.id.id17);
		tv18= (TextView)findViewById(R.id.id18);
		tv19= (TextView)findViewById(R.id.id19);
		tv20= (TextView)findViewById(R.id.id20);
		tv21= (TextView)findViewById(R.id.id21);
		tv22= (TextView)findViewById(R.id.id22);
		tv23= (TextView)findViewById(R.id.id23);
		tv24= (TextView)findViewById(R.id.id24);
		tv25= (TextView)findViewById(R.id.id25);
		tv26= (TextView)findViewById(R.id.id26);
		tv27= (TextView)findViewById(R.id.id27);
		tv28= (TextView)findViewById(R.id.id28);

		// Label texts are read here once; later changes to these views do not reach que.
		que1 = tv1.getText().toString();
		que2= tv2.getText().toString();
		que3= tv3.getText().toString();
		que4= tv4.getText().toString();
		que5= tv5.getText().toString();
		que6= tv6.getText().toString();
		que7= tv7.getText().toString();
		que8= tv8.getText().toString();
		que9= tv9.getText().toString();
		que10= tv10.getText().toString();
		que11= tv11.getText().toString();
		que12= tv12.getText().toString();
		que13= tv13.getText().toString();
		que14= tv14.getText().toString();
		que15= tv15.getText().toString();
		que16= tv16.getText().toString();
		que17= tv17.getText().toString();
		que18= tv18.getText().toString();
		que19= tv19.getText().toString();
		que20= tv20.getText().toString();
		que21= tv21.getText().toString();
		que22= tv22.getText().toString();
		que23= tv23.getText().toString();
		que24= tv24.getText().toString();
		que25= tv25.getText().toString();
		que26= tv26.getText().toString();
		que27= tv27.getText().toString();
		que28= tv28.getText().toString();

		// This order fixes the order of questions in the request and must line up with the order
		// of ans built on Save.
		que = new String[]{que1,que2,que3,que4,que5,que6,que7,que8,que9,que10,que11,que12,que13,que14,que15,
				que16,que17,que18,que19,que20,que21,que22,que23,que24,que25,que26,que27,que28};


		// Each block below finds the checked button of one group and maps its text to a score; the
		// match is by exact text, so these strings must equal the layout labels, including case
		// and spacing.
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// get selected radio button from radioGroup
				int selectedId1 = rg1.getCheckedRadioButtonId();
				RadioButton rb1 = (RadioButton)findViewById(selectedId1);
				String answer1 = rb1.getText().toString();
				// Example: "No" gives "0", "Sometimes" gives "1", "Often" gives "2"; any other
				// text, such as a fourth option, falls through to "3".
				if("No" .equals(rb1.getText())){
					srb1 = String.valueOf(0);
				}
				else if("Sometimes" .equals(rb1.getText())){
					srb1 = String.valueOf(1);
				}else if("Often" .equals(rb1.getText())){
					srb1 = String.valueOf(2);
				}
				else{
					srb1 = String.valueOf(3);
				}



				int selectedId2 = rg2.getCheckedRadioButtonId();
				RadioButton rb2 = (RadioButton)findViewById(selectedId2);
				String answer2 = rb2.getText().toString();
				// This group has its own set of labels; only the texts tested here get 0 to 2, and
				// every other choice becomes 3.
				if("No" .equals(rb2.getText())){
					srb2 = String.valueOf(0);
				}
				else if("Within 1 Years" .equals(rb2.getText())){
					srb2 =String.valueOf(1);
				}else if("Often" .equals(rb2.getText())){
					srb2= String.valueOf(2);
				}
				else{
					srb2= String.valueOf(3);
				}



				int selectedId3 = rg3.getCheckedRadioButtonId();
				RadioButton rb3 = (RadioButton)findViewById(selectedId3);
				String answer3 = rb3.getText().toString();
				// Here "Within 1 Years" scores "1" and "Within 2 Years" scores "2"; a button whose
				// text matches none of the three checks scores "3".
				if("No" .equals(rb3.getText())){
					srb3 =String.valueOf(0);
				}
				else if("Within 1 Years" .equals(rb3.getText())){
					srb3= String.valueOf(1);
				}else if("Within 2 Years" .equals(rb3.getText())){
					srb3= String.valueOf(2);
				}
				else{
					srb3= String.valueOf(3);
				}



				int selectedId4 = rg4.getCheckedRadioButtonId();
				RadioButton rb4 = (RadioButton)findViewById(selectedId4);
				String answer4 = rb4.getText().toString();
				if("No" .equals(rb4.getText())){
					srb4= String.valueOf(0);
				}
				else if("Within 1 Years" .equals(rb4.getText())){
					srb4= String.valueOf(1);
				}else if("Within 2 Years" .equals(rb4.getText())){
					srb4= String.valueOf(2);
				}
				else{
					srb4= String.valueOf(3);
				}


				int selectedId5 = rg5.getCheckedRadioButtonId();
				RadioButton rb5 = (RadioButton)findViewById(selectedId5);
				String answer5 = rb5.getText().toString();
				// From this group on, every group uses the same scale: "No" is "0", "Mild" is "1",
				// "Moderate" is "2", and any remaining choice is "3".
				if("No" .equals(rb5.getText())){
					srb5= String.valueOf(0);
				}
				else if("Mild" .equals(rb5.getText())){
					srb5= String.valueOf(1);
				}else if("Moderate" .equals(rb5.getText())){
					srb5= String.valueOf(2);
				}
				else{
					srb5=String.valueOf(3);
				}




				int selectedId6 = rg6.getCheckedRadioButtonId();
				RadioButton rb6 = (RadioButton)findViewById(selectedId6);
				String answer6 = rb6.getText().toString();
				if("No" .equals(rb6.getText())){
					srb6 =String.valueOf( 0);
				}
				else if("Mild" .equals(rb6.getText())){
					srb6= String.valueOf(1);
				}else if("Moderate" .equals(rb6.getText())){
					srb6= String.valueOf(2);
				}
				else{
					srb6= String.valueOf(3);
				}


				int selectedId7 = rg7.getCheckedRadioButtonId();
				RadioButton rb7 = (RadioButton)findViewById(selectedId7);
				String answer7 = rb7.getText().toString();
				if("No" .equals(rb7.getText())){
					srb7= String.valueOf(0);
				}
				else if("Mild" .equals(rb7.getText())){
					srb7= String.valueOf(1);
				}else if("Moderate" .equals(rb7.getText())){
					srb7= String.valueOf(2);
				}
				else{
					srb7= String.valueOf(3);
				}


				int selectedId8 = rg8.getCheckedRadioButtonId();
				RadioButton rb8 = (RadioButton)findViewById(selectedId8);
				String answer8 = rb8.getText().toString();
				if("No" .equals(rb8.getText())){
					srb8 = String.valueOf(0);
				}
				else if("Mild" .equals(rb8.getText())){
					srb8= String.valueOf(1);
				}else if("Moderate" .equals(rb8.getText())){
					srb8= String.valueOf(2);
				}
				else{
					srb8= String.valueOf(3);
				}


				int selectedId9 = rg9.getCheckedRadioButtonId();
				RadioButton rb9 = (RadioButton)findViewById(selectedId9);
				String answer9 = rb9.getText().toString();
				if("No" .equals(rb9.getText())){
					srb9= String.valueOf(0);
				}
				else if("Mild" .equals(rb9.getText())){
					srb9 =String.valueOf(1);
				}else if("Moderate" .equals(rb9.getText())){
					srb9= String.valueOf(2);
				}
				else{
					srb9= String.valueOf(3);
				}


				int selectedId10 = rg10.getCheckedRadioButtonId();
				RadioButton rb10 = (RadioButton)findViewById(selectedId10);
				String answer10 = rb10.getText().toString();
				if("No" .equals(rb10.getText())){
					srb10= String.valueOf(0);
				}
				else if("Mild" .equals(rb10.getText())){
					srb10= String.valueOf(1);
				}else if("Moderate" .equals(rb10.getText())){
					srb10= String.valueOf(2);
				}
				else{
					srb10=String.valueOf(3);
				}


				int selectedId11 = rg11.getCheckedRadioButtonId();
				RadioButton rb11 = (RadioButton)findViewById(selectedId11);
				String answer11 = rb11.getText().toString();
				if("No" .equals(rb11.getText())){
					srb11 =String.valueOf(0);
				}
				else if("Mild" .equals(rb11.getText())){
					srb11= String.valueOf(1);
				}else if("Moderate" .equals(rb11.getText())){
					srb11= String.valueOf(2);
				}
				else{
					srb11= String.valueOf(3);
				}


				int selectedId12 = rg12.getCheckedRadioButtonId();
				RadioButton rb12 = (RadioButton)findViewById(selectedId12);
				String answer12 = rb12.getText().toString();
				if("No" .equals(rb12.getText())){
					srb12= String.valueOf(0);
				}
				else if("Mild" .equals(rb12.getText())){
					srb12= String.valueOf(1);
				}else if("Moderate" .equals(rb12.getText())){
					srb12= String.valueOf(2);
				}
				else{
					srb12= String.valueOf(3);
				}

				int selectedId13 = rg13.getCheckedRadioButtonId();
				RadioButton rb13 = (RadioButton)findViewById(selectedId13);
				String answer13 = rb13.getText().toString();
				if("No" .equals(rb13.getText())){
					srb13 =String.valueOf( 0);
				}
				else if("Mild" .equals(rb13.getText())){
					srb13=String.valueOf(1);
				}else if("Moderate" .equals(rb13.getText())){
					srb13=String.valueOf( 2);
				}
				else{
					srb13=String.valueOf(3);
				}


				int selectedId14 = rg14.getCheckedRadioButtonId();
				RadioButton rb14 = (RadioButton)findViewById(selectedId14);
				String answer14 = rb14.getText().toString();
				if("No" .equals(rb14.getText())){
					srb14=String.valueOf(0);
				}
				else if("Mild" .equals(rb14.getText())){
					srb14=String.valueOf(1);
				}else if("Moderate" .equals(rb14.getText())){
					srb14=String.valueOf(2);
				}
				else{
					srb14=String.valueOf(3);
				}


				int selectedId15 = rg15.getCheckedRadioButtonId();
				RadioButton rb15 = (RadioButton)findViewById(selectedId15);
				String answer15 = rb15.getText().toString();
				if("No" .equals(rb15.getText())){
					srb15 =String.valueOf( 0);
				}
				else if("Mild" .equals(rb15.getText())){
					srb15=String.valueOf(1);
				}else if("Moderate" .equals(rb15.getText())){
					srb15=String.valueOf(2);
				}
				else{
					srb15=String.valueOf(3);
				}


				int selectedId16 = rg16.getCheckedRadioButtonId();
				RadioButton rb16 = (RadioButton)findViewById(selectedId16);
				String answer16 = rb16.getText().toString();
				if("No" .equals(rb16.getText())){
					srb16= String.valueOf(0);
				}
				else if("Mild" .equals(rb16.getText())){
					srb16=String.valueOf(1);
				}else if("Moderate" .equals(rb16.getText())){
					srb16=String.valueOf(2);
				}
				else{
					srb16=String.valueOf(3);
				}


				int selectedId17 = rg17.getCheckedRadioButtonId();
				RadioButton rb17 = (RadioButton)findViewById(selectedId17);
				String answer17 = rb17.getText().toString();
				if("No" .equals(rb17.getText())){
					srb17=String.valueOf(0);
				}
				else if("Mild" .equals(rb17.getText())){
					srb17 =String.valueOf(1);
				}else if("Moderate" .equals(rb17.getText())){
					srb17=String.valueOf(2);
				}
				else{
					srb17=String.valueOf(3);
				}


				int selectedId18 = rg18.getCheckedRadioButtonId();
				RadioButton rb18 = (RadioButton)findViewById(selectedId18);
				String answer18 = rb18.getText().toString();
				if("No" .equals(rb18.getText())){
					srb18 =String.valueOf(0);
				}
				else if("Mild" .equals(rb18.getText())){
					srb18=String.valueOf(1);
				}else if("Moderate" .equals(rb18.getText())){
					srb18=String.valueOf(2);
				}
				else{
					srb18 =String.valueOf(3);
				}


				int selectedId19 = rg19.getCheckedRadioButtonId();
				RadioButton rb19 = (RadioButton)findViewById(selectedId19);
				String answer19 = rb19.getText().toString();
				if("No" .equals(rb19.getText())){
					srb19=String.valueOf( 0);
				}
				else if("Mild" .equals(rb19.getText())){
					srb19=String.valueOf(1);
				}else if("Moderate" .equals(rb19.getText())){
					srb19=String.valueOf(2);
				}
				else{
					srb19=String.valueOf(3);
				}


				int selectedId20 = rg20.getCheckedRadioButtonId();
				RadioButton rb20 = (RadioButton)findViewById(selectedId20);
				String answer20 = rb20.getText().toString();
				if("No" .equals(rb20.getText())){
					srb20=String.valueOf(0);
				}
				else if("Mild" .equals(rb20.getText())){
					srb20=String.valueOf(1);
				}else if("Moderate" .equals(rb20.getText())){
					srb20=String.valueOf(2);
				}
				else{
					srb20=String.valueOf(3);
				}


				int selectedId21 = rg21.getCheckedRadioButtonId();
				RadioButton rb21 = (RadioButton)findViewById(selectedId21);
				String answer21 = rb21.getText().toString();
				if("No" .equals(rb21.getText())){
					srb21=String.valueOf(0);
				}
				else if("Mild" .equals(rb21.getText())){
					srb21=String.valueOf(1);
				}else if("Moderate" .equals(rb21.getText())){
					srb21=String.valueOf(2);
				}
				else{
					srb21=String.valueOf(3);
				}


				int selectedId22 = rg22.getCheckedRadioButtonId();
				RadioButton rb22 = (RadioButton)findViewById(selectedId22);
				String answer22 = rb22.getText().toString();
				if("No" .equals(rb22.getText())){
					srb22=String.valueOf(0);
				}
				else if("Mild" .equals(rb22.getText())){
					srb22=String.valueOf(1);
				}else if("Moderate" .equals(rb22.getText())){
					srb22=String.valueOf(2);
				}
				else{
					srb22 =String.valueOf(3);
				}


				int selectedId23 = rg23.getCheckedRadioButtonId();
				RadioButton rb23 = (RadioButton)findViewById(selectedId23);
				String answer23 = rb23.getText().toString();
				if("No" .equals(rb23.getText())){
					srb23=String.valueOf(0);
				}
				else if("Mild" .equals(rb23.getText())){
					srb23=String.valueOf(1);
				}else if("Moderate" .equals(rb23.getText())){
					srb23=String.valueOf(2);
				}
				else{
					srb23 =String.valueOf(3);
				}

				int selectedId24 = rg24.getCheckedRadioButtonId();
				RadioButton rb24 = (RadioButton)findViewById(selectedId24);
				String answer24 = rb24.getText().toString();
				if("No" .equals(rb24.getText())){
					srb24=String.valueOf(0);
				}
				else if("Mild" .equals(rb24.getText())){
					srb24=String.valueOf(1);
				}else if("Moderate" .equals(rb24.getText())){
					srb24=String.valueOf(2);
				}
				else{
					srb24=String.valueOf(3);
				}


				int selectedId25 = rg25.getCheckedRadioButtonId();
				RadioButton rb25 = (RadioButton)findViewById(selectedId25);
				String answer25 = rb25.getText().toString();
				if("No" .equals(rb25.getText())){
					srb25=String.valueOf(0);
				}
				else if("Mild" .equals(rb25.getText())){
					srb25=String.valueOf(1);
				}else if("Moderate" .equals(rb25.getText())){
					srb25=String.valueOf(2);
				}
				else{
					srb25=String.valueOf(3);
				}

				int selectedId26 = rg26.getCheckedRadioButtonId();
				RadioButton rb26 = (RadioButton)findViewById(selectedId26);
				String answer26 = rb26.getText().toString();
				if("No" .equals(rb26.getText())){
					srb26=String.valueOf(0);
				}
				else if("Mild" .equals(rb26.getText())){
					srb26=String.valueOf(1);
				}else if("Moderate" .equals(rb26.getText())){
					srb26=String.valueOf(2);
				}
				else{
					srb26=String.valueOf(3);
				}

				int selectedId27 = rg27.getCheckedRadioButtonId();
				RadioButton rb27 = (RadioButton)findViewById(selectedId27);
				String answer27 = rb27.getText().toString();
				if("No" .equals(rb27.getText())){
					srb27=String.valueOf(0);
				}
				else if("Mild" .equals(rb27.getText())){
					srb27= String.valueOf(1);
				}else if("Moderate" .equals(rb27.getText())){
					srb27=String.valueOf(2);
				}
				else{
					srb27=String.valueOf(3);
				}


				// The last group; its score becomes the 28th entry of ans.
				int selectedId28 = rg28.getCheckedRadioButtonId();
				RadioButton rb28 = (RadioButton)findViewById(selectedId28);
				String answer28 = rb28.getText().toString();
				if("No" .equals(rb28.getText())){
					srb28=String.valueOf(0);
				}
				else if("Mild" .equals(rb28.getText())){
					srb28= String.valueOf(1);
				}else if("Moderate" .equals(rb28.getText())){
					srb28= String.valueOf(2);
				}
				else{
					srb28= String.valueOf(3);
				}

				// Built in group order so that ans[i] is the score for que[i]; with 28 entries the
				// joined answer string has 27 commas.
				ans = new String[]{srb1,srb2,srb3,srb4,srb5,srb6,srb7,srb8,srb9,srb10,srb11,srb12,srb13,srb14,srb15,srb16,srb17,srb18,srb19,srb20,srb21,
						srb22,srb23,srb24,srb25,srb26,srb27,srb28};

				// Example: labels "A", "B" with scores "0", "3" become "A,B" and "0,3", which are
				// sent as two separate query parameters.
				String questions=convertArrayToString(que);
				String answers=convertArrayToString(ans);

				// Only a logged-in user sends data; otherwise nothing is sent and the form stays
				// open with its choices.
				if (isLoggedIn) {

					// parsed only when logged in, the stored id is not numeric otherwise
					Integer userID = Integer.valueOf(user_id.getText().toString());

					// The request runs in the background, so this call returns at once and the
					// next screen opens before any reply arrives. The reply toast uses the
					// application context, which stays valid after this activity is left.
					connectWithHttpGet(userID, questions, answers);

					Intent intent = new Intent(MyMedicalHistoryActivity2.this, AsanasActivity.class);
					startActivity(intent);

						}

				else {
				    Toast.makeText(getApplicationContext(), "Please Log In", Toast.LENGTH_LONG).show();
			    }

			}
		});


	}

	/**
	 * Joins the elements with strSeparator between them and none after the last. Example:
	 * {"0","2","3"} gives "0,2,3"; a one-element array gives that element alone, and an empty
	 * array gives "". Nothing is escaped, so a comma inside an element looks the same as a
	 * separator in the output. A null element is appended as the text "null".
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
	 * Starts a background GET that sends the joined questions and scores for userID as query
	 * parameters and shows the service's reply as a toast. The int is turned back into a string
	 * because the task takes only String parameters, passed in the fixed order user id, questions,
	 * scores.
	 */
	private void connectWithHttpGet(int  userID, String que, String ans) {

		// Declared inside the method so that each call builds a new task, since an AsyncTask
		// instance can be executed only once.
		class HttpGetAsyncTask extends AsyncTask<String, Void, String> {

			@Override
			protected String doInBackground(String... params) {
				// Parameters are read by position: [0] user id, [1] joined questions, [2] joined
				// scores, matching the execute call at the end of connectWithHttpGet.
				String paramUid = params[0];
				String paramQue = params[1];
				String paramAns = params[2];

				System.out.println("User ID: "+paramUid+" Que ID: "+paramQue+" Ans is :"+paramAns);

				HttpClient httpClient = new DefaultHttpClient();

				StringBuilder stringBuilder = null;
				try {
					// Each value is URL-encoded as UTF-8, so the commas of the joined lists travel
					// as %2C and spaces in question labels as +. The questions go in problemid,
					// the scores in problemstatus and the id in userID.
					HttpGet httpGet = new HttpGet("https://www.wellness-app.example/appAndroid/api/savemedicalDetails?problemid="+URLEncoder.encode(paramQue, "UTF-8")+"&problemstatus="+URLEncoder.encode(paramAns, "UTF-8")+"&userID="+URLEncoder.encode(paramUid, "UTF-8")+"");
					// A blocking network call, allowed here because doInBackground runs off the
					// main thread.
					HttpResponse httpResponse = httpClient.execute(httpGet);
					System.out.println("httpResponse// getEntity() ; obtains the message entity of this response");
					HttpEntity httpEntity = httpResponse.getEntity();
					InputStream inputStream = httpEntity.getContent();//Gets the content, once again it's streaming
					InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
					/*Content has been converted to InputStream, a BufferedReader
					is needed to be able to read the content line by line*/
					stringBuilder = new StringBuilder();

					String bufferedStrChunk = "";
					// readLine drops line breaks, so a body that spans several lines is joined
					// into one string; the JSON parser later reads it the same way.
					while((bufferedStrChunk = bufferedReader.readLine()) != null){
						stringBuilder.append(bufferedStrChunk);
					}
					System.out.println("Returninge of doInBackground :"+stringBuilder.toString());
					// The finally block still shuts down the connection manager after this value
					// has been computed and before it is returned.
					return stringBuilder.toString();

				} catch (ClientProtocolException cpe) {
					System.out.println("Exceptionrates caz of httpResponse :"+cpe);
					cpe.printStackTrace();
				} catch (IOException ioe) {
					System.out.println("Secondption generates caz of httpResponse :"+ioe);
					ioe.printStackTrace();
				} finally {
					// Runs after success and after both caught failures, releasing the client's
					// connections in every case.
					httpClient.getConnectionManager().shutdown();
				}


				// Reached only after a caught exception; the null result tells onPostExecute that
				// the request failed.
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

				// Api Response String
				String responsetype="",message="";

				JSONArray Jarray;

				JSONObject Jobject;
				try {

					// Expected shape: an object whose "savemedicaldetails" array holds reply
					// objects with "responsetype" and "message"; only the first element is read.
					Jobject= new JSONObject(result);
					Jarray = Jobject.getJSONArray("savemedicaldetails");

					JSONObject reply = Jarray.getJSONObject(0);
					// optString gives "" for a missing responsetype, which then matches neither
					// branch and shows nothing. A missing message makes getString throw, which
					// ends in the catch with no toast.
					responsetype=reply.optString("responsetype");
					message = reply.getString("message");


					// Both known outcomes show the server's message text; any other responsetype
					// value shows nothing.
					if (TextUtils.equals(responsetype, "success")) {

						Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
					}else if (TextUtils.equals(responsetype, "failure")) {

						Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
					}

				} catch (JSONException e) {
					// Malformed JSON, or JSON with a different shape, ends here, and the user sees
					// no message.
					e.printStackTrace();
				}


			}

		}

		// A new task per call; the three strings below become params[0] to params[2] in
		// doInBackground.
		HttpGetAsyncTask httpGetAsyncTask = new HttpGetAsyncTask();
		// parameter that is passed to Asynchronous Task class (PARAMS..)
		httpGetAsyncTask.execute(String.valueOf(userID), que, ans);


	}

	/**
	 * Only the toolbar's up arrow is handled: it starts MyYogaPosesSubMenuActivity in a new,
	 * cleared task and finishes this screen, so going back does not return to the form.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case android.R.id.home:

				Intent i8 = new Intent(MyMedicalHistoryActivity2.this,MyYogaPosesSubMenuActivity.class);
				i8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i8);
				finish();
				break;
		}

		// True is returned for every item, handled or not, so every item counts as consumed here
		// and none reaches the superclass.
		return true;
	}



}
