package app.ui.bindings;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the server list screen: the root layout, a button row and the list itself.
 */
public final class ServerListBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat buttonRow;
    public final RecyclerView recyclerView;

    public ServerListBinding(ConstraintLayout rootView, LinearLayoutCompat buttonRow, RecyclerView recyclerView) {
        this.root = rootView;
        this.buttonRow = buttonRow;
        this.recyclerView = recyclerView;
    }
}
