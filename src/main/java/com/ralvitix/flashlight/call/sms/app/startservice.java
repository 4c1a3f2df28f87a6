/*
 * Declares a service with no work of its own; onBind returns null, so a bind gets no interface.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class startservice extends Service {
    public startservice() {
    }

    @android.support.annotation.y
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
