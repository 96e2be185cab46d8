// Stand-in for RxAndroidBle's CharacteristicPropertiesParser: the names of a characteristic's property bits.
package com.ble.client.internal.connection;

import io.reactivex.functions.Function;
import javax.inject.Provider;

public final class PropertiesParserFactory implements Provider<Function<Integer, String>> {
    private static final PropertiesParserFactory INSTANCE = new PropertiesParserFactory();
    private static final String[] NAMES = {"BROADCAST", "READ", "WRITE_NO_RESPONSE", "WRITE", "NOTIFY", "INDICATE", "SIGNED_WRITE", "EXTENDED_PROPS"};

    public static PropertiesParserFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Function<Integer, String> get() {
        return properties -> {
            StringBuilder names = new StringBuilder("[");
            for (int bit = 0; bit < NAMES.length; bit++) {
                if ((properties & (1 << bit)) != 0) {
                    names.append(' ').append(NAMES[bit]);
                }
            }
            return names.append(" ]").toString();
        };
    }
}
