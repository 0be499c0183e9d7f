/*
 * Binds the activity_home layout: a ConstraintLayout root holding a BottomNavigationView and a
 * FragmentContainerView. inflate creates the tree and passes it to bind, which requires both
 * children before it builds the binding. Only the navigation view becomes a field. The container
 * is tested for presence and then dropped.
 */
package com.jalrotia.yjkjsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalrotia.yjkjsp.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BottomNavigationView navView;

    public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and then added to parent only when asked, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the final exception names the first
        // view that was missing. If nav_view is found but the container is not, id has already
        // moved to nav_host_fragment_activity_main, and that name is reported.
        int id = R.id.nav_view;
        BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (navView != null) {
            id = R.id.nav_host_fragment_activity_main;
            // The container only has to exist. Its lookup result is discarded after the null test,
            // and the root is cast only once both checks pass.
            if (((FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment_activity_main)) != null) {
                return new ActivityHomeBinding((ConstraintLayout) rootView, navView);
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        // Reaching here means one of the two required views was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
