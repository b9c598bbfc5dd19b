/*
 * Holds the info screen's views, found once after its layout is inflated. inflate creates the
 * layout with no parent, so the caller attaches root itself, for example through setContentView.
 * It then looks up the children by id and passes them to the constructor in the constructor's
 * parameter order, so later code reads fields instead of searching the tree again.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.selnetra.app.R;

/**
 * View references for the info screen: its root layout, the ad container, the version text and
 * the privacy policy and terms of service buttons.
 */
public final class ActivityInfoBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat containerAd;
    public final MaterialTextView tvVersionName;
    public final MaterialButton btnPrivacy;
    public final MaterialButton btnTerms;

    public ActivityInfoBinding(LinearLayoutCompat rootView, LinearLayoutCompat containerAd, MaterialTextView tvVersionName, MaterialButton btnPrivacy, MaterialButton btnTerms) {
        this.root = rootView;
        this.containerAd = containerAd;
        this.tvVersionName = tvVersionName;
        this.btnPrivacy = btnPrivacy;
        this.btnTerms = btnTerms;
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_info, null, false);
        // The cast needs the layout's root element to be a LinearLayoutCompat. findViewById
        // returns null for an id the layout lacks, and that null would reach the field as it is.
        return new ActivityInfoBinding((LinearLayoutCompat) view, view.findViewById(R.id.containerAd), view.findViewById(R.id.tvVersionName), view.findViewById(R.id.btnPrivacy), view.findViewById(R.id.btnTerms));
    }
}
