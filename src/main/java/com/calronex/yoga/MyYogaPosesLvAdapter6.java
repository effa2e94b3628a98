/*
 * Shows PojoList1 items in rows with the asan name in a TextView and on the checkbox, the asan ID
 * in a second TextView, and a spinner of the item's own choices. getView inflates rows only when
 * none is offered for reuse, caching their children in a ViewHolder and wiring the checkbox and
 * spinner listeners once. On each bind it points the controls' tags at the current item, so checks
 * and spinner picks are stored as the item's selected flag and sid. getBox returns the checked
 * items, and a row tap passes the item's ID and name to PopupWindowActivity.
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

public class MyYogaPosesLvAdapter6  extends ArrayAdapter<PojoList1> {
    Context context;
    /**
     * One field shared by getView and every row's click listener. Each bind and each tap
     * overwrites it, so after getView returns it holds the last item bound, not that of any given
     * row.
     */
    PojoList1 pojo;
    private String[] mSpinnerItems = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };
    /**
     * Rows, taps, getProduct and getBox all read this list, while getCount comes from the list
     * given to super; the two must stay the same length.
     */
    public ArrayList<PojoList1> PoseListTemp;
    public ArrayList<PojoList1> MainList;

    public MyYogaPosesLvAdapter6(Context context, int textViewResourceId,
                                 ArrayList<PojoList1> poseArrayList) {
        super(context, textViewResourceId, poseArrayList);
        this.context = context;

        // Both are new lists holding the caller's item objects, so an item changed here is changed
        // for the caller too.
        this.PoseListTemp = new ArrayList<PojoList1>();
        this.PoseListTemp.addAll(poseArrayList);
        this.MainList = new ArrayList<PojoList1>();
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
                    // Resolves the item from the tag set at the last bind, so the check mark is
                    // saved on the item the row shows.
                    PojoList1 pojo = (PojoList1) cb.getTag();
                    pojo.setSelected(cb.isChecked());

                }
            });
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position parameter is the spinner index, written into the tagged item as
                    // both sid and spinner position.
                    Spinner spinner = (Spinner)parent;
                    PojoList1 pojo = (PojoList1) spinner.getTag();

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
        // Stored in the shared field rather than a local, and then used to refresh every control,
        // because a recycled row still shows the previous item.
        pojo = PoseListTemp.get(position);

        holder.aName.setText(pojo.getAsanName());
        holder.aId.setText(pojo.getAsanId());
        holder.cb.setText(pojo.getAsanName());
        holder.cb.setChecked(pojo.isSelected());
        holder.cb.setTag(pojo);

        // Each item brings its own choice list, so a new adapter is set on every bind.
        ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1, pojo.getId());
        spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.spinner.setAdapter(spinnerAdapter1);

        // Restores the index last saved by the spinner listener for this item.
        holder.spinner.setSelection((pojo.getSid()));
        // The spinner listener reads this tag to know which item to update.
        holder.spinner.setTag(pojo);


        // Replaced on every bind; since the handler writes the shared field, a tap also changes
        // what pojo holds for later code.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Get the position
                pojo = PoseListTemp.get(position);
                Intent intent = new Intent(context, PopupWindowActivity.class);

                intent.putExtra("id", pojo.getAsanId());
                intent.putExtra("name", pojo.getAsanName());

                context.startActivity(intent);
            }
        });

        return convertView;

    }
    /**
     * Returns the live item, not a copy; throws IndexOutOfBoundsException for a position outside
     * PoseListTemp.
     */
    PojoList1 getProduct(int position)
    {
        return PoseListTemp.get(position);
    }
    /**
     * Returns a new list of the items whose selected field is true, in PoseListTemp order; an
     * empty list if nothing is checked.
     */
    public ArrayList<PojoList1> getBox() {
        ArrayList<PojoList1> box = new ArrayList<PojoList1>();
        for (PojoList1 p : PoseListTemp) {
            if (p.selected)
                box.add(p);
        }
        return box;

    }

}
