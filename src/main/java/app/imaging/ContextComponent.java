/*
 * Bundles an app component, an Android Context and a settings store, and builds providers over
 * them so that sessions and loaders can be obtained from this component. The session provider is
 * assembled from a provider of this component and a settings-derived provider, then wrapped by
 * DoubleCheckFactory.
 */
package app.imaging;

import android.content.Context;

public final class ContextComponent implements LoaderFactory {

  public final ContextComponent contextComponent = this;
  public final AppComponent appComponent;
  public final Context context;
  public final SettingsStore settings;

  public final Provider contextProvider;
  public final Provider settingsProvider;
  public final Provider settingsExtractProvider;
  public final Provider sessionProvider;

  public ContextComponent(
    AppComponent appComponent,
    Context context,
    SettingsStore settings,
    ModuleParams moduleParams
  ) {
    this.appComponent = appComponent;
    this.context = context;
    this.settings = settings;

    // Order matters: settingsProvider must exist before SettingsFactory wraps it, and both source
    // providers must exist before the session provider is built.
    contextProvider = InstanceFactory.create(this);
    settingsProvider = InstanceFactory.create(settings);
    settingsExtractProvider = new SettingsFactory(settingsProvider);
    sessionProvider = DoubleCheckFactory.provider(
      new DelegatingProvider(contextProvider, settingsExtractProvider)
    );
  }

  public static Context get(ContextComponent component) {
    return component.context;
  }

  public static SettingsHelper getSettingsHelper(ContextComponent component) {
    return SettingsFactory.create(component.settings);
  }

  @Override
  public final Loader createLoader() {
    return new DefaultLoader(appComponent, contextComponent, null);
  }

  @Override
  public final Session getSession() {
    // Each call goes through sessionProvider and casts its result to Session.
    return (Session) sessionProvider.get();
  }
}
