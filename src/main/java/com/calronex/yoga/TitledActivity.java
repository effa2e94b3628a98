/*
 * Base for screens that need only a toolbar title. Subclasses supply getScreenTitle, and onCreate
 * inflates activity_titled, installs its toolbar and shows that text.
 */
package com.calronex.yoga;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * A plain screen with the house toolbar and the title given by getScreenTitle(); Up goes back.
 */
public abstract class TitledActivity extends AppCompatActivity {
    Toolbar toolbar;

    /**
     * Called during onCreate, so the returned text must not depend on fields that a subclass sets
     * later.
     */
    abstract String getScreenTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(getScreenTitle());
        toolbar.setTitleMarginBottom(50);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up only finishes, returning to whichever screen started this one, unlike the
                // list screens that clear the task.
                finish();
                break;
        }
        return true;
    }
}
