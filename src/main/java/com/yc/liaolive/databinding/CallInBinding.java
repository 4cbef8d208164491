/*
 * Holds the call container found in a root view; its public (View) constructor is the shape
 * BaseActivity creates reflectively.
 */
package com.yc.liaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.yc.liaolive.R;

public class CallInBinding {
    public final FrameLayout callContainer;

    public CallInBinding(View root) {
        callContainer = root.findViewById(R.id.call_container);
    }
}
