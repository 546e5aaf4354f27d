/*
 * Base for leanback vertical-grid fragments that hand lifecycle calls to a ComponentDelegate and
 * expose the component it supplies. onAttach builds the delegate from this fragment and a factory
 * calling the subclass hook. onCreate, onResume, onSaveInstanceState and onDestroy are then
 * forwarded to it, while getComponent pulls from it.
 */
package com.raltemex.lib.dagger.leanback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v17.leanback.app.VerticalGridSupportFragment;

import com.a.a.a_2;
import com.raltemex.lib.dagger.ComponentDelegate;
import com.raltemex.lib.dagger.ComponentDelegateFactory;
import com.raltemex.lib.dagger.ComponentFactory;
import com.raltemex.lib.dagger.ComponentProvider;

public abstract class ComponentVerticalGridFragment<Component> extends VerticalGridSupportFragment implements ComponentProvider<Component> {

    private ComponentDelegate<Component> componentDelegate;

    /**
     * Exposes the abstract creation hook as the ComponentFactory that
     * ComponentDelegateFactory.create receives.
     */
    private final ComponentFactory<Component> componentFactory = () -> {
        Component component = onCreateNonConfigurationComponent();

        a_2.a(component, "component == null");

        return component;
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach because onCreate forwards to this delegate right after; every attach
        // installs a new one.
        componentDelegate = ComponentDelegateFactory.create(this, componentFactory);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        componentDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        componentDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The delegate is notified before super.onDestroy, reversing the other callbacks, so it
        // acts before the base fragment tears down.
        componentDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    @NonNull
    public Component getComponent() {
        // Throws NullPointerException when reached before onAttach, as componentDelegate has not
        // been assigned.
        return componentDelegate.provideComponent();
    }

    /**
     * Provides a new instance of the {@link Component} object.
     *
     * @return New {@link Component}, must not be null
     */
    protected abstract Component onCreateNonConfigurationComponent();
}
