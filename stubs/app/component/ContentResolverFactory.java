// Stand-in for RxAndroidBle's content resolver provider.
package app.component;

import android.content.Context;
import javax.inject.Provider;

public final class ContentResolverFactory implements Provider<android.content.ContentResolver> {
    private final Provider<Context> context;

    public ContentResolverFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public android.content.ContentResolver get() {
        return context.get().getContentResolver();
    }
}
