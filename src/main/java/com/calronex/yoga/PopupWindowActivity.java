/*
 * Shows the detail view for one pose whose id and name arrive as intent extras. onCreate builds
 * the request URL into a static field and starts JSONParse. JSONParse shows a progress dialog and
 * fetches the JSON on a background thread. Back on the main thread, it reads the first element of
 * the returned array, starts the image download and binds each tab button to one text field. The
 * tab buttons do nothing until that parse succeeds. onDestroy cancels the fetch and closes its
 * dialog.
 */
package com.calronex.yoga;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupWindowActivity extends AppCompatActivity{

    ImageView img;
    Context context;
    LayoutInflater inflater;
    Button btnPositions,btnBenefits,btnAnatomy,btnDodont,btnPrecautions,btnMoreinfo,btnClosePopup;
    TextView readText,titleText;
    /**
     * Static, so it is shared by all instances; JSONParse reads it in the background, so it must
     * be assigned before execute() runs.
     */
    private static String url=null;

    DownloadImageWithURLTask downloadTask;
    JSONParse jsonParse;
     JSONArray asanas = null;
     WebView webView;
    Activity sActivity;
    ArrayList<HashMap<String, String>> data;
    ImageLoader imageLoader;
    private PopupWindow window;
    private float xCor;
    ProgressBar progressBar;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_yoga_poses_popup1);

        Intent i = getIntent();
        String aid = i.getStringExtra("id");
        String aname = i.getStringExtra("name");

       // If the "id" extra is missing, aid is null and string concatenation puts the text "null"
       // into the query.
       url="https://www.poses-backend.example/ypAndroid/api/getMoreDetailAboutAsanas?asanaID=" + aid;

        btnClosePopup=(Button)findViewById(R.id.close);
        btnPositions=(Button)findViewById(R.id.button_positions);
        btnBenefits=(Button)findViewById(R.id.button_benefits);
        btnAnatomy=(Button)findViewById(R.id.button_anatomy);
        btnDodont=(Button)findViewById(R.id.button_Dodont);
        btnPrecautions=(Button)findViewById(R.id.button_precautions);
        btnMoreinfo=(Button)findViewById(R.id.button_moreinfo);

         readText=(TextView)findViewById(R.id.read_textView);
         titleText=(TextView)findViewById(R.id.titleTv);

        img=(ImageView)findViewById(R.id.imageView_poses);

        titleText.setText(aname);
        // ScrollingMovementMethod lets the TextView scroll long texts on its own, without a
        // ScrollView.
        readText.setMovementMethod(new ScrollingMovementMethod());
        // Created now but executed only once the JSON supplies the image URL; an AsyncTask
        // instance can run just once, so this one serves a single download.
        downloadTask=new DownloadImageWithURLTask(img);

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

    private class DownloadImageWithURLTask extends AsyncTask<String,Void,Bitmap> {
        ImageView bmImage;
        public DownloadImageWithURLTask(ImageView bmImage){
            this.bmImage = bmImage;
        }
        /**
         * Opens the URL stream and decodes it on the background thread; any failure is logged and
         * leaves mIcon null, so setImageBitmap then shows no image.
         */
        protected Bitmap doInBackground(String...urls) {
            String pathToFile = urls[0];
            Bitmap mIcon=null;
            try {

                InputStream in = new URL(pathToFile).openStream();
                mIcon = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }
        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }

    private class JSONParse extends AsyncTask<String, String, JSONObject> {
        /**
         * Assigned in onPreExecute, so it exists only after execute() has been called; onDestroy
         * relies on that ordering.
         */
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(PopupWindowActivity.this);
            pDialog.setMessage("Getting Data ...");
            pDialog.setIndeterminate(false);
            // Cancelable means back dismisses the dialog, but the task keeps running and still
            // delivers its result.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            // JSONParser performs the blocking network call here, and its result is passed to
            // onPostExecute on the main thread.
            JSONParser jParser = new JSONParser();
            // Getting JSON from URL
            return jParser.getJSONFromUrl(url);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismissed first, so the dialog closes on both a successful parse and a JSON error.
            pDialog.dismiss();
            try {

                // Getting JSON Array from URL
                asanas = json.getJSONArray("getmoredetailaboutasanas");


                // Only element 0 is used. Every getString below throws JSONException when its key
                // is absent, as does an empty array here, so one missing field skips all button
                // binding and leads to the failure toast.
                JSONObject c1 = asanas.getJSONObject(0);
                String asanid = c1.getString("asanaid");
                String asanname = c1.getString("asananame");
                String sanskritname = c1.getString("sanskritname");
                String englishname = c1.getString("englishname");
                // Values used inside the click listeners are final so the anonymous classes can
                // capture them.
                final String generalbenefits = c1.getString("generalbenefits");
                String benefitsforwomen = c1.getString("benefitsforwomen");
                String therapeuticapplications = c1.getString("therapeuticapplications");
                String takingthepositions = c1.getString("takingthepositions");
                final String Releasingthepositions = c1.getString("Releasingthepositions");
                String anatomicalfocus = c1.getString("anatomicalfocus");
                final String AnatomicalAwareness = c1.getString("AnatomicalAwareness");
                final String dos = c1.getString("dos");
                final String donts = c1.getString("donts");
                final String precautionsncontraindications = c1.getString("precautionsncontraindications");
                final String variationsntips = c1.getString("variationsntips");
                String preparatoryposes = c1.getString("preparatoryposes");
                String followupposes = c1.getString("followupposes");
                String imageurl = c1.getString("imageurl");
                String imageversion = c1.getString("imageversion");

                // Reached only after every key has parsed, so the image loads only for a complete
                // response.
                downloadTask.execute(imageurl);

                // General benefits is the text shown before any tab is pressed.
                readText.setText(generalbenefits);

               btnPositions.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // The Positions tab shows the Releasingthepositions text.
                       readText.setText(Releasingthepositions);
                   }
               });
                btnBenefits.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readText.setText(generalbenefits);
                    }
                });
                btnAnatomy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readText.setText(AnatomicalAwareness);
                    }
                });
                btnDodont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dos and don'ts share the one text view, separated by a blank line.
                        readText.setText(dos + "\n\n" + donts);
                    }
                });
                btnPrecautions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readText.setText(precautionsncontraindications);
                    }
                });
                btnMoreinfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readText.setText(variationsntips);
                    }
                });

                btnClosePopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close starts MyYogaPosesLvActivity4 as a new activity on top instead of
                        // finishing this one.
                        Intent i = new Intent(PopupWindowActivity.this, MyYogaPosesLvActivity4.class);
                        startActivity(i);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
                // Shown for a malformed or incomplete response.
                Toast.makeText(getApplicationContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
            }
        }
    }
}
