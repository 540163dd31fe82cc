/*
 * Stand-in for JPush's JCommonService (the JPush SDK is served by no registry). The app only
 * subclasses it; with no push connection to keep, it binds nothing and does no work.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
