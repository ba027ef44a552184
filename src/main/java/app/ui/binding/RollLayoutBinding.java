/*
 * Holds direct references to the views of the roll_layout layout so callers can use them without
 * repeated ID lookups. A caller can pass a LayoutInflater to inflate, which builds the tree from
 * R.layout.roll_layout and hands its root to bind. A caller can also pass an already inflated tree
 * straight to bind. bind searches the tree for each required ID in a fixed order and calls the
 * private constructor only when all are found; the constructor stores every view in a public final
 * field. If any ID is absent it throws at once and names the first missing resource, so no binding
 * object exists with a null view field.
 */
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
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate. No method reassigns a field after construction.
 */
public final class RollLayoutBinding {
  /**
   * Private handle on the tree's root, returned by getRoot. bind fills it from the root argument
   * after casting it, so its RelativeLayout type limits which roots bind accepts.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field below receives the view that bind finds under the ID of the same name. The
   * view's class in the layout must be the field's declared type or a subclass of it; otherwise
   * the assignment inside bind fails with ClassCastException.
   */
  public final LinearLayout actionLayout;

  /**
   * pinDot1 to pinDot4 are four separate fields, each found through its own ID. No array is kept,
   * so code that walks them in sequence has to list them itself.
   */
  public final ImageView pinDot1;

  public final ImageView pinDot2;

  public final ImageView pinDot3;

  public final ImageView pinDot4;

  public final ImageView backspaceImage;

  public final LinearLayout pinDotsLayout;

  public final ImageView minusImage;

  public final ImageView plusImage;

  /**
   * Six face image fields numbered 1 to 6. bind looks them up in that same numbered order.
   */
  public final ImageView faceImage1;

  public final ImageView faceImage2;

  public final ImageView faceImage3;

  public final ImageView faceImage4;

  public final ImageView faceImage5;

  public final ImageView faceImage6;

  public final LinearLayout contentLayout;

  public final LinearLayout noRollsLayout;

  /**
   * footerText and footerText2 are unrelated lookups with separate IDs. The 2 is part of the ID
   * name and is not an index.
   */
  public final TextView footerText;

  public final LinearLayout footerLayout;

  public final ImageView closeHistoryImage;

  public final RelativeLayout footerPanel;

  public final TextView footerText2;

  public final LinearLayout footerLayout2;

  public final RelativeLayout historyCard;

  public final ImageView historyImage;

  /**
   * AndroidX RecyclerView. The binding only finds it and does not set an adapter or layout manager
   * on it.
   */
  public final RecyclerView historyRecyclerView;

  public final RelativeLayout historyPanel;

  public final LinearLayout keypadLayout;

  public final LinearLayout pinOptionsLayout;

  public final RelativeLayout pinOverlayLayout;

  public final RelativeLayout pinPanelLayout;

  public final ImageView seasonalImage;

  public final ScrollView scrollView;

  /**
   * Typed as the app's own RotateLoading class, so bind succeeds only if the view under this ID is
   * that class or a subclass.
   */
  public final RotateLoading rotateLoading;

  public final LinearLayout clearHistoryLayout;

  // Same view as rootView.
  public final RelativeLayout rootLayout;

  /**
   * A second RecyclerView, found by its own ID, so it never aliases historyRecyclerView.
   */
  public final RecyclerView appsRecyclerView;

  /**
   * Typed as Button. An ImageButton under this ID would not satisfy the lookup, because
   * ImageButton extends ImageView rather than Button.
   */
  public final Button rollButton;

  public final ImageView rateImage;

  /**
   * Five star fields typed as ImageButton, not ImageView. The matching layout entries must be
   * ImageButton or a subclass.
   */
  public final ImageButton starButton1;

  public final ImageButton starButton2;

  public final ImageButton starButton3;

  public final ImageButton starButton4;

  public final ImageButton starButton5;

  public final LinearLayout rowLayout1;

  public final LinearLayout rowLayout2;

  public final TextView resetPinTextView;

  public final TextView changePinTextView;

  public final ImageView optionsImage;

  public final RelativeLayout pinClosePanel;

  public final LinearLayout starsLayout;

  public final LinearLayout pinInfoLayout;

  public final ImageView lockImage;

  public final ImageView topImageRight;

  public final TextView totalScoreTextView1;

  public final TextView totalScoreTextView2;

  public final LinearLayout totalLayout;

  /**
   * Ten key text views. keyTextView0 is declared after keyTextView9 and bind looks it up in that
   * same position, so a missing zero key is reported only after keys 1 to 9 were found.
   */
  public final TextView keyTextView1;

  public final TextView keyTextView2;

  public final TextView keyTextView3;

  public final TextView keyTextView4;

  public final TextView keyTextView5;

  public final TextView keyTextView6;

  public final TextView keyTextView7;

  public final TextView keyTextView8;

  public final TextView keyTextView9;

  public final TextView keyTextView0;

  public final LinearLayout bannerLayout;

  public final TextView confirmTextView;

  public final TextView pinPromptTextView;

  /**
   * Takes the views in the same order as the field declarations and only stores them. It makes no
   * null checks and relies on bind having rejected any missing view first. Because the constructor
   * is private, bind is its only caller.
   */
  private RollLayoutBinding(RelativeLayout rootView, LinearLayout actionLayout,
      ImageView pinDot1, ImageView pinDot2, ImageView pinDot3, ImageView pinDot4,
      ImageView backspaceImage, LinearLayout pinDotsLayout, ImageView minusImage,
      ImageView plusImage, ImageView faceImage1, ImageView faceImage2, ImageView faceImage3,
      ImageView faceImage4, ImageView faceImage5, ImageView faceImage6,
      LinearLayout contentLayout, LinearLayout noRollsLayout, TextView footerText,
      LinearLayout footerLayout, ImageView closeHistoryImage, RelativeLayout footerPanel,
      TextView footerText2, LinearLayout footerLayout2, RelativeLayout historyCard,
      ImageView historyImage, RecyclerView historyRecyclerView, RelativeLayout historyPanel,
      LinearLayout keypadLayout, LinearLayout pinOptionsLayout, RelativeLayout pinOverlayLayout,
      RelativeLayout pinPanelLayout, ImageView seasonalImage, ScrollView scrollView,
      RotateLoading rotateLoading, LinearLayout clearHistoryLayout, RelativeLayout rootLayout,
      RecyclerView appsRecyclerView, Button rollButton, ImageView rateImage,
      ImageButton starButton1, ImageButton starButton2, ImageButton starButton3,
      ImageButton starButton4, ImageButton starButton5, LinearLayout rowLayout1,
      LinearLayout rowLayout2, TextView resetPinTextView, TextView changePinTextView,
      ImageView optionsImage, RelativeLayout pinClosePanel, LinearLayout starsLayout,
      LinearLayout pinInfoLayout, ImageView lockImage, ImageView topImageRight,
      TextView totalScoreTextView1, TextView totalScoreTextView2, LinearLayout totalLayout,
      TextView keyTextView1, TextView keyTextView2, TextView keyTextView3,
      TextView keyTextView4, TextView keyTextView5, TextView keyTextView6,
      TextView keyTextView7, TextView keyTextView8, TextView keyTextView9,
      TextView keyTextView0, LinearLayout bannerLayout, TextView confirmTextView,
      TextView pinPromptTextView) {
    // The first argument is already a RelativeLayout because bind performed the cast, so no check
    // is needed here.
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.backspaceImage = backspaceImage;
    this.pinDotsLayout = pinDotsLayout;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.faceImage1 = faceImage1;
    this.faceImage2 = faceImage2;
    this.faceImage3 = faceImage3;
    this.faceImage4 = faceImage4;
    this.faceImage5 = faceImage5;
    this.faceImage6 = faceImage6;
    this.contentLayout = contentLayout;
    this.noRollsLayout = noRollsLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.closeHistoryImage = closeHistoryImage;
    this.footerPanel = footerPanel;
    this.footerText2 = footerText2;
    this.footerLayout2 = footerLayout2;
    this.historyCard = historyCard;
    this.historyImage = historyImage;
    this.historyRecyclerView = historyRecyclerView;
    this.historyPanel = historyPanel;
    this.keypadLayout = keypadLayout;
    this.pinOptionsLayout = pinOptionsLayout;
    this.pinOverlayLayout = pinOverlayLayout;
    this.pinPanelLayout = pinPanelLayout;
    this.seasonalImage = seasonalImage;
    this.scrollView = scrollView;
    this.rotateLoading = rotateLoading;
    this.clearHistoryLayout = clearHistoryLayout;
    // bind passes its rootLayout local twice, once first and once in this position. When built
    // through bind, the two parameters are therefore never different objects.
    this.rootLayout = rootLayout;
    this.appsRecyclerView = appsRecyclerView;
    this.rollButton = rollButton;
    this.rateImage = rateImage;
    this.starButton1 = starButton1;
    this.starButton2 = starButton2;
    this.starButton3 = starButton3;
    this.starButton4 = starButton4;
    this.starButton5 = starButton5;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.resetPinTextView = resetPinTextView;
    this.changePinTextView = changePinTextView;
    this.optionsImage = optionsImage;
    this.pinClosePanel = pinClosePanel;
    this.starsLayout = starsLayout;
    this.pinInfoLayout = pinInfoLayout;
    this.lockImage = lockImage;
    this.topImageRight = topImageRight;
    this.totalScoreTextView1 = totalScoreTextView1;
    this.totalScoreTextView2 = totalScoreTextView2;
    this.totalLayout = totalLayout;
    this.keyTextView1 = keyTextView1;
    this.keyTextView2 = keyTextView2;
    this.keyTextView3 = keyTextView3;
    this.keyTextView4 = keyTextView4;
    this.keyTextView5 = keyTextView5;
    this.keyTextView6 = keyTextView6;
    this.keyTextView7 = keyTextView7;
    this.keyTextView8 = keyTextView8;
    this.keyTextView9 = keyTextView9;
    this.keyTextView0 = keyTextView0;
    this.bannerLayout = bannerLayout;
    this.confirmTextView = confirmTextView;
    this.pinPromptTextView = pinPromptTextView;
  }

  /**
   * Returns the root of the bound tree, typed as RelativeLayout. For a binding made by inflate
   * this is the newly inflated layout root, not the parent that was passed in.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.roll_layout and binds the result. When attachToParent is false, parent
   * serves the inflater only. When it is true, parent.addView is called, so parent must then be
   * non-null.
   */
  public static RollLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the inflated root itself. With
    // true it would return parent, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.roll_layout, parent, false);
    if (attachToParent) {
      // Adding the root by hand produces the same final tree as inflating with attachToRoot set to
      // true, while keeping root as the value handed to bind. This runs before bind, so if bind
      // throws, root has already been added to parent.
      parent.addView(root);
    }
    // Whatever bind returns or throws passes through unchanged; inflate adds no checks of its own.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold every required ID, whether the tree came from inflate
   * or was inflated elsewhere. The root must also be a RelativeLayout because of the cast before
   * the appsRecyclerView lookup.
   */
  public static RollLayoutBinding bind(View rootView) {
    // Looks up every required child view; stops at the first one that is missing.
    int id;
    // Labeled block used as a forward jump. A failed lookup breaks out to the error code after the
    // block, and full success reaches the return inside it, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.actionLayout;
      // ViewBindings.findChildViewById searches rootView's descendants for the ID and returns null
      // when none matches. Its generic result is cast to the local's type, so a view of the wrong
      // class throws ClassCastException here instead of taking the break.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.pinDot1;
      ImageView pinDot1 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot1 == null) {
        break missingId;
      }

      id = R.id.pinDot2;
      ImageView pinDot2 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot2 == null) {
        break missingId;
      }

      id = R.id.pinDot3;
      ImageView pinDot3 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot3 == null) {
        break missingId;
      }

      // Example: if the layout lacked pinDot4, the lookups for pinDot1 to pinDot3 would succeed.
      // id would hold R.id.pinDot4 when this break fires, and the exception text would name that
      // entry.
      id = R.id.pinDot4;
      ImageView pinDot4 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot4 == null) {
        break missingId;
      }

      id = R.id.backspaceImage;
      ImageView backspaceImage = ViewBindings.findChildViewById(rootView, id);
      if (backspaceImage == null) {
        break missingId;
      }

      id = R.id.pinDotsLayout;
      LinearLayout pinDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinDotsLayout == null) {
        break missingId;
      }

      id = R.id.minusImage;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      // The face image lookups run back to back, so the lowest-numbered missing face ID is the one
      // reported.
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

      id = R.id.noRollsLayout;
      LinearLayout noRollsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRollsLayout == null) {
        break missingId;
      }

      // The order of lookups, not the order of views in the layout, decides which missing ID is
      // reported when several are absent.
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

      id = R.id.closeHistoryImage;
      ImageView closeHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (closeHistoryImage == null) {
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

      id = R.id.historyCard;
      RelativeLayout historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.historyImage;
      ImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      // Must resolve to an AndroidX RecyclerView; a different list view class under this ID fails
      // the typed assignment.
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

      id = R.id.keypadLayout;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      id = R.id.pinOptionsLayout;
      LinearLayout pinOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinOptionsLayout == null) {
        break missingId;
      }

      id = R.id.pinOverlayLayout;
      RelativeLayout pinOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinOverlayLayout == null) {
        break missingId;
      }

      id = R.id.pinPanelLayout;
      RelativeLayout pinPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinPanelLayout == null) {
        break missingId;
      }

      id = R.id.seasonalImage;
      ImageView seasonalImage = ViewBindings.findChildViewById(rootView, id);
      if (seasonalImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The only lookup of an app-specific type. It succeeds only when the view under this ID is a
      // RotateLoading.
      id = R.id.rotateLoading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.clearHistoryLayout;
      LinearLayout clearHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryLayout == null) {
        break missingId;
      }

      // The root is not searched; it is cast directly. The cast runs only after clearHistoryLayout
      // is found, so a tree missing an earlier ID reports that ID before a wrong root type can
      // throw ClassCastException. id is not reassigned here because no ID belongs to this step.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast, and id is reassigned, so its earlier value no longer
      // matters.
      id = R.id.appsRecyclerView;
      RecyclerView appsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rollButton;
      Button rollButton = ViewBindings.findChildViewById(rootView, id);
      if (rollButton == null) {
        break missingId;
      }

      id = R.id.rateImage;
      ImageView rateImage = ViewBindings.findChildViewById(rootView, id);
      if (rateImage == null) {
        break missingId;
      }

      // The five star lookups run in order 1 to 5, so the first absent star ID in that order is
      // the one named.
      id = R.id.starButton1;
      ImageButton starButton1 = ViewBindings.findChildViewById(rootView, id);
      if (starButton1 == null) {
        break missingId;
      }

      id = R.id.starButton2;
      ImageButton starButton2 = ViewBindings.findChildViewById(rootView, id);
      if (starButton2 == null) {
        break missingId;
      }

      id = R.id.starButton3;
      ImageButton starButton3 = ViewBindings.findChildViewById(rootView, id);
      if (starButton3 == null) {
        break missingId;
      }

      id = R.id.starButton4;
      ImageButton starButton4 = ViewBindings.findChildViewById(rootView, id);
      if (starButton4 == null) {
        break missingId;
      }

      id = R.id.starButton5;
      ImageButton starButton5 = ViewBindings.findChildViewById(rootView, id);
      if (starButton5 == null) {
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

      id = R.id.resetPinTextView;
      TextView resetPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetPinTextView == null) {
        break missingId;
      }

      id = R.id.changePinTextView;
      TextView changePinTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePinTextView == null) {
        break missingId;
      }

      id = R.id.optionsImage;
      ImageView optionsImage = ViewBindings.findChildViewById(rootView, id);
      if (optionsImage == null) {
        break missingId;
      }

      id = R.id.pinClosePanel;
      RelativeLayout pinClosePanel = ViewBindings.findChildViewById(rootView, id);
      if (pinClosePanel == null) {
        break missingId;
      }

      id = R.id.starsLayout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.pinInfoLayout;
      LinearLayout pinInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinInfoLayout == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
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

      // Key lookups start here and keep the field order, ending with keyTextView0 after
      // keyTextView9.
      id = R.id.keyTextView1;
      TextView keyTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView1 == null) {
        break missingId;
      }

      id = R.id.keyTextView2;
      TextView keyTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView2 == null) {
        break missingId;
      }

      id = R.id.keyTextView3;
      TextView keyTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView3 == null) {
        break missingId;
      }

      id = R.id.keyTextView4;
      TextView keyTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView4 == null) {
        break missingId;
      }

      id = R.id.keyTextView5;
      TextView keyTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView5 == null) {
        break missingId;
      }

      id = R.id.keyTextView6;
      TextView keyTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView6 == null) {
        break missingId;
      }

      id = R.id.keyTextView7;
      TextView keyTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView7 == null) {
        break missingId;
      }

      id = R.id.keyTextView8;
      TextView keyTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView8 == null) {
        break missingId;
      }

      id = R.id.keyTextView9;
      TextView keyTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView9 == null) {
        break missingId;
      }

      id = R.id.keyTextView0;
      TextView keyTextView0 = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView0 == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // The last required lookup. Once it succeeds every searched local is non-null and control
      // reaches the return.
      id = R.id.pinPromptTextView;
      TextView pinPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinPromptTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with rootLayout appearing
      // first for rootView and again in its own position. Every other argument has been checked
      // non-null above, so the fields of the returned object are all filled.
      return new RollLayoutBinding(rootLayout, actionLayout, pinDot1, pinDot2, pinDot3,
          pinDot4, backspaceImage, pinDotsLayout, minusImage, plusImage, faceImage1,
          faceImage2, faceImage3, faceImage4, faceImage5, faceImage6, contentLayout, noRollsLayout,
          footerText, footerLayout, closeHistoryImage, footerPanel, footerText2, footerLayout2,
          historyCard, historyImage, historyRecyclerView, historyPanel, keypadLayout, pinOptionsLayout,
          pinOverlayLayout, pinPanelLayout, seasonalImage, scrollView, rotateLoading, clearHistoryLayout,
          rootLayout, appsRecyclerView, rollButton, rateImage, starButton1, starButton2,
          starButton3, starButton4, starButton5, rowLayout1, rowLayout2,
          resetPinTextView, changePinTextView, optionsImage, pinClosePanel, starsLayout,
          pinInfoLayout, lockImage, topImageRight, totalScoreTextView1, totalScoreTextView2,
          totalLayout, keyTextView1, keyTextView2, keyTextView3, keyTextView4, keyTextView5,
          keyTextView6, keyTextView7, keyTextView8, keyTextView9, keyTextView0,
          bannerLayout, confirmTextView, pinPromptTextView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in package:type/entry form, so the message names the missing view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. Neither bind nor inflate
    // catches it, so callers of either method receive it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
