package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import virtual.dicesimulator.diceroll.R;
import virtual.dicesimulator.diceroll.RotateLoading;

/**
 * Typed references to the views of one inflated layout, so callers avoid repeated ID lookups and
 * casts. The constructor is private, so instances come only from inflate or bind. bind rejects any
 * missing view, so every field here is non-null. The fields are final, so later changes to the
 * view tree are not reflected.
 */
public final class RollLayoutBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public rootLayout
   * field.
   */
  private final RelativeLayout rootView;

  public final LinearLayout actionLayout;

  public final ImageView iconImage1;

  public final ImageView iconImage2;

  public final ImageView iconImage3;

  public final ImageView iconImage4;

  public final ImageView iconImage5;

  public final LinearLayout iconRowLayout;

  public final ImageView diceIconLeft;

  public final ImageView diceIconRight;

  public final ImageView faceImage1;

  public final ImageView faceImage2;

  public final ImageView faceImage3;

  public final ImageView faceImage4;

  public final ImageView faceImage5;

  public final ImageView faceImage6;

  public final LinearLayout contentLayout;

  public final LinearLayout detailLayout;

  public final TextView footerText;

  public final LinearLayout footerLayout;

  public final ImageView footerImage;

  public final RelativeLayout footerPanel;

  public final TextView footerText2;

  public final LinearLayout footerLayout2;

  public final RelativeLayout headerPanel;

  public final ImageView historyImage;

  public final RecyclerView historyRecyclerView;

  public final RelativeLayout historyPanel;

  public final LinearLayout infoLayout1;

  public final LinearLayout infoLayout2;

  public final RelativeLayout overlayLayout;

  public final RelativeLayout panelLayout;

  public final ImageView resultImageView;

  public final ScrollView scrollView;

  public final RotateLoading rotateLoading;

  public final LinearLayout loadingLayout;

  // Same view as rootView.
  public final RelativeLayout rootLayout;

  public final RecyclerView recyclerView;

  public final Button button;

  public final ImageView toolbarImage;

  public final ImageButton toolbarButton1;

  public final ImageButton toolbarButton2;

  public final ImageButton toolbarButton3;

  public final ImageButton toolbarButton4;

  public final ImageButton toolbarButton5;

  public final LinearLayout rowLayout1;

  public final LinearLayout rowLayout2;

  public final TextView rollResultTextView;

  public final TextView rollMeaningTextView;

  public final ImageView optionsImage;

  public final RelativeLayout optionsPanel;

  public final LinearLayout summaryLayout;

  public final LinearLayout summaryLayout2;

  public final ImageView topImageLeft;

  public final ImageView topImageRight;

  public final TextView totalScoreTextView1;

  public final TextView totalScoreTextView2;

  public final LinearLayout totalLayout;

  public final TextView infoTextView1;

  public final TextView infoTextView2;

  public final TextView infoTextView3;

  public final TextView infoTextView4;

  public final TextView infoTextView5;

  public final TextView infoTextView6;

  public final TextView infoTextView7;

  public final TextView infoTextView8;

  public final TextView infoTextView9;

  public final TextView infoTextView10;

  public final LinearLayout bottomLayout;

  public final TextView bottomTextView;

  public final TextView statusTextView;

  /**
   * Only stores what it is given and checks nothing. bind has already confirmed each argument is
   * non-null. Arguments are positional and many share a type, so a swapped pair still compiles but
   * binds the wrong view.
   */
  private RollLayoutBinding(RelativeLayout rootView, LinearLayout actionLayout,
      ImageView iconImage1, ImageView iconImage2, ImageView iconImage3, ImageView iconImage4,
      ImageView iconImage5, LinearLayout iconRowLayout, ImageView diceIconLeft,
      ImageView diceIconRight, ImageView faceImage1, ImageView faceImage2, ImageView faceImage3,
      ImageView faceImage4, ImageView faceImage5, ImageView faceImage6,
      LinearLayout contentLayout, LinearLayout detailLayout, TextView footerText,
      LinearLayout footerLayout, ImageView footerImage, RelativeLayout footerPanel,
      TextView footerText2, LinearLayout footerLayout2, RelativeLayout headerPanel,
      ImageView historyImage, RecyclerView historyRecyclerView, RelativeLayout historyPanel,
      LinearLayout infoLayout1, LinearLayout infoLayout2, RelativeLayout overlayLayout,
      RelativeLayout panelLayout, ImageView resultImageView, ScrollView scrollView,
      RotateLoading rotateLoading, LinearLayout loadingLayout, RelativeLayout rootLayout,
      RecyclerView recyclerView, Button button, ImageView toolbarImage,
      ImageButton toolbarButton1, ImageButton toolbarButton2, ImageButton toolbarButton3,
      ImageButton toolbarButton4, ImageButton toolbarButton5, LinearLayout rowLayout1,
      LinearLayout rowLayout2, TextView rollResultTextView, TextView rollMeaningTextView,
      ImageView optionsImage, RelativeLayout optionsPanel, LinearLayout summaryLayout,
      LinearLayout summaryLayout2, ImageView topImageLeft, ImageView topImageRight,
      TextView totalScoreTextView1, TextView totalScoreTextView2, LinearLayout totalLayout,
      TextView infoTextView1, TextView infoTextView2, TextView infoTextView3,
      TextView infoTextView4, TextView infoTextView5, TextView infoTextView6,
      TextView infoTextView7, TextView infoTextView8, TextView infoTextView9,
      TextView infoTextView10, LinearLayout bottomLayout, TextView bottomTextView,
      TextView statusTextView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconRowLayout = iconRowLayout;
    this.diceIconLeft = diceIconLeft;
    this.diceIconRight = diceIconRight;
    this.faceImage1 = faceImage1;
    this.faceImage2 = faceImage2;
    this.faceImage3 = faceImage3;
    this.faceImage4 = faceImage4;
    this.faceImage5 = faceImage5;
    this.faceImage6 = faceImage6;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.footerImage = footerImage;
    this.footerPanel = footerPanel;
    this.footerText2 = footerText2;
    this.footerLayout2 = footerLayout2;
    this.headerPanel = headerPanel;
    this.historyImage = historyImage;
    this.historyRecyclerView = historyRecyclerView;
    this.historyPanel = historyPanel;
    this.infoLayout1 = infoLayout1;
    this.infoLayout2 = infoLayout2;
    this.overlayLayout = overlayLayout;
    this.panelLayout = panelLayout;
    this.resultImageView = resultImageView;
    this.scrollView = scrollView;
    this.rotateLoading = rotateLoading;
    this.loadingLayout = loadingLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.button = button;
    this.toolbarImage = toolbarImage;
    this.toolbarButton1 = toolbarButton1;
    this.toolbarButton2 = toolbarButton2;
    this.toolbarButton3 = toolbarButton3;
    this.toolbarButton4 = toolbarButton4;
    this.toolbarButton5 = toolbarButton5;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rollResultTextView = rollResultTextView;
    this.rollMeaningTextView = rollMeaningTextView;
    this.optionsImage = optionsImage;
    this.optionsPanel = optionsPanel;
    this.summaryLayout = summaryLayout;
    this.summaryLayout2 = summaryLayout2;
    this.topImageLeft = topImageLeft;
    this.topImageRight = topImageRight;
    this.totalScoreTextView1 = totalScoreTextView1;
    this.totalScoreTextView2 = totalScoreTextView2;
    this.totalLayout = totalLayout;
    this.infoTextView1 = infoTextView1;
    this.infoTextView2 = infoTextView2;
    this.infoTextView3 = infoTextView3;
    this.infoTextView4 = infoTextView4;
    this.infoTextView5 = infoTextView5;
    this.infoTextView6 = infoTextView6;
    this.infoTextView7 = infoTextView7;
    this.infoTextView8 = infoTextView8;
    this.infoTextView9 = infoTextView9;
    this.infoTextView10 = infoTextView10;
    this.bottomLayout = bottomLayout;
    this.bottomTextView = bottomTextView;
    this.statusTextView = statusTextView;
  }

  /**
   * Returns the view passed to bind, which is the top of this layout and never its parent.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null because addView is called on it directly. When false, parent may be null and only the
   * inflated view is returned.
   */
  public static RollLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the inflated view itself
    // rather than the parent. parent is still passed so the root's layout params come from it.
    // bind needs the inflated view, which is why attaching is done separately below.
    View root = inflater.inflate(R.layout.roll_layout, parent, false);
    // This attaches the view after inflation and before binding, so a failure in bind leaves the
    // view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view. rootView must be a RelativeLayout, and every listed ID must be
   * found below it. A missing view throws NullPointerException naming the resource. A view of a
   * different class than its local variable throws ClassCastException at that assignment instead.
   * No binding is returned in either case.
   */
  public static RollLayoutBinding bind(View rootView) {
    // Looks up every required child view; stops at the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id then still
    // holds the ID that failed, which the code after the block reports. The lookup order decides
    // only which missing view gets named when several are absent.
    missingId: {
      id = R.id.actionLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself. If rootView
      // is not a ViewGroup, this first lookup already returns null.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.iconImage1;
      ImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.iconImage2;
      ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.iconImage3;
      ImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.iconImage4;
      ImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.iconImage5;
      ImageView iconImage5 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage5 == null) {
        break missingId;
      }

      id = R.id.iconRowLayout;
      LinearLayout iconRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconRowLayout == null) {
        break missingId;
      }

      id = R.id.diceIconLeft;
      ImageView diceIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (diceIconLeft == null) {
        break missingId;
      }

      id = R.id.diceIconRight;
      ImageView diceIconRight = ViewBindings.findChildViewById(rootView, id);
      if (diceIconRight == null) {
        break missingId;
      }

      id = R.id.faceImage1;
      ImageView faceImage1 = ViewBindings.findChildViewById(rootView, id);
      if (faceImage1 == null) {
        break missingId;
      }

      id = R.id.faceImage2;
      ImageView faceImage2 = ViewBindings.findChildViewById(rootView, id);
      if (faceImage2 == null) {
        break missingId;
      }

      id = R.id.faceImage3;
      ImageView faceImage3 = ViewBindings.findChildViewById(rootView, id);
      if (faceImage3 == null) {
        break missingId;
      }

      id = R.id.faceImage4;
      ImageView faceImage4 = ViewBindings.findChildViewById(rootView, id);
      if (faceImage4 == null) {
        break missingId;
      }

      id = R.id.faceImage5;
      ImageView faceImage5 = ViewBindings.findChildViewById(rootView, id);
      if (faceImage5 == null) {
        break missingId;
      }

      id = R.id.faceImage6;
      ImageView faceImage6 = ViewBindings.findChildViewById(rootView, id);
      if (faceImage6 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footerPanel;
      RelativeLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.footerText2;
      TextView footerText2 = ViewBindings.findChildViewById(rootView, id);
      if (footerText2 == null) {
        break missingId;
      }

      id = R.id.footerLayout2;
      LinearLayout footerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout2 == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.historyImage;
      ImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.historyPanel;
      RelativeLayout historyPanel = ViewBindings.findChildViewById(rootView, id);
      if (historyPanel == null) {
        break missingId;
      }

      id = R.id.infoLayout1;
      LinearLayout infoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout1 == null) {
        break missingId;
      }

      id = R.id.infoLayout2;
      LinearLayout infoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout2 == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.panelLayout;
      RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rotateLoading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root has no lookup of its own; it is the view passed in. This cast runs only after the
      // earlier lookups succeed. It throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // id is reassigned before every lookup. If this line were dropped, a miss here would report
      // the previous view's ID.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbarImage;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbarButton1;
      ImageButton toolbarButton1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton1 == null) {
        break missingId;
      }

      id = R.id.toolbarButton2;
      ImageButton toolbarButton2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton2 == null) {
        break missingId;
      }

      id = R.id.toolbarButton3;
      ImageButton toolbarButton3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton3 == null) {
        break missingId;
      }

      id = R.id.toolbarButton4;
      ImageButton toolbarButton4 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton4 == null) {
        break missingId;
      }

      id = R.id.toolbarButton5;
      ImageButton toolbarButton5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton5 == null) {
        break missingId;
      }

      id = R.id.rowLayout1;
      LinearLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = R.id.rowLayout2;
      LinearLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = R.id.rollResultTextView;
      TextView rollResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollResultTextView == null) {
        break missingId;
      }

      id = R.id.rollMeaningTextView;
      TextView rollMeaningTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollMeaningTextView == null) {
        break missingId;
      }

      id = R.id.optionsImage;
      ImageView optionsImage = ViewBindings.findChildViewById(rootView, id);
      if (optionsImage == null) {
        break missingId;
      }

      id = R.id.optionsPanel;
      RelativeLayout optionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (optionsPanel == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summaryLayout2;
      LinearLayout summaryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout2 == null) {
        break missingId;
      }

      id = R.id.topImageLeft;
      ImageView topImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (topImageLeft == null) {
        break missingId;
      }

      id = R.id.topImageRight;
      ImageView topImageRight = ViewBindings.findChildViewById(rootView, id);
      if (topImageRight == null) {
        break missingId;
      }

      id = R.id.totalScoreTextView1;
      TextView totalScoreTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTextView1 == null) {
        break missingId;
      }

      id = R.id.totalScoreTextView2;
      TextView totalScoreTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTextView2 == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.infoTextView1;
      TextView infoTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView1 == null) {
        break missingId;
      }

      id = R.id.infoTextView2;
      TextView infoTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView2 == null) {
        break missingId;
      }

      id = R.id.infoTextView3;
      TextView infoTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView3 == null) {
        break missingId;
      }

      id = R.id.infoTextView4;
      TextView infoTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView4 == null) {
        break missingId;
      }

      id = R.id.infoTextView5;
      TextView infoTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView5 == null) {
        break missingId;
      }

      id = R.id.infoTextView6;
      TextView infoTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView6 == null) {
        break missingId;
      }

      id = R.id.infoTextView7;
      TextView infoTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView7 == null) {
        break missingId;
      }

      id = R.id.infoTextView8;
      TextView infoTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView8 == null) {
        break missingId;
      }

      id = R.id.infoTextView9;
      TextView infoTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView9 == null) {
        break missingId;
      }

      id = R.id.infoTextView10;
      TextView infoTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView10 == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // rootLayout fills both the private rootView and the public rootLayout parameter, so both
      // fields refer to one object.
      return new RollLayoutBinding(rootLayout, actionLayout, iconImage1, iconImage2, iconImage3,
          iconImage4, iconImage5, iconRowLayout, diceIconLeft, diceIconRight, faceImage1,
          faceImage2, faceImage3, faceImage4, faceImage5, faceImage6, contentLayout, detailLayout,
          footerText, footerLayout, footerImage, footerPanel, footerText2, footerLayout2,
          headerPanel, historyImage, historyRecyclerView, historyPanel, infoLayout1, infoLayout2,
          overlayLayout, panelLayout, resultImageView, scrollView, rotateLoading, loadingLayout,
          rootLayout, recyclerView, button, toolbarImage, toolbarButton1, toolbarButton2,
          toolbarButton3, toolbarButton4, toolbarButton5, rowLayout1, rowLayout2,
          rollResultTextView, rollMeaningTextView, optionsImage, optionsPanel, summaryLayout,
          summaryLayout2, topImageLeft, topImageRight, totalScoreTextView1, totalScoreTextView2,
          totalLayout, infoTextView1, infoTextView2, infoTextView3, infoTextView4, infoTextView5,
          infoTextView6, infoTextView7, infoTextView8, infoTextView9, infoTextView10,
          bottomLayout, bottomTextView, statusTextView);
    }
    // Reached only through a break, so id is the first required ID that was not found.
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // exception replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so inflate and bind either fail
    // here or return a binding whose fields are all non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
