/*
 * Base activity that builds a typed view holder from its own generic argument: setContentView
 * inflates the layout, creates V through V's constructor that takes the root View, shows the root,
 * then calls initViews, and every resume calls onResumeLayout.
 */
package com.yc.liaolive.base;

import android.view.View;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<V> extends TopBaseActivity {
    protected V bindingView;

    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(layoutResID, null);
        try {
            // V is read from the direct superclass's type argument, so a subclass must extend
            // BaseActivity<SomeBinding> directly with a class that has a public (View)
            // constructor, or the cast or lookup throws.
            bindingView = ((Class<V>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        super.setContentView(root);
        // Runs after the root is attached, so bindingView and the content views are ready inside
        // initViews.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeLayout();
    }

    public abstract void initViews();

    public abstract void onResumeLayout();
}
