package com.calronex.yoga;

public class MySavedPgmActionLvActivity extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "MySavedPgmActionLvActivity";
    }
}
