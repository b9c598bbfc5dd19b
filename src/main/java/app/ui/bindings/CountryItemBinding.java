/*
 * View references for one country row: its card, flag image, nested server list and name text.
 * inflate builds the item_country layout and looks up each child by id.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selnetra.app.R;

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

    public static CountryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the view is not added to parent; parent only supplies the
        // layout parameters.
        View view = inflater.inflate(R.layout.item_country, parent, false);
        // The inflated root is cast to CardView, so item_country must have a CardView at its root
        // or this throws ClassCastException; an id that is not found leaves its field null.
        return new CountryItemBinding((CardView) view, view.findViewById(R.id.containerCountry), view.findViewById(R.id.ivFlag), view.findViewById(R.id.rvServers), view.findViewById(R.id.tvName));
    }
}
