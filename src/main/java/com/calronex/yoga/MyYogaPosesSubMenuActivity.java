/*
 * Shows a submenu whose five text rows each open another screen, with the last two rows gated on a
 * login flag. onCreate sets up the toolbar, reads the login flag and the stored session id from
 * shared preferences, shows the id in a label, and attaches the row click listeners. The options
 * menu offers jumps to other sections. The home arrow restarts MenuActivity as the only activity
 * in a fresh task.
 */
package com.calronex.yoga;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class MyYogaPosesSubMenuActivity extends AppCompatActivity{

    TextView txt1,txt2,txt3,txt4,txt5,user_id;
    SessionManagement session;
    String sessionid;
    Toolbar toolbar ;
    ImageView img;
    EditText edt;

    private boolean isLoggedIn = false;

    public static final int ACTIVITYB_REQUEST = 100;
    private PopupWindow window;
    private CheckBox checkBox_header;
    private ListView mListView;
    private Button btnCreate;
    private static boolean isNotAdded = true;
    private static int count = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yogaposes_submenu);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar() is used
        // below; the built-in title is hidden so only the custom toolbar_title text shows.
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("My Yoga Poses");

        // setTitleMarginBottom takes a pixel value, so the gap varies with screen density.
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        txt1=(TextView)findViewById(R.id.listview_tv1);
        txt2=(TextView)findViewById(R.id.listview_tv2);
        txt3=(TextView)findViewById(R.id.listview_tv3);
        txt4=(TextView)findViewById(R.id.listview_tv4);
        txt5=(TextView)findViewById(R.id.listview_tv5);
        user_id=(TextView)findViewById(R.id.user_id);

        // The flag is read once here and kept in a field, so a login completed elsewhere is not
        // seen by the txt4 and txt5 listeners until this activity is created again.
        SharedPreferences preferences =getSharedPreferences("SPref",MODE_PRIVATE);

        isLoggedIn = preferences.getBoolean("IsLoggedIn",false);

        // When no "sessionid" entry exists, the label shows the default text "User Not Available".
        String sessionID= preferences.getString("sessionid", "User Not Available");
        user_id.setText(sessionID);

        // Rows one to three open their screens without checking the login flag.
        txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1= new Intent(MyYogaPosesSubMenuActivity.this,MyYogaPosesLvActivity4.class);
                startActivity(i1);
            }
        });
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i2= new Intent(MyYogaPosesSubMenuActivity.this,MySavedPgmActionLvActivity.class);
                startActivity(i2);
            }
        });
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        Intent i3= new Intent(MyYogaPosesSubMenuActivity.this,MyModifySavedProgramActivity1.class);
                        startActivity(i3);

            }
        });
        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the captured flag is false, the user goes to LoginActivity instead of the
                // medical history screen; this screen stays underneath in the back stack.
                if(isLoggedIn){
                    Intent i4= new Intent(MyYogaPosesSubMenuActivity.this,MyMedicalHistoryActivity2.class);
                    startActivity(i4);

                }
                else
                {
                    Intent i=new Intent(MyYogaPosesSubMenuActivity.this,LoginActivity.class);
                    startActivity(i);

                }
            }
        });
        txt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as txt4, for the personal details screen.
                if (isLoggedIn){
                    Intent i5 = new Intent(MyYogaPosesSubMenuActivity.this, MyPersonalDetailsActivity1.class);
                    startActivity(i5);
                }
                else
                {
                    Intent i=new Intent(MyYogaPosesSubMenuActivity.this,LoginActivity.class);
                    startActivity(i);

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true below makes the inflated main_menu1 items appear.
        getMenuInflater().inflate(R.menu.main_menu1, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Every branch, including unknown ids, reaches the final return true, so the event is
        // always reported as handled.
        switch (item.getItemId()) {


            // Up does not simply go back: NEW_TASK with CLEAR_TASK removes every activity in the
            // task and starts MenuActivity as its only entry, and finish() ends this one
            // explicitly.
            case android.R.id.home:
                Intent i8 = new Intent(this, MenuActivity.class);
                i8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i8);
                finish();
                break;



            // The remaining entries push their screen on top and leave this one in the back stack.
            case R.id.menu_relaxation:
                Intent i1 = new Intent(this, RelaxationLvActivity.class);
                startActivity(i1);


                break;

            case R.id.menu_programs:
                Intent i2 = new Intent(this, CalroNexProgramsActivity.class);
                startActivity(i2);

                break;
            case R.id.menu_courses:
                Intent i3= new Intent(this,CoursesOfCalroNexActivity.class);
                startActivity(i3);


                break;
            case R.id.menu_register:
                Intent i5= new Intent(this,RegisterActivity.class);
                startActivity(i5);

                break;

            case R.id.menu_adv_registration:
                Intent i6= new Intent(this,AdvOfRegActivity.class);
                startActivity(i6);


                break;

            default:
                break;


        }

        return true;
    }

}
