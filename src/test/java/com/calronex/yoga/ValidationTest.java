/*
 * Exercises the Validation helpers under Robolectric, which provides a real EditText, so each
 * check can both return a verdict and set or clear the field's error text. Each case builds a
 * field with given text, runs one check and asserts the result, and sometimes the error as well.
 */
package com.calronex.yoga;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    /**
     * The EditText is built on the Robolectric application context, so this helper works only
     * under the Robolectric runner.
     */
    static EditText field(String text) {
        EditText e = new EditText(RuntimeEnvironment.getApplication());
        e.setText(text);
        return e;
    }

    @Test
    public void checksEmailPhoneAndBothBirthDateFormats() {
        assertTrue(Validation.isEmailAddress(field("asha.rao@example.com"), true));
        // An address with no dot after the @ must be rejected, and the failed check must leave an
        // error on the field.
        EditText email = field("asha.rao@example");
        assertFalse(Validation.isEmailAddress(email, true));
        assertNotNull(email.getError());
        assertTrue(Validation.isPhoneNumber(field("+919876543210"), true));
        assertFalse(Validation.isPhoneNumber(field("98765"), true));
        // Slash and dash separators are both accepted in year-month-day order. Day-first order,
        // month 13 and mixed separators are all rejected.
        assertTrue(Validation.isBirthDate(field("1988/04/12"), true));
        assertTrue(Validation.isBirthDate(field("1988-04-12"), true));
        assertFalse(Validation.isBirthDate(field("12/04/1988"), true));
        assertFalse(Validation.isBirthDate(field("1988-13-12"), true));
        assertFalse(Validation.isBirthDate(field("1988-04/12"), true));
    }

    @Test
    public void emptyFailsOnlyWhenRequired() {
        // Text that is only whitespace counts as empty. The later setText and the passing check
        // show that a success clears the earlier error.
        EditText blank = field(" ");
        assertFalse(Validation.hasText(blank));
        assertNotNull(blank.getError());
        // The boolean argument is the required flag, so empty input fails only when it is true.
        assertFalse(Validation.isEmailAddress(field(""), true));
        assertTrue(Validation.isEmailAddress(field(""), false));
        assertTrue(Validation.isPhoneNumber(field(""), false));
        assertTrue(Validation.isBirthDate(field(""), false));
        blank.setText("Asha");
        assertTrue(Validation.hasText(blank));
        assertNull(blank.getError());
    }
}
