/*
 * Gives TitledActivity the title "Asanas"; the layout and Up handling are inherited.
 */
package com.calronex.yoga;

public class AsanasActivity extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "Asanas";
    }
}
