package com.calronex.yoga;

public class MyModifySavedProgramActivity1 extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "MyModifySavedProgramActivity1";
    }
}
