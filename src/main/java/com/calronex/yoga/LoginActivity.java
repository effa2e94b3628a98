/*
 * Signs a user in with e-mail and password and links to the register, forgotten-password and
 * social sign-in screens. onCreate warns when no network is active and wires up the clicks. A
 * login click runs checkValidation, then checkUser URL-encodes both fields and connectWithHttpGet
 * sends them on a worker thread. The JSON reply is parsed on the main thread: a usable session id
 * is stored through SessionManagement, and the responsetypes value decides between the details
 * screen and the menu. onResume skips the form entirely when the SPref preferences already mark
 * the user as logged in.
 */
package com.calronex.yoga;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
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

public class LoginActivity extends AppCompatActivity implements
        View.OnClickListener{

    TextView tv_forgot;
    private EditText usernameEditText, passwordEditText;
    private Button sendGetReqButton;
    Toolbar toolbar;
    /**
     * Copied from the sid view at each login attempt and only printed.
     */
    String sid;
    /**
     * Receives the session id from each login reply, so it shows the last server answer.
     */
    TextView tv_sid;
    Button register;
    ImageView imgFb, imgGp;

    /**
     * Refreshed from the IsLoggedIn preference in every onResume.
     */
    private boolean isLoggedIn = false;

    // User Session Manager Class
    SessionManagement session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Session Manager
        session = new SessionManagement(getApplicationContext());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("LogIn");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // For Checking Internet connection
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(LoginActivity.this);
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.no_internet));
            alert.setPositiveButton("OK", null);
            // Ok opens MenuActivity without finishing this screen, so Back returns to the form.
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent intent = new Intent(LoginActivity.this, MenuActivity.class);
                    startActivity(intent);
                }
            });
            alert.show();
        } else if (isLoggedIn) {
            Intent intent = new Intent(LoginActivity.this, MyPersonalDetailsActivity1.class);
            startActivity(intent);
        }

        tv_forgot = (TextView) findViewById(R.id.tv_forgot);
        tv_forgot.setOnClickListener(this);

        this.usernameEditText = (EditText) findViewById(R.id.ed_email);
        this.passwordEditText = (EditText) findViewById(R.id.ed_passowrd);

        tv_sid = (TextView) findViewById(R.id.sid);


        imgFb = (ImageView) findViewById(R.id.imgFb);
        imgGp = (ImageView) findViewById(R.id.imgGp);

        imgFb.setOnClickListener(this);
        imgGp.setOnClickListener(this);

        register = (Button) findViewById(R.id.btn_reg);
        register.setOnClickListener(this);

        this.sendGetReqButton = (Button) findViewById(R.id.btn_login);
        this.sendGetReqButton.setOnClickListener(this);

    } // onCreate

    /**
     * Both fields are read when the button is pressed; sid is only logged.
     */
    private void checkUser(){
        String userID1 = usernameEditText.getText().toString();
        String password1 = passwordEditText.getText().toString();
        sid = tv_sid.getText().toString();

        String userID;
        String password;
        try {
            // Encode for the query string; spaces stay %20
            userID = URLEncoder.encode(userID1, "UTF-8").replace("+", "%20");
            password = URLEncoder.encode(password1, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 is required on every Java platform, so this branch is not expected to run. If
            // it did, no request would be sent.
            return;
        }

        System.out.println("Givennames is :"+ userID +" Sessionid :"+ sid);

        connectWithHttpGet(userID,password);
    }

    public void onClick(View v) {

        // Because && stops at the id test, checkValidation runs only for the login button. The
        // other tests are independent ifs, and only one id matches a given click.
        if((v.getId() == R.id.btn_login) &&
                checkValidation()) {
            checkUser();
        }
        if(v.getId() == R.id.btn_reg){
            Intent i = new Intent(this, RegisterActivity.class);
            startActivity(i);
        }
        if(v.getId() == R.id.tv_forgot){
            Intent i = new Intent(this, ForgotPassActivity.class);
            startActivity(i);
        }
        if(v.getId() == R.id.imgFb){
            Intent i = new Intent(this, FbLoginActivity.class);
            startActivity(i);
        }
        if(v.getId() == R.id.imgGp){
            Intent i = new Intent(this, GpLoginActivity.class);
            startActivity(i);
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
        // onResume also runs right after onCreate, so a user who is already signed in leaves
        // before the form can be used.
        isLoggedIn = getSharedPreferences("SPref", MODE_PRIVATE)
                .getBoolean("IsLoggedIn", false);
        if (isLoggedIn) {
            Intent intent = new Intent(LoginActivity.this, MyPersonalDetailsActivity1.class);
            startActivity(intent);
            // gone from the back stack, so Back from the details does not land here and bounce
            finish();
        }

    }

    private void connectWithHttpGet(String userID, String password) {
        // A local class so it can use the activity's session, tv_sid and navigation. params[0] is
        // the encoded user id and params[1] the encoded password, in the order passed to execute.
        class HttpGetAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                String paramUsername = params[0];
                String paramPassword = params[1];
                System.out.println("userID"+ paramUsername);
                HttpClient httpClient = new DefaultHttpClient();
                // Both values were already encoded in checkUser, so they go into the query as they
                // are.
                HttpGet httpGet = new HttpGet("https://www.app.example/ypAndroid/api/doLogin?userID="+ paramUsername +
                        "&password="+ paramPassword);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    System.out.println("httpResponse// getEntity() ; obtains the message entity of this response");
                    HttpEntity httpEntity = httpResponse.getEntity();

                    // getContent() creates a new InputStream of the entity.
                    InputStream inputStream = httpEntity.getContent();

                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder stringBuilder = new StringBuilder();

                    String bufferedStrChunk = null;

                    // readLine drops the line breaks, so a multi-line body is joined into one
                    // string. Breaks between JSON tokens are only whitespace, so parsing is
                    // unaffected.
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        stringBuilder.append(bufferedStrChunk);
                    }

                    System.out.println("Returninge of doInBackground :"+stringBuilder.toString());
                    return stringBuilder.toString();

                } catch (ClientProtocolException cpe) {
                    System.out.println("Exceptionrates caz of httpResponse :" + cpe);
                    cpe.printStackTrace();
                } catch (IOException ioe) {
                    System.out.println("Secondption generates caz of httpResponse :" + ioe);
                    ioe.printStackTrace();
                } finally {
                    // Runs on every path, including after the return above, and releases the
                    // connections of the client built for this one request.
                    httpClient.getConnectionManager().shutdown();
                }

                // Null tells onPostExecute that the request failed at the network or protocol
                // level.
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                System.out.println("Post result :" + result);
                if (result == null) {
                    Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // The expected shape is an object whose login array's first element carries
                    // responsetypes and sessionid. Any missing piece raises JSONException and the
                    // generic failure toast.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsa = jsonObject.getJSONArray("login");
                    JSONObject jsonObject1 = jsa.getJSONObject(0);
                    String responsetypes = jsonObject1.getString("responsetypes");
                    String sessionid = jsonObject1.getString("sessionid");
                    Log.i("sessionid", sessionid);
                    tv_sid.setText(sessionid);

                    // Using session to store session id
                    // Creating user login session
                    if ((sessionid != null) && !(sessionid.isEmpty()) && !(sessionid.equals("0"))) {
                        session.createLoginSession(sessionid);
                    }

                    // A responsetypes value other than success or failure changes nothing except
                    // the sid text.
                    if (TextUtils.equals(responsetypes, "success")) {
                        Intent intent = new Intent(LoginActivity.this, MyPersonalDetailsActivity1.class);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "LogIn Successful !!!", Toast.LENGTH_LONG).show();
                        // Finishing here keeps the login form from staying beneath the details
                        // screen.
                        finish();
                    }
                    else if (TextUtils.equals(responsetypes, "failure")) {
                        // On failure the menu opens on top, and this screen stays beneath it in
                        // the back stack.
                        Intent intent = new Intent(LoginActivity.this, MenuActivity.class);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "Incorrect Username/Password !!!", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                }
            }
        }

        HttpGetAsyncTask httpGetAsyncTask = new HttpGetAsyncTask();
        httpGetAsyncTask.execute(userID, password);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent home = new Intent(this, MenuActivity.class);
                // NEW_TASK with CLEAR_TASK removes every screen in the task, so MenuActivity
                // starts alone.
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

    // Validation
    private boolean checkValidation() {
        // Both checks always run, even when the first fails. The result is true only when the
        // password has text and the user field passes Validation.isEmailAddress with its second
        // argument set to true.
        boolean ret = true;

        if (!Validation.hasText(passwordEditText))
            ret = false;
        if (!Validation.isEmailAddress(usernameEditText, true))
            ret = false;


        return ret;


    }
}// LoginActivity
