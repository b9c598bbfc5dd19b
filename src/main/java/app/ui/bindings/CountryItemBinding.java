package app.ui.bindings;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View references for one country row: its card, flag image, name text and a nested list showing
 * that country's servers.
 */
public final class CountryItemBinding {
    public final CardView card;
    public final ShapeableImageView flagImage;
    public final RecyclerView serversList;
    public final MaterialTextView nameText;

    public CountryItemBinding(CardView card, ConstraintLayout root, ShapeableImageView flagImage, RecyclerView serversList, MaterialTextView nameText) {
        this.card = card;
        this.flagImage = flagImage;
        this.serversList = serversList;
        this.nameText = nameText;
    }
}
