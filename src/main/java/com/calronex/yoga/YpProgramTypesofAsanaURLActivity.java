package com.calronex.yoga;

/**
 * The same page screen as YpProgramHealthProblemURLActivity.
 */
public class YpProgramTypesofAsanaURLActivity extends YpProgramHealthProblemURLActivity {
}
