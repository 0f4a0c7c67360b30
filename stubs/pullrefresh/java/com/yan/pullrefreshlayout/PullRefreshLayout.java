// Stand-in for the PullRefreshLayout library's com.yan.pullrefreshlayout.PullRefreshLayout (not served by Maven
// Central): a plain FrameLayout that keeps the target view the app names. The app sets no refresh listener, so
// pulling does nothing.
package com.yan.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {
    private View targetView;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }
}
