/*
 * Binds the make layout's five required child views to typed fields, so screen code can update
 * them without its own lookups. Both inflate overloads inflate the layout and then hand the root
 * to bind. bind fills the fields only when every view exists, and otherwise throws naming the
 * first missing id.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

/**
 * view binding class for file "activity_make_layout.xml"
 */
public final class ActivityMakeLayoutBinding implements ViewBinding {
    /**
     * bind casts the given root to this type, so the layout must have a ConstraintLayout at its
     * top.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView faceImage;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final AppCompatTextView precentTv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView tvBackHome;

    /**
     * Private, so every instance comes from bind with all five views already confirmed non-null.
     */
    private ActivityMakeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView faceImage,
                                      @NonNull ImageView ivBack, @NonNull AppCompatTextView precentTv,
                                      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvBackHome) {
        this.rootView = rootView;
        this.faceImage = faceImage;
        this.ivBack = ivBack;
        this.precentTv = precentTv;
        this.progressBar = progressBar;
        this.tvBackHome = tvBackHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, which leaves the root detached and without
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attachment is handled below so that bind
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_make_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeLayoutBinding bind(@NonNull View rootView) {
        // Records the id currently being searched, so the error path can report exactly which
        // lookup failed.
        int id;
        id = R.id.faceImage;
        AppCompatImageView faceImage = ViewBindings.findChildViewById(rootView, id);
        if (faceImage != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.precentTv;
                AppCompatTextView precentTv = ViewBindings.findChildViewById(rootView, id);
                if (precentTv != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.tv_back_home;
                        AppCompatTextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
                        if (tvBackHome != null) {
                            // Only reached once faceImage, ivBack, precentTv, progressBar and
                            // tvBackHome were all found.
                            return new ActivityMakeLayoutBinding((ConstraintLayout) rootView,
                                    faceImage, ivBack, precentTv, progressBar, tvBackHome);
                        }
                    }
                }
            }
        }
        // If progressBar is missing, the first three lookups pass, id is left at R.id.progressBar,
        // and its resource name appears in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
