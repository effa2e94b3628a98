/*
 * Binds a list of string maps to rows of the my_yoga_poseslv_single_item layout, with the ID value
 * in one TextView and the NAME value in another. Each row also gets a spinner offering 1 to 10.
 * ListView asks getCount for the row total and then calls getView for each visible position.
 * getView inflates a new row on every call, so convertView is never reused. Each row's click
 * listener reads the map at its own position again at tap time.
 */
package com.calronex.yoga;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists string maps, one per row, showing the ID and NAME values. Tapping a row opens
 * PopupWindowActivity.
 */
public class MyYogaPosesLvAdapter extends BaseAdapter {

    // Declare Variables
    Context context;
    /**
     * Holds the caller's list itself, not a copy, so maps the caller adds or removes change
     * getCount on the next layout pass.
     */
    ArrayList<HashMap<String, String>> data;
    /**
     * Scratch map that getView and every click overwrite, so it holds whichever row was bound or
     * tapped last, not a fixed row.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();
    ImageView img;
    TextView txt;
    LayoutInflater inflater;
    Activity sActivity;

    private PopupWindow window;


    private String[] mSpinnerItems = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };

    public MyYogaPosesLvAdapter(Context context,
                                ArrayList<HashMap<String, String>> arraylist) {
        this.context = context;
        data = arraylist;

    }

    @Override
    public int getCount() {
        // An empty list gives zero rows. A null list from the constructor throws
        // NullPointerException here.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // Looked up again on each call and stored in the field, replacing the previous inflater.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing parent with attachToRoot false lets the row layout's own layout params apply
        // without adding the row to the parent, which ListView does itself.
        View mView = inflater.inflate(R.layout.my_yoga_poseslv_single_item, parent, false);

        // Get the position
        resultp = data.get(position);

        TextView listview_tv = (TextView) mView.findViewById(R.id.listview_tv);
        final TextView listview_id = (TextView) mView
                .findViewById(R.id.listview_id);
        final Spinner spinner = (Spinner) mView.findViewById(R.id.listview_spinner);

        // A new adapter over the same ten strings is built for each inflated row, so a choice made
        // in the spinner is not kept once that row is inflated again.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, mSpinnerItems);
        spinner.setAdapter(spinnerAdapter);

        // Capture position and set to the TextViews
        listview_id.setText(resultp.get(MySavedProgramDefaultLvActivity.ID));
        listview_tv.setText(resultp.get(MySavedProgramDefaultLvActivity.NAME));
        final String hid=listview_id.getText().toString();
        final String hname=listview_tv.getText().toString();

        // The listener captures the final position, so it reads its own row's map even after
        // resultp has been overwritten by later binds.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the position
                resultp = data.get(position);

                Intent intent = new Intent(context, PopupWindowActivity.class);

                // A key missing from the map yields a null extra rather than an error.
                intent.putExtra("id", resultp.get(MySavedProgramDefaultLvActivity.ID));
                intent.putExtra("name", resultp.get(MySavedProgramDefaultLvActivity.NAME));

                context.startActivity(intent);
            }
        });

        return mView;
    }


}
