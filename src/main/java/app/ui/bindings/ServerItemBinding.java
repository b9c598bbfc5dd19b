/*
 * View references for one server row, filled by inflating item_server: the root layout, connect
 * button, flag image and name text.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selnetra.app.R;

public final class ServerItemBinding {
    public final ConstraintLayout root;
    public final MaterialButton connectButton;
    public final ShapeableImageView flagImage;
    public final MaterialTextView nameText;

    /**
     * inflate passes the inflated view as both rootView and root; the root field takes rootView.
     */
    public ServerItemBinding(ConstraintLayout rootView, MaterialButton connectButton, ConstraintLayout root, ShapeableImageView flagImage, MaterialTextView nameText) {
        this.root = rootView;
        this.connectButton = connectButton;
        this.flagImage = flagImage;
        this.nameText = nameText;
    }

    public static ServerItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated against parent for its layout parameters but not attached to it.
        View view = inflater.inflate(R.layout.item_server, parent, false);
        // The inflated root must be a ConstraintLayout or the cast throws; an id that is not found
        // leaves its field null.
        return new ServerItemBinding((ConstraintLayout) view, view.findViewById(R.id.btnConnect), (ConstraintLayout) view, view.findViewById(R.id.ivFlag), view.findViewById(R.id.tvName));
    }
}
