/*
 * Holds the current view for a presenter and substitutes a do-nothing proxy whenever no real view
 * is supplied or the view is detached. The proxy is built once per presenter from the view
 * interface. attachView and detachView set the field first and then call the subclass hooks
 * onViewAttached and onViewDetached.
 */
package com.raltemex.app.feature.base.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenter<View extends MvpView> {

  public final View nullView;

  @NonNull
  public View view;

  public BasePresenter(Class<View> viewClass) {
    this.nullView = createNullView(viewClass);
  }

  // Proxy implementing the view interface whose methods do nothing, used while no view is attached
  @SuppressWarnings("unchecked")
  public static <View> View createNullView(Class<View> viewClass) {
    return (View) Proxy.newProxyInstance(viewClass.getClassLoader(), new Class[] { viewClass }, new InvocationHandler() {
      @Override
      public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
      }
    });
  }

  public abstract void onViewAttached(@NonNull View view);

  public abstract void onViewDetached();

  public final void attachView(@Nullable View view) {
    // A null argument is replaced by nullView, so onViewAttached never receives null.
    if (view == null) {
      view = nullView;
    }
    this.view = view;
    onViewAttached(view);
  }

  public final void detachView() {
    view = nullView;
    onViewDetached();
  }

  @NonNull
  public View getView() {
    return view;
  }

}
