/*
 * Base fragment that merges resume, pause and the user-visible hint into one visible or invisible
 * state, and on each change to visible reports the screen to the analytics tracker and the deep
 * link router. onCreate first lets the subclass inject its services through onStateChanged, then
 * creates the two event buses subclasses use. onResume, onPause and setUserVisibleHint all go
 * through updateVisibility, which applies the latest requested state on the main thread and calls
 * onBecameVisible or onBecameInvisible only when that state changes. Helpers for setting and
 * checking fragment arguments are also provided.
 */
package com.lorrafen.whispar.android.fragment;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorrafen.async.FragmentLifecycleTracker;
import com.lorrafen.async.support.LifecycleFragment;
import com.lorrafen.whispar.android.R;
import com.lorrafen.whispar.android.di.ApplicationComponent;
import com.lorrafen.whispar.android.di.ApplicationComponentHolder;
import com.lorrafen.whispar.android.service.AnalyticsTracker;
import com.lorrafen.whispar.android.service.AnalyticsTracker.AnalyticsScreen;
import com.lorrafen.whispar.android.service.WhisparUris;
import com.lorrafen.whispar.android.view.DeepLinkRouter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class VisibilityAwareFragment extends LifecycleFragment {

  private static final Logger logger = LoggerFactory.getLogger(VisibilityAwareFragment.class);

  /**
   * Injected fields; they are null until the subclass's onStateChanged has run in onCreate.
   */
  protected AnalyticsTracker screenTracker;
  protected DeepLinkRouter uiController;
  protected WhisparUris uriResolver;
  /**
   * Created in onCreate after injection; not available before it.
   */
  protected FragmentLifecycleTracker eventBus;
  protected FragmentLifecycleTracker stickyEventBus;

  /**
   * State last applied on the main thread; it can lag nextVisibleToUser while a posted runnable is
   * pending.
   */
  protected boolean visibleToUser = false;
  /**
   * Latest requested state; every pending runnable reads it when it runs, so only the last request
   * before they run takes effect.
   */
  private boolean nextVisibleToUser = false;
  private Handler mainHandler;

  public VisibilityAwareFragment() {
    // Bound to the main looper so visibility callbacks run on the UI thread whichever thread
    // triggers them.
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before the buses are created, so subclass code after super.onCreate can use
    // both injected services and buses.
    onStateChanged(ApplicationComponentHolder.component);
    eventBus = FragmentLifecycleTracker.createEventBus(this);
    stickyEventBus = FragmentLifecycleTracker.createStickyEventBus(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Before API 21 the platform overscroll drawables are tinted with the brand color
    int currentApiVersion = Build.VERSION.SDK_INT;
    // Any failure while tinting is logged and swallowed, so it cannot abort view creation.
    try {
      //noinspection ConstantConditions
      if (currentApiVersion < 21) {
        Resources resources = view.getContext().getResources();
        int purpleColor = resources.getColor(R.color.purple);
        // getIdentifier returns 0 when the platform has no such drawable, and getDrawable(0) then
        // throws Resources.NotFoundException, which lands in the catch below.
        Drawable overscrollGlow = resources.getDrawable(resources.getIdentifier("overscroll_glow", "drawable", "android"));
        if (overscrollGlow != null) {
          overscrollGlow.setColorFilter(purpleColor, PorterDuff.Mode.SRC_IN);
        } else {
          logger.warn("overscroll glow drawable is null, not applying branding color");
        }
        Drawable overscrollEdge = resources.getDrawable(resources.getIdentifier("overscroll_edge", "drawable", "android"));
        if (overscrollEdge != null) {
          overscrollEdge.setColorFilter(purpleColor, PorterDuff.Mode.SRC_IN);
        } else {
          logger.warn("overscroll edge drawable is null, not applying branding color");
        }
      }
    } catch (Exception e) {
      logger.error("Error while applying overscroll branding hack.", e);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    if (logger.isTraceEnabled()) {
      logger.trace("{} onResume - userVisibleHint: {}", getClass().getSimpleName(), getUserVisibleHint(), isVisible(), isHidden());
    }
    // Only a fragment whose hint says it is shown is marked visible on resume.
    if (getUserVisibleHint()) {
      updateVisibility(true);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (logger.isTraceEnabled()) {
      logger.trace("{} onPause - userVisibleHint: {}", getClass().getSimpleName(), getUserVisibleHint(), isVisible(), isHidden());
    }
    // Pausing marks a shown fragment invisible; one already hidden by its hint is left alone.
    if (getUserVisibleHint()) {
      updateVisibility(false);
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Before the view exists the hint is only stored by the superclass; onResume applies it later.
    if (getView() != null) {
      if (logger.isTraceEnabled()) {
        logger.trace("{} setUserVisibleHint - userVisibleHint: {}", getClass().getSimpleName(), getUserVisibleHint(), isVisible(), isHidden());
      }
      if (isVisibleToUser) {
        updateVisibility(true);
      } else {
        updateVisibility(false);
      }
    }
  }

  /**
   * Called from onCreate with the current application component; subclasses inject themselves
   * here.
   */
  protected abstract void onStateChanged(ApplicationComponent component);

  /**
   * A null result skips the analytics call but the uri is still reported.
   */
  protected abstract AnalyticsScreen getScreenType();

  /**
   * The default null is what onBecameVisible passes to uiController.onUriOpened.
   */
  protected Uri getScreenUri() {
    return null;
  }

  // The change is applied on the main looper so that only the latest requested state takes effect
  private void updateVisibility(final boolean visible) {
    // Example: a visible fragment paused and resumed before the looper runs posts two runnables,
    // but nextVisibleToUser is back to true when both run, so neither fires a callback.
    nextVisibleToUser = visible;
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (logger.isTraceEnabled()) {
          logger.trace("{} changing user visible state - visibleToUser: {}, nextVisibleToUser: {}, isResumed: {}",
              VisibilityAwareFragment.this.getClass().getSimpleName(), visibleToUser, nextVisibleToUser, isResumed());
        }
        // Requests for the state already applied are ignored, so each callback fires once per real
        // transition.
        if (visibleToUser != nextVisibleToUser) {
          visibleToUser = nextVisibleToUser;
          if (nextVisibleToUser) {
            onBecameVisible();
          } else {
            onBecameInvisible();
          }
        }
      }
    });
  }

  /**
   * Subclasses overriding this need to call super, or the screen tracking and uri report are lost.
   */
  public void onBecameVisible() {
    if (logger.isTraceEnabled()) {
      logger.trace("{} became visible to user", getClass().getSimpleName());
    }
    final AnalyticsScreen screen = getScreenType();
    if (screen != null) {
      screenTracker.trackScreen(screen);
    }
    uiController.onUriOpened(getScreenUri());
  }

  public void onBecameInvisible() {
    if (logger.isTraceEnabled()) {
      logger.trace("{} became invisible to user", getClass().getSimpleName());
    }
  }

  /**
   * Adds one typed value to the existing arguments, creating the bundle if absent, and returns
   * this fragment cast to the caller's type for chained setup. Only String, Boolean, Integer and
   * int[] are accepted; anything else, null included, throws IllegalArgumentException. The
   * unchecked cast fails with ClassCastException only when the result is assigned to a type this
   * fragment is not.
   */
  @SuppressWarnings("unchecked")
  final <T extends VisibilityAwareFragment> T withArgument(String key, Object value) {
    Bundle args = getArguments();
    if (args == null) {
      args = new Bundle();
    }
    if (value instanceof String) {
      args.putString(key, (String) value);
    } else if (value instanceof Boolean) {
      args.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
      args.putInt(key, (Integer) value);
    } else if (value instanceof int[]) {
      args.putIntArray(key, (int[]) value);
    } else {
      throw new IllegalArgumentException("Unknown type for value: {" + value + "}");
    }
    setArguments(args);
    return (T) this;
  }

  /**
   * Returns the arguments only if every named key is present; with no names it just checks that
   * arguments exist. Example: requireArguments("id") throws when the bundle lacks "id", even if it
   * holds other keys.
   */
  protected final Bundle requireArguments(String... argumentNames) {
    final Bundle args = getArguments();
    if (args == null) {
      throw new IllegalArgumentException("Fragment " + getClass().getName() + " not configured correctly.");
    }
    for(String arg : argumentNames) {
      if (!args.containsKey(arg)) {
        throw new IllegalArgumentException("Fragment " + getClass().getName() + " not configured correctly. Arguments missing.");
      }
    }
    return args;
  }

  /**
   * The hosting activity must implement ProfileActionHandler.PresenterProvider, or the cast throws
   * ClassCastException; when detached, getActivity() is null and the getPresenter call throws
   * NullPointerException.
   */
  public final ProfileActionHandler getNavigationHost() {
    return ((ProfileActionHandler.PresenterProvider) getActivity()).getPresenter();
  }

}
