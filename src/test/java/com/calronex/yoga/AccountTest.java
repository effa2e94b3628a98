/*
 * Robolectric tests of registration, login and the two personal-details screens, run against the
 * backend from BackendSetup. That backend is read through backend.user and made to fail through
 * backend.goDown. Each test builds an activity, fills fields with field and presses buttons with
 * click. It then checks toasts, started activities, preferences and the stored user record. User
 * 19161 is expected to exist, and 19162 is the id a first new account receives.
 */
package com.calronex.yoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.httpclient.FakeHttp;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendSetup {

    static EditText field(Activity a, int id, String text) {
        EditText e = (EditText) a.findViewById(id);
        e.setText(text);
        return e;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Every click is followed by idle(), so the test reads state only after the click's queued
        // work has run.
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Class<?> started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        // Null means nothing was started since the previous call.
        android.content.Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test
    public void registerTakesANewEmailOnce() {
        // setup() takes the activity through create, start and resume, as the app would.
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        field(a, R.id.editTextfName, "Ravi");
        field(a, R.id.editTextlName, "Kumar");
        field(a, R.id.editTextbdate, "1990-05-06");
        field(a, R.id.editTextEmail, "ravi@example.com");
        field(a, R.id.editTextPassword, "om shanti");
        click(a, R.id.buttonRegister);
        // A first registration with a new email succeeds and creates user 19162 with the typed
        // password.
        assertEquals("HTTP GET is working...", ShadowToast.getTextOfLatestToast());
        assertEquals("om shanti", backend.user("19162").optString("password"));
        // Submitting the same form again is refused because the email is now taken.
        click(a, R.id.buttonRegister);
        assertEquals("Invalid...", ShadowToast.getTextOfLatestToast());
        // After goDown every request fails, and the screen shows the request_failed string.
        backend.goDown();
        click(a, R.id.buttonRegister);
        assertEquals(a.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInChecksTheFieldsThenTheBackend() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = field(a, R.id.ed_email, "asha.rao@example.com");
        EditText password = field(a, R.id.ed_passowrd, "");
        // An empty password fails hasText before any request is made.
        click(a, R.id.btn_login);
        assertNotNull(password.getError());
        // There is no dot after the @, so EMAIL_REGEX rejects this address.
        field(a, R.id.ed_email, "asha.rao@example");
        field(a, R.id.ed_passowrd, "lotus123");
        click(a, R.id.btn_login);
        assertNotNull(email.getError());
        // Both failures stop before the network: no HTTP request was made and no activity was
        // started.
        assertFalse(FakeHttp.httpRequestWasMade());
        assertNull(started(a));

        field(a, R.id.ed_email, "asha.rao@example.com");
        field(a, R.id.ed_passowrd, "lotus12");
        click(a, R.id.btn_login);
        // A wrong password still starts MenuActivity, along with the error toast.
        assertEquals(MenuActivity.class, started(a));
        assertEquals("Incorrect Username/Password !!!", ShadowToast.getTextOfLatestToast());

        field(a, R.id.ed_passowrd, "lotus123");
        click(a, R.id.btn_login);
        // The correct password opens the personal details, finishes the login screen and stores
        // the session for user 19161.
        assertEquals(MyPersonalDetailsActivity1.class, started(a));
        assertTrue(a.isFinishing());
        SharedPreferences prefs = a.getSharedPreferences("SPref", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("IsLoggedIn", false));
        assertEquals("19161", prefs.getString("sessionid", null));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a new login screen still forwards because of the stored session,
        // and it also shows the no_internet alert.
        shadowOf(cm).setActiveNetworkInfo(null);
        // logged in: the login screen hands on to the details and leaves the back stack
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MyPersonalDetailsActivity1.class, started(again));
        assertTrue(again.isFinishing());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(a.getString(R.string.no_internet),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
    @Test
    public void myPersonalDetails1LoadsAndSavesTheUser() {
        // Without a session, the details screen only shows a toast asking the user to log in.
        Robolectric.buildActivity(MyPersonalDetailsActivity1.class).setup();
        idle();
        assertEquals("Please LogIn !!!", ShadowToast.getTextOfLatestToast());

        // logIn stores session 19161, so the screen loads that user's saved values.
        logIn("19161");
        Activity a = Robolectric.buildActivity(MyPersonalDetailsActivity1.class).setup().get();
        idle();
        assertEquals("Mysuru", text(a, R.id.ed_city));
        assertEquals("1988-04-12", text(a, R.id.ed_dob));
        // Five digits fail PHONE_REGEX, so nothing is sent and the backend still holds the old
        // city.
        EditText mobile = field(a, R.id.ed_mobile, "98765");
        field(a, R.id.ed_city, "New Delhi");
        // EMAIL_REGEX allows the '+' in the local part.
        field(a, R.id.ed_email, "asha.rao+yoga@example.com");
        click(a, R.id.btn_save);
        assertNotNull(mobile.getError());
        assertNull(started(a));
        assertEquals("Mysuru", backend.user("19161").optString("city"));

        // Ten digits pass, so the save succeeds and the screen moves on to MenuActivity.
        field(a, R.id.ed_mobile, "9876543210");
        click(a, R.id.btn_save);
        assertEquals(MenuActivity.class, started(a));
        // A new instance reloads from the backend and shows the edited values, so they were
        // stored.
        Activity again = Robolectric.buildActivity(MyPersonalDetailsActivity1.class).setup().get();
        idle();
        assertEquals("New Delhi", text(again, R.id.ed_city));
        assertEquals("asha.rao+yoga@example.com", text(again, R.id.ed_email));

        // Saving again with the backend down must show request_failed.
        backend.goDown();
        click(a, R.id.btn_save);
        assertEquals(a.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPersonalDetailsSavesByEmail() {
        Activity a = Robolectric.buildActivity(MyPersonalDetailsActivity.class).setup().get();
        // values, ids and keys are parallel: entry i is typed into ids[i] and expected under
        // keys[i] in the stored user. The slashed date passes because both separators match.
        String[] values = {"Ravi", "Kumar", "ravi@example.com", "pass word", "9123456789", "1990/05/06",
                "4 Hill Street", "India", "Delhi", "Delhi", "170", "65", "Graduate", "Engineer"};
        int[] ids = {R.id.ed_fname, R.id.ed_lname, R.id.ed_email, R.id.ed_passowrd, R.id.ed_mobile, R.id.ed_dob,
                R.id.ed_address, R.id.ed_country, R.id.ed_state, R.id.ed_city, R.id.ed_height, R.id.ed_weight,
                R.id.ed_qaulification, R.id.ed_occupation};
        for (int i = 0; i < ids.length; i++) {
            field(a, ids[i], values[i]);
        }
        click(a, R.id.btn_save);
        assertEquals("Personal details saved", ShadowToast.getTextOfLatestToast());
        // The new account gets id 19162, the same id the registration test expects for a first new
        // user.
        org.json.JSONObject user = backend.user("19162");
        String[] keys = {"first_name", "last_name", "email", "password", "contactno", "birth_date", "address",
                "country", "state", "city", "height", "weight", "qualification", "occupation"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], user.optString(keys[i]));
        }
        // Gender and attendcourse are never typed, so these are the values the screen sends by
        // default.
        assertEquals("Male", user.optString("gender"));
        assertEquals("0", user.optString("attendcourse"));
    }
}
