/*
 * Common Activity parent for the app's pages; it adds no behaviour of its own.
 */
package com.yc.liaolive.base;

import android.app.Activity;

public class TopBaseActivity extends Activity {
}
