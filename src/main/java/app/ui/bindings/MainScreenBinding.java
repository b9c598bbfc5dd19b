/*
 * Holds the main screen's views as passed in by the caller: the root, three buttons, the button
 * row, the toolbar and the title text.
 */
package app.ui.bindings;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MainScreenBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat containerAd;
    public final MaterialButton btnDisconnect;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;

    /**
     * The argument order decides the mapping: firstButton is stored as btnDisconnect and buttonRow
     * as containerAd, so passing arguments in the wrong order wires up the wrong views.
     */
    public MainScreenBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, LinearLayoutCompat buttonRow, ConstraintLayout parentLayout, ConstraintLayout maskContentLayout, ShapeableImageView maskQuote, MaterialToolbar toolbar, MaterialTextView titleText) {
        this.root = rootView;
        this.btnDisconnect = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.containerAd = buttonRow;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
