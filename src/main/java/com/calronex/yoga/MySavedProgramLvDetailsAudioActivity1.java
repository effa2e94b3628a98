package com.calronex.yoga;

public class MySavedProgramLvDetailsAudioActivity1 extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "MySavedProgramLvDetailsAudioActivity1";
    }
}
