/*
 * Gives the main activity typed access to its layout. inflate() builds the activity_main layout
 * with no parent and passes the root to bind(). bind() looks up the three required children and
 * builds the binding, or throws naming the first one that is absent. The fields are set once and
 * never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import virtual.dicesimulator.diceroll.R;

/**
 * Typed references to the views of the activity's layout: the start panel, shown over the screen
 * until consent is settled, its spinning die and the consent bar below the die.
 */
public final class ActivityMainBinding {
  private final FrameLayout rootView;

  public final RelativeLayout startPanel;

  public final ImageView startDie;

  public final ProgressBar consentBar;

  private ActivityMainBinding(FrameLayout rootView, RelativeLayout startPanel, ImageView startDie,
      ProgressBar consentBar) {
    this.rootView = rootView;
    this.startPanel = startPanel;
    this.startDie = startDie;
    this.consentBar = consentBar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  /**
   * Binds an inflated activity layout; a missing view throws NullPointerException naming it.
   */
  public static ActivityMainBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. The checks
    // run in field order, so when several views are missing the first in order (startPanel, then
    // startDie, then consentBar) is the one named.
    missingId: {
      id = R.id.startPanel;
      RelativeLayout startPanel = ViewBindings.findChildViewById(rootView, id);
      if (startPanel == null) {
        break missingId;
      }

      id = R.id.startDie;
      ImageView startDie = ViewBindings.findChildViewById(rootView, id);
      if (startDie == null) {
        break missingId;
      }

      id = R.id.consentBar;
      ProgressBar consentBar = ViewBindings.findChildViewById(rootView, id);
      if (consentBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((FrameLayout) rootView, startPanel, startDie, consentBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
