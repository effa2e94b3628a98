/*
 * Binds the same list of string maps using a view holder. The first getView for a fresh row
 * inflates it, looks up its children once and keeps them in a ViewHolder stored as the row's tag.
 * Later calls that get that row back only cast the tag and reset the texts. The spinner adapter is
 * attached once per inflated row rather than per bind. A new click listener is set on every bind,
 * so a reused row always starts the activity for the position it currently shows.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the same ID and NAME rows as MyYogaPosesLvAdapter but recycles row views. Taps open
 * MySavedProgramLvDetailsAudioActivity1.
 */
public class MyYogaPosesLvAdapter1 extends BaseAdapter {
    // Declare Variables
    Context context;
    /**
     * The caller's list, held by reference, so getCount follows its current size.
     */
    ArrayList<HashMap<String, String>> data;
    /**
     * Overwritten on every bind and every click, so it only ever holds the last map read.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();
    ImageView img;
    TextView txt;
    LayoutInflater inflater;
    Activity sActivity;

    private PopupWindow window;


    private String[] mSpinnerItems = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };

    public MyYogaPosesLvAdapter1(Context context,
                                 ArrayList<HashMap<String, String>> arraylist) {
        this.context = context;
        data = arraylist;

    }

    @Override
    public int getCount() {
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


        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The holder stays null only until one of the two branches below fills it.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null root drops the layout params declared on the row layout's
            // root, so ListView gives the row default ones.
            convertView = inflater.inflate(R.layout.my_yoga_poseslv_single_item, null);
            viewHolder = new ViewHolder();

            // Locate the TextViews in the row layout
            viewHolder.listview_tv = (TextView) convertView.findViewById(R.id.listview_tv);
            viewHolder.listview_id = (TextView) convertView
                    .findViewById(R.id.listview_id);
            viewHolder.spinner = (Spinner) convertView.findViewById(R.id.listview_spinner);
            viewHolder.checkbox = (CheckBox) convertView.findViewById(R.id.listview_cb);
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, mSpinnerItems);
            // Set only when a row is first inflated, so a reused row's spinner keeps its current
            // selection across positions; nothing below resets it.
            viewHolder.spinner.setAdapter(spinnerAdapter);

            // The else branch casts this tag back to ViewHolder, so storing any other object in
            // this view's tag would make that cast fail.
            convertView.setTag(viewHolder);

        } else {
            // A recycled row comes with its children already found, which saves repeated
            // findViewById calls while scrolling.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Get the position
        resultp = data.get(position);

        // Capture position and set to the TextViews
        viewHolder.listview_id.setText(resultp.get(MySavedProgramDefaultLvActivity.ID));
        viewHolder.listview_tv.setText(resultp.get(MySavedProgramDefaultLvActivity.NAME));

        // Each bind replaces the previous listener. For example, a row first built for position 0
        // and later reused for position 7 opens the map at position 7.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the position
                resultp = data.get(position);

                Intent intent = new Intent(context, MySavedProgramLvDetailsAudioActivity1.class);

                intent.putExtra("id", resultp.get(MySavedProgramDefaultLvActivity.ID));
                intent.putExtra("name", resultp.get(MySavedProgramDefaultLvActivity.NAME));

                context.startActivity(intent);
            }
        });

        return convertView;
    }
    /**
     * Child views cached per row, created only on inflation and reused for every later position
     * that row shows.
     */
    private class ViewHolder {
        CheckBox checkbox;
        ImageView image;
        TextView listview_tv;
        TextView listview_id;
        Spinner spinner;
    }

}
