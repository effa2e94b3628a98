/*
 * Lists six special asana programs and, when a row is tapped, opens
 * YpProgramSplAsanaProgramURLActivity with string extras "item" (page address) and "title" (the
 * row's label). It is set up the same way as the health-problem screen: a custom toolbar title, an
 * ArrayAdapter over the programs array, and a position switch in the click listener, so the array
 * order and the case numbers must match. The up arrow returns to CalroNexProgramsActivity in a
 * cleared task.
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

public class YpProgramSplAsanaProgramActivity extends AppCompatActivity {

    Toolbar toolbar;
    ListView lv;


    /**
     * Row order; index i corresponds to case i in the click switch below.
     */
    String[] programs = {"Pregnancy","Menstruation","Kids","Old Age","Stress Management","Weight Loss"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the health-problem screen's layout, so it relies on the list_view, toolbar and
        // toolbar_title ids existing there, with toolbar_title nested inside the toolbar.
        setContentView(R.layout.activity_yppgm_health_problem);


        lv = (ListView) findViewById(R.id.list_view);


        //Toolbar

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Special asana programs");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // Rows use yp_pgm_splasanapgm_single_item, whose root must be a TextView for this
        // ArrayAdapter constructor.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.yp_pgm_splasanapgm_single_item, programs);


        lv.setAdapter(adapter);


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Positions 0 to 5 are handled; any other position matches no case and nothing
                // opens.
                switch (position){
                    case 0:
                        Intent intent = new Intent(YpProgramSplAsanaProgramActivity.this,YpProgramSplAsanaProgramURLActivity.class);
                        intent.putExtra("item","https://www.asanaguide.example/poses/for-pregnancy.htm");
                        intent.putExtra("title","Pregnancy");
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(YpProgramSplAsanaProgramActivity.this,YpProgramSplAsanaProgramURLActivity.class);
                        intent1.putExtra("item","https://www.asanaguide.example/poses/for-menstruation.htm");
                        intent1.putExtra("title","Menstruation");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(YpProgramSplAsanaProgramActivity.this,YpProgramSplAsanaProgramURLActivity.class);
                        intent2.putExtra("item","https://www.asanaguide.example/poses/for-kids.htm");
                        intent2.putExtra("title","Kids");
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(YpProgramSplAsanaProgramActivity.this,YpProgramSplAsanaProgramURLActivity.class);
                        intent3.putExtra("item","https://www.asanaguide.example/poses/for-old-age.htm");
                        intent3.putExtra("title","Old Age");
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(YpProgramSplAsanaProgramActivity.this,YpProgramSplAsanaProgramURLActivity.class);
                        intent4.putExtra("item","https://www.asanaguide.example/poses/for-stress-management.htm");
                        intent4.putExtra("title","Stress Management");
                        startActivity(intent4);
                        break;
                    // Row 5, "Weight Loss", sends the same page as the Obesity entry of the
                    // health-problem screen, but under its own title.
                    case 5:
                        Intent intent5 = new Intent(YpProgramSplAsanaProgramActivity.this,YpProgramSplAsanaProgramURLActivity.class);
                        intent5.putExtra("item","https://www.asanaguide.example/poses/for-obesity.htm");
                        intent5.putExtra("title","Weight Loss");
                        startActivity(intent5);
                        break;


                }


            }

        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this,CalroNexProgramsActivity.class);
                // NEW_TASK with CLEAR_TASK discards the current task, so the programs screen
                // starts as its root and Back does not come back here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
        // Returns true for any menu item, not just home, marking every selection as handled.
        return true;
    }
}
