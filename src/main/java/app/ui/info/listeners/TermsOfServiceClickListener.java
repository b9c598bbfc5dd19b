/*
 * On click, the info activity starts an ACTION_VIEW intent for the terms of service web address.
 * Whichever app handles web links then opens the page.
 */
package app.ui.info.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selnetra.app.presenter.ui.info.InfoActivity;

public final class TermsOfServiceClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public TermsOfServiceClickListener(InfoActivity infoActivity) {
        this.activity = infoActivity;
    }

    @Override
    public final void onClick(final View view) {
        InfoActivity infoActivity = this.activity;
        // The intent carries no extra flags, because it is started from the activity itself.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.company.example/terms-of-service"));
        infoActivity.startActivity(intent);
    }

}
