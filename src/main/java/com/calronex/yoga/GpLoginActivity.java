/*
 * Opens only a titled screen through TitledActivity; this code makes no sign-in request.
 */
package com.calronex.yoga;

/**
 * Stand-in for the Google+ sign-in service, which is not rebuilt here: a plain titled screen.
 */
public class GpLoginActivity extends TitledActivity {
    @Override
    String getScreenTitle() {
        return "Google+ LogIn";
    }
}
