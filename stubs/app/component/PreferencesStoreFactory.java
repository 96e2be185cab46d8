// Stand-in for a preferences store provider of the client: its own shared preferences.
package app.component;

import android.content.Context;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Provider<android.content.SharedPreferences> {
    private final Provider<Context> context;

    public PreferencesStoreFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public android.content.SharedPreferences get() {
        return context.get().getSharedPreferences("ble_client", Context.MODE_PRIVATE);
    }
}
