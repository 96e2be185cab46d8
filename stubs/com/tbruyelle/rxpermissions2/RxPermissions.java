// Stand-in for RxPermissions: asks for permissions through the activity's permission request (by a
// headless fragment) and answers each as granted or not.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    public static final Object TRIGGER = new Object();
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment found = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new RxPermissionsFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        fragment = found;
    }

    /** each item upstream asks for the permissions and becomes true when all are granted */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        return new ObservableTransformer<T, Boolean>() {
            @Override
            public ObservableSource<Boolean> apply(Observable<T> upstream) {
                return upstream.flatMap(trigger -> requestEach(permissions)
                        .buffer(permissions.length)
                        .map(answers -> {
                            for (Permission answer : answers) {
                                if (!answer.granted) return false;
                            }
                            return true;
                        }));
            }
        };
    }

    /** each item upstream asks for the permissions and becomes one Permission per name */
    public <T> ObservableTransformer<T, Permission> ensureEach(final String... permissions) {
        return new ObservableTransformer<T, Permission>() {
            @Override
            public ObservableSource<Permission> apply(Observable<T> upstream) {
                return upstream.flatMap(trigger -> requestEach(permissions));
            }
        };
    }

    /** true once every permission is granted, false if any is denied */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TRIGGER).compose(ensure(permissions));
    }

    /** one Permission per name, in order; asks the user only for those not granted yet */
    public Observable<Permission> requestEach(String... permissions) {
        // Asks the user as soon as requestEach is called, not on subscription; the library's
        // requestEach asks only once it is subscribed.
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(name, true, false)));
                continue;
            }
            PublishSubject<Permission> subject = fragment.pending.get(name);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.pending.put(name, subject);
                ask.add(name);
            }
            answers.add(subject);
        }
        if (!ask.isEmpty()) {
            fragment.requestPermissions(ask.toArray(new String[0]), 42);
        }
        return Observable.concat(answers);
    }
}
