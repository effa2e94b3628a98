/*
 * Shows a scrolling list of fifteen health problems and, when one is tapped, opens
 * YpProgramHealthProblemURLActivity with two string extras: "item", a web page address, and
 * "title", the label for that problem. onCreate inflates the layout, replaces the default action
 * bar title with a TextView inside the toolbar, binds the names array to the ListView through an
 * ArrayAdapter, and installs a click listener whose switch maps the tapped position to its page.
 * The array order and the case numbers must stay in step, because the listener gets only the
 * position. The toolbar's up arrow returns to CalroNexProgramsActivity in a freshly cleared task.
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

public class YpProgramHealthProblemActivity extends AppCompatActivity {
    Toolbar toolbar;
    ListView lv;


    /**
     * Display order of the list. Index i here must match case i in the click switch, so inserting
     * or reordering an entry means renumbering the cases; otherwise a tap opens the page of a
     * neighbouring entry.
     */
    String[] healthProblems = {"Insomnia","HIV","Obesity","Anxiety Depression","Arthritis","Back Pain","High Blood Pressure","Thyroid Problems",
            "Menstrual Problems","Menopause","Infertility","Digestive Problems","Asthama","Heart Problems","Cancer"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both a ListView with id list_view and a Toolbar with id toolbar,
        // since both are looked up next and used without null checks.
        setContentView(R.layout.activity_yppgm_health_problem);


        lv = (ListView) findViewById(R.id.list_view);


        //Toolbar

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title TextView is searched inside the toolbar rather than the whole activity. It
        // must therefore be a child of the toolbar in the layout, or setText below throws.
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // Hides the action bar's built-in title so only the custom TextView text appears; without
        // this the activity label would be drawn as well.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Asana For Health Problem");
        toolbar.setTitleMarginBottom(50);
        // Shows the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // Each row is inflated from yp_pgm_healthpblm_single_item. This ArrayAdapter constructor
        // requires that layout's root to be a TextView, into which it writes the array string.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.yp_pgm_healthpblm_single_item, healthProblems);


        lv.setAdapter(adapter);


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Picks the page by position alone, and a position outside 0 to 14 matches no
                // case, so the tap does nothing. For example, a tap on the eighth row gives
                // position 7 and sends the thyroid page titled "Thyroid Problems".
                switch (position){
                    case 0:
                        // Each case builds its own explicit Intent. Both extras are strings:
                        // "item" holds the page address and "title" repeats the row's text.
                        Intent intent = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent.putExtra("item","https://www.asanaguide.example/stories/insomnia.htm");
                        intent.putExtra("title","Insomnia");
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent1.putExtra("item","https://www.asanaguide.example/poses/for-hiv-aids.htm");
                        intent1.putExtra("title","HIV");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent2.putExtra("item","https://www.asanaguide.example/poses/for-obesity.htm");
                        intent2.putExtra("title","Obesity");
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent3.putExtra("item","https://www.asanaguide.example/poses/for-anxiety-depression.htm");
                        intent3.putExtra("title","Anxiety Depression");
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent4.putExtra("item","https://www.asanaguide.example/poses/for-arthritis.htm");
                        intent4.putExtra("title","Arthritis");
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent5.putExtra("item","https://www.asanaguide.example/poses/for-back-pain.htm");
                        intent5.putExtra("title","Back Pain");
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent6.putExtra("item","https://www.asanaguide.example/poses/for-high-blood-pressure.htm");
                        intent6.putExtra("title","High Blood Pressure");
                        startActivity(intent6);
                        break;
                    case 7:
                        Intent intent7 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent7.putExtra("item","https://www.asanaguide.example/poses/for-thyroid.htm");
                        intent7.putExtra("title","Thyroid Problems");
                        startActivity(intent7);
                        break;
                    case 8:
                        Intent intent8 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent8.putExtra("item","https://www.asanaguide.example/poses/for-menstrual.htm");
                        intent8.putExtra("title","Menstrual Problems");
                        startActivity(intent8);
                        break;
                    case 9:
                        Intent intent9 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent9.putExtra("item","https://www.asanaguide.example/poses/for-menopause.htm");
                        intent9.putExtra("title","Menopause");
                        startActivity(intent9);
                        break;
                    case 10:
                        Intent intent10 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent10.putExtra("item","https://www.asanaguide.example/poses/for-infertility.htm");
                        intent10.putExtra("title","Infertility");
                        startActivity(intent10);
                        break;
                    case 11:
                        Intent intent11 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent11.putExtra("item","https://www.asanaguide.example/poses/for-digestive-problems.htm");
                        intent11.putExtra("title","Digestive Problems");
                        startActivity(intent11);
                        break;
                    case 12:
                        Intent intent12 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent12.putExtra("item","https://www.asanaguide.example/poses/for-asthama.htm");
                        intent12.putExtra("title","Asthama");
                        startActivity(intent12);
                        break;
                    case 13:
                        Intent intent13 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent13.putExtra("item","https://www.asanaguide.example/poses/for-heart-disease.htm");
                        intent13.putExtra("title","Heart Problems");
                        startActivity(intent13);
                        break;
                    case 14:
                        Intent intent14 = new Intent(YpProgramHealthProblemActivity.this,YpProgramHealthProblemURLActivity.class);
                        intent14.putExtra("item","https://www.asanaguide.example/poses/for-cancer.htm");
                        intent14.putExtra("title","Cancer");
                        startActivity(intent14);
                        break;

                }

            }
        });

    }
    /**
     * Handles toolbar menu taps; only the up arrow, android.R.id.home, has an action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this,CalroNexProgramsActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task
                // before CalroNexProgramsActivity starts. That activity then becomes the task's
                // root, and Back from it does not return to this list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
        // Returns true for every item, including ids other than home, so each selection is
        // reported as consumed and the superclass handler is never reached.
        return true;
    }
}
