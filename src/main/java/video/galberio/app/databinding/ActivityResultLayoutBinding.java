/*
 * Binds the result layout's seven required child views, among them a CardView, an LSExoplayer and
 * two ImageView entries, into typed fields for screen code to use. The private constructor leaves
 * inflate and bind as the only ways to create an instance, and inflate always finishes by calling
 * bind. bind returns a fully populated binding or throws with the resource name of the first id it
 * could not find.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galberio.module_framework.widget.LSExoplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

/**
 * view binding class for file "activity_result_layout.xml"
 */
public final class ActivityResultLayoutBinding implements ViewBinding {
    /**
     * bind casts its argument to this type, so the root element of the layout must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView contentCv;
    @NonNull
    public final LSExoplayer detailPlayer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final LinearLayout llAnotherFace;
    @NonNull
    public final AppCompatImageView resultImage;
    @NonNull
    public final LinearLayout tvSave;

    /**
     * Private, so it is called only from bind, once all seven views have been found.
     */
    private ActivityResultLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView contentCv,
                                        @NonNull LSExoplayer detailPlayer, @NonNull ImageView ivBack,
                                        @NonNull ImageView ivHome, @NonNull LinearLayout llAnotherFace,
                                        @NonNull AppCompatImageView resultImage, @NonNull LinearLayout tvSave) {
        this.rootView = rootView;
        this.contentCv = contentCv;
        this.detailPlayer = detailPlayer;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.llAnotherFace = llAnotherFace;
        this.resultImage = resultImage;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so no container layout parameters are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done below so that the view
        // passed to bind is always the layout root.
        View root = inflater.inflate(R.layout.activity_result_layout, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a check fails it holds the id of the view that was not
        // found.
        int id;
        id = R.id.contentCv;
        CardView contentCv = ViewBindings.findChildViewById(rootView, id);
        if (contentCv != null) {
            id = R.id.detailPlayer;
            LSExoplayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
            if (detailPlayer != null) {
                // The lookup is limited to the given root's hierarchy, so an iv_back id used in
                // another layout does not interfere, as long as this layout holds its own view
                // with that id.
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.iv_home;
                    ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
                    if (ivHome != null) {
                        id = R.id.ll_another_face;
                        LinearLayout llAnotherFace = ViewBindings.findChildViewById(rootView, id);
                        if (llAnotherFace != null) {
                            id = R.id.resultImage;
                            AppCompatImageView resultImage = ViewBindings.findChildViewById(rootView, id);
                            if (resultImage != null) {
                                id = R.id.tvSave;
                                LinearLayout tvSave = ViewBindings.findChildViewById(rootView, id);
                                if (tvSave != null) {
                                    // Reached only when contentCv, detailPlayer, ivBack, ivHome,
                                    // llAnotherFace, resultImage and tvSave were all found.
                                    return new ActivityResultLayoutBinding((ConstraintLayout) rootView,
                                            contentCv, detailPlayer, ivBack, ivHome, llAnotherFace, resultImage, tvSave);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ll_another_face is absent, the first four lookups pass, id stays at
        // R.id.ll_another_face, and that resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
