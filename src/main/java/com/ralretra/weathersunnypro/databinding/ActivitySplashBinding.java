package com.ralretra.weathersunnypro.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout activity_splash: its root is the splash container.
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout splashContainer;

    public ActivitySplashBinding(ConstraintLayout root, ConstraintLayout splashContainer) {
        this.root = root;
        this.splashContainer = splashContainer;
    }
}
