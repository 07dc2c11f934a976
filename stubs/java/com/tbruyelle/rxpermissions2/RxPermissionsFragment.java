// Stand-in for RxPermissions: the headless fragment that asks the system for permissions and
// receives the user's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Sends permission requests to the system and reports, per request, whether all were granted.
 */
public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    Observable<Boolean> request(String[] permissions) {
        // Request codes of fragments must fit in 16 bits.
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode == 0xffff ? 1 : nextRequestCode + 1;
        PublishSubject<Boolean> subject = PublishSubject.create();
        pending.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = pending.remove(requestCode);
        if (subject == null) {
            return;
        }
        // An empty answer means the request was interrupted: nothing was granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
