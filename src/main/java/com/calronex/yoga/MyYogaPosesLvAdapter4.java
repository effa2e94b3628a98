/*
 * Shows PojoList items in rows with a name, a checkbox labelled with the asan ID, and a spinner
 * whose choices come from the item's getId. Recycled rows keep their children in a ViewHolder, and
 * the checkbox and spinner listeners are attached only when a row is inflated. Each getView retags
 * both controls with the item now bound, so those listeners write the checked state and the
 * spinner index into that item. The selected flag and sid thus live in the items, getBox later
 * collects the checked ones, and a row tap sends two of the item's fields to PopupWindowActivity.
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
 * ArrayAdapter over PojoList. The row count comes from the list given to super, but rows are read
 * from PoseListTemp.
 */
public class MyYogaPosesLvAdapter4 extends ArrayAdapter<PojoList> {
    Context context;
    ArrayList<PojoList> data;
    ArrayList<PojoList> resultp = new ArrayList<PojoList>();

    private String[] mSpinnerItems = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };

    /**
     * getView and getBox read only this list. Adding or removing through ArrayAdapter methods
     * changes getCount but leaves this list as it was.
     */
    public ArrayList<PojoList> PoseListTemp;
    public ArrayList<PojoList> MainList;

    public MyYogaPosesLvAdapter4(Context context, int textViewResourceId,
                                 ArrayList<PojoList> poseArrayList) {
        super(context, textViewResourceId, poseArrayList);
        this.context = context;

        // Both lists are new lists holding the same PojoList objects as the caller's list, so
        // changes made to an item here show through all three. PoseListTemp must be at least as
        // long as the super list, or getView indexes past its end.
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

            // The listener resolves its item from the checkbox tag at click time, which is why the
            // tag must be reset on every bind rather than once here.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PojoList) v.getTag()).setSelected(((CheckBox) v).isChecked());

                }
            });

            // The position parameter here shadows getView's position: it is the spinner index,
            // saved both as sid and as the spinner position of the tagged item. Spinner also
            // reports selections made in code, so the setSelection done while binding lands here
            // with the index just read from getSid.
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
        // All per-row state is restored from the item on each call, because a reused row still
        // shows whatever the previous item left in its controls.
        PojoList pojo = PoseListTemp.get(position);

        holder.aName.setText(pojo.getAsanName());
        holder.cb.setText(pojo.getAsanId());
        holder.cb.setChecked(pojo.isSelected());
        holder.cb.setTag(pojo);

        // A new adapter is built per bind because each item supplies its own choices through
        // getId.
        ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1, pojo.getId());
        holder.spinner.setAdapter(spinnerAdapter1);

        // Restores the index the spinner listener stored earlier; a new item shows whatever getSid
        // returns before any choice is made.
        holder.spinner.setSelection(pojo.getSid());

        // Shows the stored index as text, e.g. a sid of 3 shows "3".
        holder.aId.setText(String.valueOf((pojo.getSid())));
        // The spinner listener reads this tag to find which item to update.
        holder.spinner.setTag(pojo);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PoseListTemp is read at tap time, so the extras come from whatever item sits at
                // this position then.
                Intent intent = new Intent(context, PopupWindowActivity.class);

                intent.putExtra("id", PoseListTemp.get(position).getAsanName());
                intent.putExtra("name",PoseListTemp.get(position).getAsanId());

                context.startActivity(intent);
            }
        });

        return convertView;

    }
    /**
     * Throws IndexOutOfBoundsException for a position outside PoseListTemp.
     */
    PojoList getProduct(int position)
    {
        return PoseListTemp.get(position);
    }
    /**
     * Builds a new list of the PoseListTemp items whose selected field is true, in list order; it
     * is empty when nothing is checked. It reads the field directly, not isSelected.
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
