/*
 * Binds the payment layout's eleven required child views, including two PaymentSkuView entries, a
 * SelfButton and an LSExoplayer, into typed public fields. Instances come only from the static
 * factories, since the constructor is private. inflate builds the view tree and passes its root to
 * bind, which searches for each id in a fixed order. The binding is returned only when every view
 * exists; otherwise a single exception reports the first id in that order that was absent, even if
 * later ones are missing too.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galberio.module_framework.widget.LSExoplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;
import video.galberio.widget.PaymentSkuView;
import video.galberio.widget.SelfButton;

/**
 * view binding class for file "activity_payment_layout.xml"
 */
public final class ActivityPaymentLayoutBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts to this type, so the layout's top element
     * must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView PrivacyPolicy;
    @NonNull
    public final AppCompatTextView autoRenewed;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SelfButton payContinue;
    /**
     * paySku1 and paySku2 share a type but have separate ids, and each is a separate required
     * lookup.
     */
    @NonNull
    public final PaymentSkuView paySku1;
    @NonNull
    public final PaymentSkuView paySku2;
    @NonNull
    public final LSExoplayer player;
    @NonNull
    public final AppCompatTextView restore;
    @NonNull
    public final AppCompatTextView termOfUser;
    @NonNull
    public final AppCompatTextView uploadVideoTv;

    /**
     * Takes every looked-up view plus the root. It is private, so the NonNull fields are always
     * filled by bind after its null checks.
     */
    private ActivityPaymentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView PrivacyPolicy,
                                         @NonNull AppCompatTextView autoRenewed, @NonNull AppCompatImageView close,
                                         @NonNull LinearLayout container, @NonNull SelfButton payContinue,
                                         @NonNull PaymentSkuView paySku1, @NonNull PaymentSkuView paySku2,
                                         @NonNull LSExoplayer player, @NonNull AppCompatTextView restore,
                                         @NonNull AppCompatTextView termOfUser, @NonNull AppCompatTextView uploadVideoTv) {
        this.rootView = rootView;
        this.PrivacyPolicy = PrivacyPolicy;
        this.autoRenewed = autoRenewed;
        this.close = close;
        this.container = container;
        this.payContinue = payContinue;
        this.paySku1 = paySku1;
        this.paySku2 = paySku2;
        this.player = player;
        this.restore = restore;
        this.termOfUser = termOfUser;
        this.uploadVideoTv = uploadVideoTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result detached; the caller decides where
        // getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout parameters that
        // suit that parent, while the inflater still returns the layout root itself.
        View root = inflater.inflate(R.layout.activity_payment_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any lookup failure in bind surfaces here as an exception, after the view has already
        // been added to the parent if one was given.
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup being attempted, so when the nested checks fall through it
        // identifies the view that broke the chain.
        int id;
        // The lookup order below decides which id is reported. For example, if both close and
        // restore are absent, only close is named, because the chain stops at the first failure.
        id = R.id.PrivacyPolicy;
        AppCompatTextView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (PrivacyPolicy != null) {
            id = R.id.autoRenewed;
            AppCompatTextView autoRenewed = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewed != null) {
                id = R.id.close;
                AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
                if (close != null) {
                    id = R.id.container;
                    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = R.id.payContinue;
                        SelfButton payContinue = ViewBindings.findChildViewById(rootView, id);
                        if (payContinue != null) {
                            id = R.id.paySku1;
                            PaymentSkuView paySku1 = ViewBindings.findChildViewById(rootView, id);
                            if (paySku1 != null) {
                                id = R.id.paySku2;
                                PaymentSkuView paySku2 = ViewBindings.findChildViewById(rootView, id);
                                if (paySku2 != null) {
                                    id = R.id.player;
                                    LSExoplayer player = ViewBindings.findChildViewById(rootView, id);
                                    if (player != null) {
                                        id = R.id.restore;
                                        AppCompatTextView restore = ViewBindings.findChildViewById(rootView, id);
                                        if (restore != null) {
                                            id = R.id.termOfUser;
                                            AppCompatTextView termOfUser = ViewBindings.findChildViewById(rootView, id);
                                            if (termOfUser != null) {
                                                id = R.id.uploadVideoTv;
                                                AppCompatTextView uploadVideoTv = ViewBindings.findChildViewById(rootView, id);
                                                if (uploadVideoTv != null) {
                                                    // Reached only after all eleven lookups produced a
                                                    // view.
                                                    return new ActivityPaymentLayoutBinding((ConstraintLayout) rootView,
                                                            PrivacyPolicy, autoRenewed, close, container, payContinue,
                                                            paySku1, paySku2, player, restore, termOfUser, uploadVideoTv);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its resource name so that the message names the missing
        // view. getResourceName itself throws if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
