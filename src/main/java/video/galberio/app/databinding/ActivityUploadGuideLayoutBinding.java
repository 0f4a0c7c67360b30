package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import d.n0_2;
import d.p0_2;

import e4.b_2;
import e4.c_2;

import video.galberio.app.R;
import video.galberio.widget.SelfButton;
import video.galberio.widget.TitleBar;

/**
 * View holder for activity_upload_guide_layout, rooted at a LinearLayout. All eleven views are
 * required, and bind throws if any is absent.
 */
public final class ActivityUploadGuideLayoutBinding implements b_2 {
  @n0_2
  private final LinearLayout rootView;

  @n0_2
  public final AppCompatImageView bad1;

  @n0_2
  public final AppCompatImageView bad2;

  @n0_2
  public final AppCompatImageView bad3;

  @n0_2
  public final AppCompatTextView description;

  @n0_2
  public final SelfButton getIt;

  @n0_2
  public final AppCompatImageView good1;

  @n0_2
  public final AppCompatImageView good2;

  @n0_2
  public final AppCompatImageView good3;

  @n0_2
  public final AppCompatTextView guideTitle;

  @n0_2
  public final TitleBar guideTitleBar;

  @n0_2
  public final AppCompatTextView note;

  private ActivityUploadGuideLayoutBinding(@n0_2 LinearLayout rootView,
      @n0_2 AppCompatImageView bad1, @n0_2 AppCompatImageView bad2,
      @n0_2 AppCompatImageView bad3, @n0_2 AppCompatTextView description,
      @n0_2 SelfButton getIt, @n0_2 AppCompatImageView good1,
      @n0_2 AppCompatImageView good2, @n0_2 AppCompatImageView good3,
      @n0_2 AppCompatTextView guideTitle, @n0_2 TitleBar guideTitleBar,
      @n0_2 AppCompatTextView note) {
    this.rootView = rootView;
    this.bad1 = bad1;
    this.bad2 = bad2;
    this.bad3 = bad3;
    this.description = description;
    this.getIt = getIt;
    this.good1 = good1;
    this.good2 = good2;
    this.good3 = good3;
    this.guideTitle = guideTitle;
    this.guideTitleBar = guideTitleBar;
    this.note = note;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ActivityUploadGuideLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ActivityUploadGuideLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent can still supply layout params. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_upload_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ActivityUploadGuideLayoutBinding bind(@n0_2 View rootView) {
    // Lookups run in field order. The first missing id ends the block and is the only one
    // reported.
    int id;
    missingId: {
      // The resource id bad_1 maps to the field bad1. The same holds for bad_2, bad_3 and good_1
      // to good_3.
      id = R.id.bad_1;
      AppCompatImageView bad1 = c_2.a(rootView, id);
      if (bad1 == null) {
        break missingId;
      }

      id = R.id.bad_2;
      AppCompatImageView bad2 = c_2.a(rootView, id);
      if (bad2 == null) {
        break missingId;
      }

      id = R.id.bad_3;
      AppCompatImageView bad3 = c_2.a(rootView, id);
      if (bad3 == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = c_2.a(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.getIt;
      SelfButton getIt = c_2.a(rootView, id);
      if (getIt == null) {
        break missingId;
      }

      id = R.id.good_1;
      AppCompatImageView good1 = c_2.a(rootView, id);
      if (good1 == null) {
        break missingId;
      }

      id = R.id.good_2;
      AppCompatImageView good2 = c_2.a(rootView, id);
      if (good2 == null) {
        break missingId;
      }

      id = R.id.good_3;
      AppCompatImageView good3 = c_2.a(rootView, id);
      if (good3 == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      AppCompatTextView guideTitle = c_2.a(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guideTitleBar;
      TitleBar guideTitleBar = c_2.a(rootView, id);
      if (guideTitleBar == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = c_2.a(rootView, id);
      if (note == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUploadGuideLayoutBinding((LinearLayout) rootView, bad1, bad2, bad3,
          description, getIt, good1, good2, good3, guideTitle, guideTitleBar, note);
    }
    // For example, a missing note view gives "Missing required view with ID: <package>:id/note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
