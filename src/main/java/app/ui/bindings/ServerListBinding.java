/*
 * Inflates activity_servers with no parent and pulls the containerAd and rvCountries children out
 * by id into final fields that the screen reads.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selnetra.app.R;

/**
 * View references for the server list screen: the root layout, the ad container and the list itself.
 */
public final class ServerListBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat containerAd;
    public final RecyclerView recyclerView;

    /**
     * buttonRow is stored as containerAd.
     */
    public ServerListBinding(ConstraintLayout rootView, LinearLayoutCompat buttonRow, RecyclerView recyclerView) {
        this.root = rootView;
        this.containerAd = buttonRow;
        this.recyclerView = recyclerView;
    }

    public static ServerListBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's own root comes back unattached, and its layout_ attributes
        // have no parent to resolve against.
        View view = inflater.inflate(R.layout.activity_servers, null, false);
        // rvCountries fills recyclerView; the root must be a ConstraintLayout or the cast throws.
        return new ServerListBinding((ConstraintLayout) view, view.findViewById(R.id.containerAd), view.findViewById(R.id.rvCountries));
    }
}
