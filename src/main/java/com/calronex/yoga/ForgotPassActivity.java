/*
 * Gives TitledActivity the title "Forgot Password"; the layout and Up handling are inherited.
 */
package com.calronex.yoga;

public class ForgotPassActivity extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "Forgot Password";
    }
}
