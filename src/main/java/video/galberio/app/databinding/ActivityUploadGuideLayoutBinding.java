/*
 * Binds the upload-guide screen's views with AndroidX view binding. inflate builds the tree from
 * activity_upload_guide_layout, and bind resolves eleven required children by id into public final
 * fields. Lookups run in a fixed order and stop at the first missing id, which is named in a
 * NullPointerException. The root must be a LinearLayout, and an instance holds no other state.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;
import video.galberio.widget.SelfButton;
import video.galberio.widget.TitleBar;

public final class ActivityUploadGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bad1;

  @NonNull
  public final AppCompatImageView bad2;

  @NonNull
  public final AppCompatImageView bad3;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final SelfButton getIt;

  @NonNull
  public final AppCompatImageView good1;

  @NonNull
  public final AppCompatImageView good2;

  @NonNull
  public final AppCompatImageView good3;

  @NonNull
  public final AppCompatTextView guideTitle;

  @NonNull
  public final TitleBar guideTitleBar;

  @NonNull
  public final AppCompatTextView note;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ActivityUploadGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bad1, @NonNull AppCompatImageView bad2,
      @NonNull AppCompatImageView bad3, @NonNull AppCompatTextView description,
      @NonNull SelfButton getIt, @NonNull AppCompatImageView good1,
      @NonNull AppCompatImageView good2, @NonNull AppCompatImageView good3,
      @NonNull AppCompatTextView guideTitle, @NonNull TitleBar guideTitleBar,
      @NonNull AppCompatTextView note) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // attaching it yet.
    View root = inflater.inflate(R.layout.activity_upload_guide_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadGuideLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure message can name it.
    int id;
    missingId: {
      // Resource ids use underscores (bad_1) while the fields drop them (bad1); lookups always go
      // by id.
      id = R.id.bad_1;
      AppCompatImageView bad1 = ViewBindings.findChildViewById(rootView, id);
      if (bad1 == null) {
        break missingId;
      }

      id = R.id.bad_2;
      AppCompatImageView bad2 = ViewBindings.findChildViewById(rootView, id);
      if (bad2 == null) {
        break missingId;
      }

      id = R.id.bad_3;
      AppCompatImageView bad3 = ViewBindings.findChildViewById(rootView, id);
      if (bad3 == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.getIt;
      // findChildViewById is generic and takes its type from the assignment, so a view of another
      // class with this id fails here with ClassCastException rather than returning null.
      SelfButton getIt = ViewBindings.findChildViewById(rootView, id);
      if (getIt == null) {
        break missingId;
      }

      id = R.id.good_1;
      AppCompatImageView good1 = ViewBindings.findChildViewById(rootView, id);
      if (good1 == null) {
        break missingId;
      }

      id = R.id.good_2;
      AppCompatImageView good2 = ViewBindings.findChildViewById(rootView, id);
      if (good2 == null) {
        break missingId;
      }

      id = R.id.good_3;
      AppCompatImageView good3 = ViewBindings.findChildViewById(rootView, id);
      if (good3 == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      AppCompatTextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guideTitleBar;
      TitleBar guideTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleBar == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups have succeeded.
      return new ActivityUploadGuideLayoutBinding((LinearLayout) rootView, bad1, bad2, bad3,
          description, getIt, good1, good2, good3, guideTitle, guideTitleBar, note);
    }
    // Example: if good_1 through good_3 are present but guideTitle is absent, the block is left
    // with id equal to R.id.guideTitle, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
