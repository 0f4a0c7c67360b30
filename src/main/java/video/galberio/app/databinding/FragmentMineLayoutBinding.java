/*
 * Binds a LinearLayout-rooted layout with four required children: a LinearLayout, a RecyclerView
 * and two TextViews. Inflation and binding are kept separate, so bind can also wrap a view that is
 * already inflated. The only way to build an instance is the private constructor, reached through
 * bind once every lookup has succeeded.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class FragmentMineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTips;

  /**
   * The argument order must match the call in bind. The two TextViews share a type, so swapping
   * them would still compile.
   */
  private FragmentMineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCreate, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvCreate = tvCreate;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and only added afterwards. With
    // attachToParent set to true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order: ll_empty, recyclerView, tv_create, then tv_tips. If both
    // ll_empty and tv_tips are missing, only ll_empty is reported, because the first failure exits
    // the block.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root ties bind to a LinearLayout root. Passing any other view type throws
      // ClassCastException, not the missing-view error.
      return new FragmentMineLayoutBinding((LinearLayout) rootView, llEmpty, recyclerView,
          tvCreate, tvTips);
    }
    // Reached only through a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
