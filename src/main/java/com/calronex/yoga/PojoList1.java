/*
 * Holds the same per-pose row state as PojoList, with the same fields, defaults and accessors. It
 * differs only in that its constructor takes the id before the name.
 */
package com.calronex.yoga;

public class PojoList1 {
    String AsanName= null;
    String AsanId=null;
    boolean selected=false;
    int spinnerPosition;
    String sid1=null;
    String[] sarray=null;
    boolean sSelected=false;
    int sid=1;

    public PojoList1(){}

    /**
     * Takes the id first and the name second; because both are Strings, passing them in PojoList
     * order silently swaps the two fields.
     */
    public PojoList1(String asanId,String asanName,boolean selected,String [] sarray){
        super();
        this.AsanId=asanId;
        this.AsanName=asanName;

        this.selected=selected;
        this.sSelected=sSelected;
        this.sarray=sarray;


    }

    public String getAsanName() {
        return AsanName;
    }
    public void setAsanName(String code) {
        this.AsanName = code;
    }

    public int getSpinnerPosition() {
        return spinnerPosition;
    }

    public void setSpinnerPosition(int spinnerPosition) {
        this.spinnerPosition = spinnerPosition;
    }




    public String getAsanId() {
        return AsanId;
    }

    public void setAsanId(String id) {
        this.AsanId = id;
    }

    @Override
    public String toString() {
        // With sid left at 1, name "B" and id "3" print as "B 3 1".
        return  AsanName + " " +  AsanId + " " +  sid;
    }

    public boolean issSelected() {
        return sSelected;
    }

    public void setsSelected(boolean sSelected) {
        this.sSelected = sSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String[] getId() {
        return sarray;
    }

    public void setId(String[] sarray) {
        this.sarray = sarray;
    }

    /**
     * sid is boxed to Integer on return, and setSid unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer code) {
        this.sid = code;
    }


}
