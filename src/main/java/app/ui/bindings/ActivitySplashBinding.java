/*
 * Holds the splash screen's views. inflate creates the layout without a parent and looks up the
 * progress view and the message text by id once, so observers can reach them through fields.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.selnetra.app.R;

/**
 * View references for the splash screen: its root layout, the progress view and the message text.
 */
public final class ActivitySplashBinding {
    public final LinearLayoutCompat root;
    public final ProgressBar progressBar;
    public final MaterialTextView tvMessage;

    public ActivitySplashBinding(LinearLayoutCompat rootView, ProgressBar progressBar, MaterialTextView tvMessage) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        // root is cast because the layout's root element is a LinearLayoutCompat. The caller
        // attaches it, for example through setContentView.
        return new ActivitySplashBinding((LinearLayoutCompat) view, view.findViewById(R.id.progressBar), view.findViewById(R.id.tvMessage));
    }
}
