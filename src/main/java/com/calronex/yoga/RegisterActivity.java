/*
 * Collects sign-up fields from the form and sends them to a sign-up endpoint as the query of an
 * HTTP GET. onClick reads the edit texts and hands them to connectWithHttpGet, which runs a local
 * AsyncTask. Its doInBackground builds the URL with encoded values and reads the whole response
 * body into one string. onPostExecute then maps a body of exactly "success" or "failure", or a
 * null result, to a toast; any other body shows nothing.
 */
package com.calronex.yoga;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener{

    private Button buttonRegister;
    private EditText editTextfName,editTextlName,editTextBd,editTextDid,editTextEmail,editTextPassword;
    int mYear, mMonth, mDay;
    TextView txtBirthDate;
    Calendar myCalendar;
    String selected_date = "";

    Button buttonBdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        editTextfName=(EditText)findViewById(R.id.editTextfName);
        editTextlName=(EditText)findViewById(R.id.editTextlName);
        editTextBd=(EditText)findViewById(R.id.editTextbdate);
        editTextPassword=(EditText)findViewById(R.id.editTextPassword);
        editTextEmail=(EditText)findViewById(R.id.editTextEmail);
        buttonRegister = (Button) findViewById(R.id.buttonRegister);
        buttonRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The activity is its own click listener, so this id check selects the register button,
        // the only view registered in onCreate.
        if(v.getId()==R.id.buttonRegister ){

            String fname = editTextfName.getText().toString();
            String lname = editTextlName.getText().toString();
            String emailid = editTextEmail.getText().toString();
             String birthdate =  editTextBd.getText().toString();
            String password = editTextPassword.getText().toString();
            // deviceid stays null and is appended without encodeParam, so the query always carries
            // the text deviceid=null.
            String deviceid =null;

            System.out.println("Givennames is :"+fname);

            // Returns at once; the outcome arrives later through the task's onPostExecute.
            connectWithHttpGet(fname,lname,emailid,birthdate,password,deviceid);

        }


    }

    // Encodes a value for use as a URL query parameter
    private static String encodeParam(String value) {
        // A null input stays null, and concatenation into the URL turns it into the text "null".
        if (value == null) {
            return null;
        }
        try {
            // For example, "a b&c" becomes "a+b%26c", so spaces and ampersands in a value cannot
            // split or end the query parameter.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback to the raw
            // value is not expected to run.
            return value;
        }
    }


    private void connectWithHttpGet(final String fname,final String lname,final String email,final String birthdate,final String password,final String deviceid) {

        //Creating a class extending AsyncTask
        class HttpGetAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                // The indices follow the argument order of execute() below: first name, last name,
                // email, birth date, password, device id.
                String parafname = params[0];
                String paralname = params[1];
                String paraemailid= params[2];
                String parabirthdate= params[3];
                String parapassword= params[4];
                String paradeviceid= params[5];
                System.out.println("userID" + parafname);
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet("https://www.poses-backend.example/ypAndroid/api/signUp?firstname="+encodeParam(parafname)+"&lastname="+encodeParam(paralname)+"&emailid="+encodeParam(paraemailid)+"&birthdate="+encodeParam(parabirthdate)+"&password="+encodeParam(parapassword)+"&deviceid="+deviceid);
                try {
                    //Creating an object for response of the HTTP GET request
                    HttpResponse httpResponse = httpClient.execute(httpGet);
                    System.out.println("httpResponse// getEntity() ; obtains the message entity of this response");
                    //getContent() ; returns a content stream of the entity.
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    //Reader ; Abstract class for reading character streams.
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder stringBuilder = new StringBuilder();

                    String bufferedStrChunk = null;

                    // readLine strips line breaks, so a multi-line body is joined without
                    // separators; to match in onPostExecute, the body must be exactly "success" or
                    // "failure".
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        stringBuilder.append(bufferedStrChunk);
                    }
                    System.out.println("Returninge of doInBackground :" + stringBuilder.toString());
                    return stringBuilder.toString();
                } catch (ClientProtocolException cpe) {
                    System.out.println("Exceptionrates caz of httpResponse :" + cpe);
                    cpe.printStackTrace();
                } catch (IOException ioe) {
                    System.out.println("Secondption generates caz of httpResponse :" + ioe);
                    ioe.printStackTrace();
                } finally {
                    // Runs on every path, including after the return inside the try, and releases
                    // the client's connections.
                    httpClient.getConnectionManager().shutdown();
                }
// returner ;Returns "NULL" ; When it unable to Make connection with the server
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The literal is compared first so a null result cannot throw; null means a
                // protocol or IO exception was caught above.
                if("success".equals(result)){
                    Toast.makeText(getApplicationContext(), "HTTP GET is working...", Toast.LENGTH_LONG).show();
                }
                else if("failure".equals(result)){
                    Toast.makeText(getApplicationContext(),"Invalid...", Toast.LENGTH_LONG).show();
                }
                else if(result == null){
                    Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                }
            }
        }
        // A new task is created on each click, because an AsyncTask instance can execute only
        // once.
        HttpGetAsyncTask httpGetAsyncTask = new HttpGetAsyncTask();
        // Parameter we pass in execute() method is relates to "doInBackground"(abstract) method
        // And parameter passed to doInBackground method is relates to the Url given to HttpGet's Constructor.
        httpGetAsyncTask.execute(fname,lname,email,birthdate,password,deviceid);
    }
}
