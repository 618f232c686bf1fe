package com.calmedor.dcbox.mirupeeutil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows fragments in one container of an activity.
 */
public class fragmentLauncher {

    private FragmentActivity activity;
    private int containerId;

    public fragmentLauncher(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /**
     * Replaces the fragment in the container without adding to the back stack, so the current one
     * is destroyed. A null config means no animation.
     */
    public void startFragmentAndDestroyCurrent(Fragment fragment, TransitionConfig transitionConfig) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (transitionConfig != null) {
            transaction.setCustomAnimations(transitionConfig.enter, transitionConfig.exit,
                    transitionConfig.popenter, transitionConfig.popout);
        }
        transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Animation resources for a fragment switch.
     */
    public static class TransitionConfig {
        public int enter;
        public int exit;
        public int popenter;
        public int popout;

        public TransitionConfig(int enter, int exit, int popenter, int popout) {
            this.enter = enter;
            this.exit = exit;
            this.popenter = popenter;
            this.popout = popout;
        }
    }
}
