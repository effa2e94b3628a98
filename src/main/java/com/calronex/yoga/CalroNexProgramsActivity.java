/*
 * Builds the Programs screen from the shared list layout and fills it from programLists. Each tap
 * routes to one category screen. Up replaces the whole task with MenuActivity.
 */
package com.calronex.yoga;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the three program lists; a row's position is its case in the click switch.
 */
public class CalroNexProgramsActivity extends AppCompatActivity {
    Toolbar toolbar;
    ListView lv;

    String[] programLists = {"Asana For Health Problem", "Special asana programs", "Types of Asana"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the health-problem list layout, which must contain both list_view and a toolbar
        // holding a toolbar_title TextView.
        setContentView(R.layout.activity_yppgm_health_problem);

        lv = (ListView) findViewById(R.id.list_view);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // Hides the action bar's own title, so only the toolbar_title TextView shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Programs");
        // The margin is in pixels; the list screens here all use 50.
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // ArrayAdapter keeps programLists' order, so tapping "Special asana programs" gives
        // position 1, which opens YpProgramSplAsanaProgramActivity.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.yp_pgm_healthpblm_single_item, programLists);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // A position without a case does nothing, so adding a label to programLists also
                // needs a case here.
                switch (position) {
                    case 0:
                        startActivity(new Intent(CalroNexProgramsActivity.this, YpProgramHealthProblemActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(CalroNexProgramsActivity.this, YpProgramSplAsanaProgramActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(CalroNexProgramsActivity.this, YpProgramTypesofAsanaActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, MenuActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so MenuActivity
                // becomes its only screen and Back from it leaves the app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
        // Returns true even for items other than Up, so no menu selection reaches the superclass.
        return true;
    }
}
