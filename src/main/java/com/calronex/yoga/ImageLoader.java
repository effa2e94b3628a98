package com.calronex.yoga;

/**
 * Declared as a field type in PopupWindowActivity, which loads its image with its own task.
 */
public class ImageLoader {
}
