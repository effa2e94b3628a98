/*
 * Static form checks that the screens run before any request. Each check trims the field, clears
 * the field's old error and sets a new one on failure. The pattern checks share isValid, where an
 * empty field passes unless required is true.
 */
package com.calronex.yoga;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks the text of a form field. A failed check sets the field's error and returns false.
 */
public class Validation {

    /**
     * Matched against the whole text: "name@example" fails for lack of a dot and a two-letter
     * ending, while '+' is allowed before the @.
     */
    private static final String EMAIL_REGEX = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
    /**
     * An optional plus, then 10 to 13 digits: "9876543210" passes, while "98765" fails, and so
     * does any number written with spaces or dashes.
     */
    private static final String PHONE_REGEX = "\\+?[0-9]{10,13}";
    // The date picker writes yyyy-MM-dd on one screen and yyyy/MM/dd on the other.
    private static final String BIRTH_DATE_REGEX = "(19|20)[0-9]{2}([-/])(0[1-9]|1[0-2])\\2(0[1-9]|[12][0-9]|3[01])";

    private static final String REQUIRED_MSG = "required";
    private static final String EMAIL_MSG = "invalid email";
    private static final String PHONE_MSG = "invalid phone number";
    private static final String BIRTH_DATE_MSG = "invalid birth date";

    public static boolean hasText(EditText editText) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        if (text.length() == 0) {
            editText.setError(REQUIRED_MSG);
            return false;
        }
        return true;
    }

    public static boolean isEmailAddress(EditText editText, boolean required) {
        return isValid(editText, EMAIL_REGEX, EMAIL_MSG, required);
    }

    public static boolean isPhoneNumber(EditText editText, boolean required) {
        return isValid(editText, PHONE_REGEX, PHONE_MSG, required);
    }

    public static boolean isBirthDate(EditText editText, boolean required) {
        // The \2 back-reference requires the same separator twice, so "1990-05-06" and
        // "1990/05/06" pass but "1990-05/06" fails.
        return isValid(editText, BIRTH_DATE_REGEX, BIRTH_DATE_MSG, required);
    }

    private static boolean isValid(EditText editText, String regex, String errMsg, boolean required) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        // hasText sets "required" itself, so an empty required field reports that message instead
        // of the pattern's.
        if (required && !hasText(editText)) {
            return false;
        }
        if (text.length() > 0 && !Pattern.matches(regex, text)) {
            editText.setError(errMsg);
            return false;
        }
        return true;
    }
}
