package app.di;

import com.selnetra.app.presenter.ui.VpnMaskApplication;

import dagger.android.AndroidInjector;

/**
 * Application-level injector that supplies {@link VpnMaskApplication} with its activity injector.
 */
public interface AppComponent extends AndroidInjector<VpnMaskApplication> {

}
