/*
 * Shows a screen titled "Advantages of registration" with TitledActivity's toolbar and Up
 * behavior.
 */
package com.calronex.yoga;

public class AdvOfRegActivity extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "Advantages of registration";
    }
}
