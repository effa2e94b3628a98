/*
 * Lists nine kinds of asana and, on a tap, opens YpProgramTypesofAsanaURLActivity with the row's
 * page address in the "item" extra and its label in "title". onCreate loads its own layout, hides
 * the default action bar title in favour of a TextView inside the toolbar, adapts the asanaTypes
 * array into the ListView, and maps each clicked position to a page through a switch. Because only
 * the position reaches the listener, the array and the case numbers must be kept in the same
 * order. The up arrow restarts CalroNexProgramsActivity in a cleared task.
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

public class YpProgramTypesofAsanaActivity extends AppCompatActivity {
    Toolbar toolbar;
    ListView lv;


    /**
     * Index i is the row shown at position i and must line up with case i below. Adding a type
     * means adding both an entry here and a case with its page.
     */
    String[] asanaTypes = {"Forward Bends","Back Bends","Side Bends","Twists","Stretches","Inversions","Balancing Postures","Relaxing Poses","Meditative Poses"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other two list screens, this one has its own layout. That layout must still
        // supply list_view, toolbar, and a toolbar_title view inside the toolbar.
        setContentView(R.layout.activity_yppgm_types_of_asana);


        lv = (ListView) findViewById(R.id.list_view);


        //Toolbar

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The lookup is limited to the toolbar, so a null here means the title view is not nested
        // in it, and setText below fails.
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // Suppresses the built-in title so only the custom text "Types of Asana" is drawn.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Types of Asana");
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);




        // ArrayAdapter writes each string into the TextView root of
        // yp_pgm_typesofasana_single_item, one row per array entry, nine rows in all.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.yp_pgm_typesofasana_single_item, asanaTypes);


        lv.setAdapter(adapter);


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {


                // For example, tapping the sixth row gives position 5, which sends the inversions
                // page titled "Inversions". Positions beyond 8 match nothing and are ignored.
                switch (position){
                    case 0:
                        // Each case creates its own explicit Intent and passes the page address
                        // and title as string extras.
                        Intent intent = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent.putExtra("item","https://www.asanaguide.example/poses/forward-bends.htm");
                        intent.putExtra("title","Forward Bends");
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent1.putExtra("item","https://www.asanaguide.example/poses/back-bends.htm");
                        intent1.putExtra("title","Back Bends");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent2.putExtra("item","https://www.asanaguide.example/poses/side-bends.htm");
                        intent2.putExtra("title","Side Bends");
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent3.putExtra("item","https://www.asanaguide.example/poses/twists.htm");
                        intent3.putExtra("title","Twists");
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent4.putExtra("item","https://www.asanaguide.example/poses/stretches.htm");
                        intent4.putExtra("title","Stretches");
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent5.putExtra("item","https://www.asanaguide.example/poses/inversions.htm");
                        intent5.putExtra("title","Inversions");
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent6.putExtra("item","https://www.asanaguide.example/poses/balancing-postures.htm");
                        intent6.putExtra("title","Balancing Postures");
                        startActivity(intent6);
                        break;
                    case 7:
                        Intent intent7 = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent7.putExtra("item","https://www.asanaguide.example/poses/relaxing-poses.htm");
                        intent7.putExtra("title","Relaxing Poses");
                        startActivity(intent7);
                        break;
                    case 8:
                        Intent intent8 = new Intent(YpProgramTypesofAsanaActivity.this,YpProgramTypesofAsanaURLActivity.class);
                        intent8.putExtra("item","https://www.asanaguide.example/poses/meditative-poses.htm");
                        intent8.putExtra("title","Meditative Poses");
                        startActivity(intent8);
                        break;

                }

            }
        });

    }
    /**
     * Only android.R.id.home triggers navigation; other ids fall through the switch without
     * action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this,CalroNexProgramsActivity.class);
                // CLEAR_TASK needs NEW_TASK alongside it. Together they empty the task, so
                // CalroNexProgramsActivity becomes its root and Back will not return to this list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
        // Always true, so every menu selection counts as handled, including ids with no case.
        return true;
    }
}
