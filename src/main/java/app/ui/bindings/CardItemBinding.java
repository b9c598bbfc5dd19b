/*
 * Keeps two view references handed in by the caller, a card and a root layout; this class inflates
 * nothing itself.
 */
package app.ui.bindings;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding {
    public final CardView card;
    public final ConstraintLayout root;

    public CardItemBinding(CardView card, ConstraintLayout root) {
        this.card = card;
        this.root = root;
    }
}
