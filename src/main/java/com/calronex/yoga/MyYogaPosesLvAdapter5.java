/*
 * Lists PojoList items whose per-row state lives in the items rather than in the views. getView
 * inflates a row and its ViewHolder only when no view is offered for reuse, and attaches the
 * checkbox and spinner listeners at that point. On every call it rebinds the texts, checked state
 * and spinner choices from the item at that position, and points both controls' tags at it.
 * Scrolling therefore keeps each item's selected flag and sid. getBox gathers the checked items,
 * and a row tap passes the item's name and asan ID to PopupWindowActivity.
 */
package com.calronex.yoga;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Like MyYogaPosesLvAdapter4, but here the checkbox writes the checked state back to its item. The
 * spinner adapter is built on every bind, from the item shown.
 */
public class MyYogaPosesLvAdapter5 extends ArrayAdapter<PojoList>{
    Context context;
    ArrayList<PojoList> data;
    ArrayList<PojoList> resultp = new ArrayList<PojoList>();
    private String[] mSpinnerItems = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
    /**
     * Rows, clicks, getProduct and getBox all index this list, which holds the same item objects
     * as the caller's list. Its length must match the count the super list reports.
     */
    public ArrayList<PojoList> PoseListTemp;
    public ArrayList<PojoList> MainList;

    public MyYogaPosesLvAdapter5(Context context, int textViewResourceId,
                                 ArrayList<PojoList> poseArrayList) {
        super(context, textViewResourceId, poseArrayList);
        this.context = context;

        // Copying into new lists means later changes to the caller's list or the super list's
        // contents do not reach these two.
        this.PoseListTemp = new ArrayList<PojoList>();
        this.PoseListTemp.addAll(poseArrayList);
        this.MainList = new ArrayList<PojoList>();
        this.MainList.addAll(poseArrayList);
    }

    public class ViewHolder {
        TextView SubjectFullForm;
        TextView SubjectName;
        TextView aName;
        TextView aId;
        CheckBox cb;
        Spinner spinner;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.my_yoga_poseslv_single_item1,
                    null);

            holder = new ViewHolder();
            holder.aName = (TextView) convertView.findViewById(R.id.listview_tv);
            holder.aId = (TextView) convertView.findViewById(R.id.listview_id);
            holder.cb = (CheckBox) convertView.findViewById(R.id.listview_cb);
            holder.spinner = (Spinner) convertView.findViewById(R.id.listview_spinner);

            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CheckBox cb = (CheckBox) v;
                    // The tag is the item from this row's most recent bind, which is the one the
                    // user sees checked or unchecked.
                    PojoList pojo = (PojoList) cb.getTag();
                    pojo.setSelected(cb.isChecked());

                }
            });
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Spinner spinner = (Spinner)parent;
                    PojoList pojo = (PojoList) spinner.getTag();

                    pojo.setSid(position);

                    pojo.setSpinnerPosition(position);


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every control is refreshed from this item because a reused row still carries the
        // previous item's check mark, label and spinner state.
        PojoList pojo = PoseListTemp.get(position);

        holder.aName.setText(pojo.getAsanName());
        holder.cb.setText(pojo.getAsanId());
        holder.cb.setChecked(pojo.isSelected());
        holder.cb.setTag(pojo);

        ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1, pojo.getId());
        // The open dropdown uses the platform spinner dropdown layout, while the closed spinner
        // shows simple_list_item_1.
        spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.spinner.setAdapter(spinnerAdapter1);

        // The sid stored by the spinner listener decides which choice shows again when the item is
        // rebound.
        holder.spinner.setSelection((pojo.getSid()));
        // The spinner listener reads this tag to know which item the new index belongs to.
        holder.spinner.setTag(pojo);


        // Set again on every bind, and it fetches the item afresh at tap time, so a reused row
        // opens its current item.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Get the position
                PojoList pojo = PoseListTemp.get(position);
                Intent intent = new Intent(context, PopupWindowActivity.class);

                intent.putExtra("id", pojo.getAsanName());
                intent.putExtra("name", pojo.getAsanId());

                context.startActivity(intent);
            }
        });

        return convertView;

    }
    /**
     * Returns the shared item itself, so changes made on it show in the row at the next bind. It
     * throws IndexOutOfBoundsException outside PoseListTemp's range.
     */
    PojoList getProduct(int position)
    {
        return PoseListTemp.get(position);
    }
    /**
     * Collects, in list order, the PoseListTemp items whose selected field is true, into a new
     * list that is empty when none are checked.
     */
    public ArrayList<PojoList> getBox() {
        ArrayList<PojoList> box = new ArrayList<PojoList>();
        for (PojoList p : PoseListTemp) {
            if (p.selected)
                box.add(p);
        }
        return box;

    }

}
