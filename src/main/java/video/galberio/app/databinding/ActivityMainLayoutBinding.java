/*
 * Collects the child views of the main layout into one object, so callers reach each view through
 * a typed field instead of looking it up themselves. The constructor is private, so a binding is
 * created only by inflate or bind, and inflate always ends by calling bind. bind looks up eight
 * required children in a fixed order. It either finds all of them and returns a binding with no
 * null fields, or throws an exception naming the first id it could not find.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

/**
 * view binding class for file "activity_main_layout.xml"
 */
public final class ActivityMainLayoutBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy. bind casts the supplied view to this type, so the layout's
     * root element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final ViewPager2 mainPager;
    @NonNull
    public final AppCompatImageView proImage;
    @NonNull
    public final RadioButton rbHome;
    @NonNull
    public final RadioButton rbMine;
    @NonNull
    public final RadioButton rbUpload;
    @NonNull
    public final RadioGroup rgTab;

    /**
     * Only bind calls this, after every lookup has succeeded, which is what makes the NonNull
     * marks on the public fields hold.
     */
    private ActivityMainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSetting,
                                      @NonNull AppCompatImageView logo, @NonNull ViewPager2 mainPager,
                                      @NonNull AppCompatImageView proImage, @NonNull RadioButton rbHome,
                                      @NonNull RadioButton rbMine, @NonNull RadioButton rbUpload,
                                      @NonNull RadioGroup rgTab) {
        this.rootView = rootView;
        this.ivSetting = ivSetting;
        this.logo = logo;
        this.mainPager = mainPager;
        this.proImage = proImage;
        this.rbHome = rbHome;
        this.rbMine = rbMine;
        this.rbUpload = rbUpload;
        this.rgTab = rgTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result, so the root gets no layout
        // parameters from a container; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // Attaching stays false here and is done explicitly below, so the value passed to bind is
        // the layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after any failed step it still names the view
        // that was not found.
        int id;
        id = R.id.ivSetting;
        ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
        if (ivSetting != null) {
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo != null) {
                id = R.id.mainPager;
                ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
                if (mainPager != null) {
                    id = R.id.proImage;
                    AppCompatImageView proImage = ViewBindings.findChildViewById(rootView, id);
                    if (proImage != null) {
                        id = R.id.rb_home;
                        RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
                        if (rbHome != null) {
                            id = R.id.rb_mine;
                            RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
                            if (rbMine != null) {
                                id = R.id.rb_upload;
                                RadioButton rbUpload = ViewBindings.findChildViewById(rootView, id);
                                if (rbUpload != null) {
                                    id = R.id.rg_tab;
                                    RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
                                    if (rgTab != null) {
                                        // Reached only when all eight lookups returned a view.
                                        return new ActivityMainLayoutBinding((ConstraintLayout) rootView,
                                                ivSetting, logo, mainPager, proImage, rbHome, rbMine, rbUpload, rgTab);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rb_home is absent, the first four lookups succeed and id still holds
        // R.id.rb_home, so the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
