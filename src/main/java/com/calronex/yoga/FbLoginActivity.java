/*
 * Opens only a titled screen through TitledActivity; this code makes no sign-in request.
 */
package com.calronex.yoga;

/**
 * Stand-in for the Facebook sign-in service, which is not rebuilt here: a plain titled screen.
 */
public class FbLoginActivity extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "Facebook LogIn";
    }
}
