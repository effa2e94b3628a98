/*
 * Entry menu built like the other list screens: the six labels in menuItems feed an ArrayAdapter,
 * and a tap starts the screen at the same index. It sets no Up button and handles no menu items.
 * It is the screen that other screens restart with a cleared task.
 */
package com.calronex.yoga;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The launcher: lists the app's main screens; a row's position is its case in the click switch.
 */
public class MenuActivity extends AppCompatActivity {
    Toolbar toolbar;
    ListView lv;

    String[] menuItems = {"My Yoga Poses", "Programs", "My Saved Default Programs", "Asana Details",
            "Personal Details", "Log In"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the health-problem list layout, so list_view and the toolbar ids must exist
        // there.
        setContentView(R.layout.activity_yppgm_health_problem);

        lv = (ListView) findViewById(R.id.list_view);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title comes from the app_name string resource rather than from a literal.
        toolbarTitle.setText(getResources().getString(R.string.app_name));
        toolbar.setTitleMarginBottom(50);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.yp_pgm_healthpblm_single_item, menuItems);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // The cases follow menuItems' indexes. For example, tapping "Personal Details"
                // gives index 4, which starts GetPersonalDetailsActivity. Adding or reordering
                // labels needs the same change here; a position with no case does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(MenuActivity.this, MyYogaPosesSubMenuActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(MenuActivity.this, CalroNexProgramsActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(MenuActivity.this, MySavedProgramDefaultLvActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(MenuActivity.this, GetMoreDetailsAboutAsansActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(MenuActivity.this, GetPersonalDetailsActivity.class));
                        break;
                    case 5:
                        // According to AccountTest, LoginActivity forwards a user who is already
                        // logged in straight to MyPersonalDetailsActivity1.
                        startActivity(new Intent(MenuActivity.this, LoginActivity.class));
                        break;
                }
            }
        });
    }
}
