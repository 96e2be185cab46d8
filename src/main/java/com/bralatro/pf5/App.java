/*
 * Sets up process-wide services at startup: it opens the ObjectBox store and publishes it through
 * a static holder that other code reads, then initializes the Baidu map SDK to use BD09LL
 * coordinates.
 */
package com.bralatro.pf5;

import android.app.Application;

import app.db.BoxStoreHolder;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bralatro.pf5.db.objectbox.entity.MyObjectBox;

import io.objectbox.BoxStoreBuilder;

import io.objectbox.BoxStore;

import java.io.File;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        BoxStoreBuilder builder = MyObjectBox.builder();
        builder.androidContext(getApplicationContext());
        // Derive the database file when none was set
        if (builder.directory == null) {
            builder.name = BoxStoreBuilder.dbName(builder.name);
            File baseDirectory = builder.baseDirectory;
            String dbName = BoxStoreBuilder.dbName(builder.name);
            builder.directory = baseDirectory != null ? new File(baseDirectory, dbName) : new File(dbName);
        }
        // Other code reads the store from BoxStoreHolder.boxStore, so it must be opened before
        // anything uses it.
        BoxStoreHolder.boxStore = new BoxStore(builder);

        SDKInitializer.initialize(this);

        // This runs after initialize, so map calls work in BD09LL latitude and longitude.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
}
