/*
 * Gives this screen the fixed title "Relaxation" through getScreenTitle.
 */
package com.calronex.yoga;

public class RelaxationLvActivity extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "Relaxation";
    }
}
