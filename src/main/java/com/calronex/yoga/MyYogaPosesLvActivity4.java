package com.calronex.yoga;

public class MyYogaPosesLvActivity4 extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "MyYogaPosesLvActivity4";
    }
}
