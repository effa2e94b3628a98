/*
 * Checks where each screen's controls lead by tapping them and inspecting the next intent
 * Robolectric recorded. It covers launcher rows, program lists and their web pages, the poses
 * sub-menu with and without a session, its options menu and up button, and the login links. Plain
 * screens are also checked for their toolbar title and for finishing on up. tapRows and
 * assertStarts drive the list screens, and started() from AccountTest reads a single started
 * class.
 */
package com.calronex.yoga;

import static com.calronex.yoga.AccountTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Reads the title text view inside the toolbar, not the toolbar's own title.
     */
    private static String title(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        return ((TextView) toolbar.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Taps each row of the activity's list and returns the intents it starts, in row order. */
    private static Intent[] tapRows(Activity activity, int listId) {
        ListView lv = (ListView) activity.findViewById(listId);
        Intent[] intents = new Intent[lv.getAdapter().getCount()];
        for (int i = 0; i < intents.length; i++) {
            // A null view is passed, so the row handlers must work from position and id alone.
            // getNextStartedActivity also removes the intent, so each slot holds just that row's
            // intent, or null if the tap started nothing.
            lv.performItemClick(null, i, i);
            intents[i] = shadowOf(activity).getNextStartedActivity();
        }
        return intents;
    }

    private static void assertStarts(Intent[] intents, Class<?>... screens) {
        // Counts must match first, so an extra or missing row fails here rather than as an index
        // error.
        assertEquals(screens.length, intents.length);
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), intents[i].getComponent().getClassName());
        }
    }

    @Test
    public void launcherEntriesOpenTheirScreens() {
        // Six rows in list order; the fifth opens personal details and the sixth opens login.
        assertStarts(tapRows(Robolectric.setupActivity(MenuActivity.class), R.id.list_view),
                MyYogaPosesSubMenuActivity.class, CalroNexProgramsActivity.class,
                MySavedProgramDefaultLvActivity.class, GetMoreDetailsAboutAsansActivity.class,
                GetPersonalDetailsActivity.class, LoginActivity.class);
    }

    @Test
    public void programsEntriesOpenTheThreeLists() {
        CalroNexProgramsActivity activity = Robolectric.setupActivity(CalroNexProgramsActivity.class);
        assertStarts(tapRows(activity, R.id.list_view), YpProgramHealthProblemActivity.class,
                YpProgramSplAsanaProgramActivity.class, YpProgramTypesofAsanaActivity.class);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MenuActivity.class, started(activity));
    }

    @Test
    public void everyProgramRowOpensItsPageUnderItsTitle() {
        // Each pair is a list screen and the page screen its rows open.
        Class<?>[][] lists = {{YpProgramHealthProblemActivity.class, YpProgramHealthProblemURLActivity.class},
                {YpProgramSplAsanaProgramActivity.class, YpProgramSplAsanaProgramURLActivity.class},
                {YpProgramTypesofAsanaActivity.class, YpProgramTypesofAsanaURLActivity.class}};
        for (Class<?>[] pair : lists) {
            // The cast lets one loop build each list class; every class in lists is an Activity.
            @SuppressWarnings("unchecked")
            Activity list = Robolectric.setupActivity((Class<Activity>) pair[0]);
            ListView lv = (ListView) list.findViewById(R.id.list_view);
            Intent[] intents = tapRows(list, R.id.list_view);
            for (int i = 0; i < intents.length; i++) {
                assertEquals(pair[1].getName(), intents[i].getComponent().getClassName());
                // The title extra is the row's own text, and the page must show it as its toolbar
                // title.
                assertEquals(lv.getAdapter().getItem(i), intents[i].getStringExtra("title"));
                @SuppressWarnings("unchecked")
                Activity page = Robolectric.buildActivity((Class<Activity>) pair[1], intents[i]).setup().get();
                assertEquals(intents[i].getStringExtra("title"), title(page));
                WebView webView = (WebView) page.findViewById(R.id.webview);
                // The page loads the URL passed in the item extra into its WebView.
                assertEquals(intents[i].getStringExtra("item"), shadowOf(webView).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void subMenuItemsOptionsAndUpOpenTheirScreens() {
        int[] items = {R.id.listview_tv1, R.id.listview_tv2, R.id.listview_tv3, R.id.listview_tv4, R.id.listview_tv5};
        // Logged out, the medical-history and personal-details items both send the user to
        // LoginActivity.
        Class<?>[] loggedOut = {MyYogaPosesLvActivity4.class, MySavedPgmActionLvActivity.class,
                MyModifySavedProgramActivity1.class, LoginActivity.class, LoginActivity.class};
        Class<?>[] loggedIn = {MyYogaPosesLvActivity4.class, MySavedPgmActionLvActivity.class,
                MyModifySavedProgramActivity1.class, MyMedicalHistoryActivity2.class, MyPersonalDetailsActivity1.class};
        // The first pass runs with no session and the second after logIn; the session persists
        // into later setupActivity calls.
        for (Class<?>[] expected : new Class<?>[][] {loggedOut, loggedIn}) {
            if (expected == loggedIn) {
                BackendSetup.logIn("19161");
            }
            MyYogaPosesSubMenuActivity activity = Robolectric.setupActivity(MyYogaPosesSubMenuActivity.class);
            for (int i = 0; i < items.length; i++) {
                activity.findViewById(items[i]).performClick();
                assertEquals(expected[i], started(activity));
            }
        }
        // A fresh instance after the loops; its options and up button do not depend on the
        // session.
        MyYogaPosesSubMenuActivity activity = Robolectric.setupActivity(MyYogaPosesSubMenuActivity.class);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Option items are looked up on the toolbar's menu, so these ids must be inflated there.
        int[] options = {R.id.menu_relaxation, R.id.menu_programs, R.id.menu_courses, R.id.menu_register,
                R.id.menu_adv_registration};
        Class<?>[] screens = {RelaxationLvActivity.class, CalroNexProgramsActivity.class,
                CoursesOfCalroNexActivity.class, RegisterActivity.class, AdvOfRegActivity.class};
        for (int i = 0; i < options.length; i++) {
            activity.onOptionsItemSelected(toolbar.getMenu().findItem(options[i]));
            assertEquals(screens[i], started(activity));
        }
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), up.getComponent().getClassName());
        // Up restarts MenuActivity with FLAG_ACTIVITY_CLEAR_TASK set, so the back stack is
        // cleared.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void loginLinksOpenTheirTitledScreens() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The Facebook and Google+ images are links too, each opening its own screen.
        int[] links = {R.id.btn_reg, R.id.tv_forgot, R.id.imgFb, R.id.imgGp};
        Class<?>[] screens = {RegisterActivity.class, ForgotPassActivity.class, FbLoginActivity.class,
                GpLoginActivity.class};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            assertEquals(screens[i], started(login));
        }
        // plain[i] pairs with titles[i]; each screen is opened on its own, must show that title,
        // and must finish on up instead of starting a screen.
        Class<?>[] plain = {RelaxationLvActivity.class, CoursesOfCalroNexActivity.class, AdvOfRegActivity.class,
                ForgotPassActivity.class, AsanasActivity.class, FbLoginActivity.class, GpLoginActivity.class};
        String[] titles = {"Relaxation", "Courses", "Advantages of registration", "Forgot Password", "Asanas",
                "Facebook LogIn", "Google+ LogIn"};
        for (int i = 0; i < plain.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.setupActivity((Class<Activity>) plain[i]);
            assertEquals(titles[i], title(screen));
            screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }
}
