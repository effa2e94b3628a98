/*
 * Gives TitledActivity the title "Courses"; the layout and Up handling are inherited.
 */
package com.calronex.yoga;

public class CoursesOfCalroNexActivity extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "Courses";
    }
}
