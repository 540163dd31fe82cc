// Stand-in for the cn.dujc base library, written from the app's calls: starts activities with extras.
package cn.dujc.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import cn.dujc.core.util.ContextUtil;

public class StarterImpl implements IBaseUI.IStarter {

    private final Context mContext;
    private final Fragment mFragment;
    private final Bundle mExtras = new Bundle();

    public StarterImpl(Context context) {
        mContext = context;
        mFragment = null;
    }

    public StarterImpl(Fragment fragment) {
        mContext = fragment.getContext();
        mFragment = fragment;
    }

    @Override
    public IBaseUI.IStarter with(String key, String value) {
        mExtras.putString(key, value);
        return this;
    }

    @Override
    public IBaseUI.IStarter with(String key, int value) {
        mExtras.putInt(key, value);
        return this;
    }

    @Override
    public IBaseUI.IStarter with(String key, boolean value) {
        mExtras.putBoolean(key, value);
        return this;
    }

    @Override
    public IBaseUI.IStarter with(String key, Serializable value) {
        mExtras.putSerializable(key, value);
        return this;
    }

    @Override
    public int go(Class<? extends Activity> activity) {
        return go(activity, false);
    }

    @Override
    public int go(Class<? extends Activity> activity, boolean finishThis) {
        int requestCode = getRequestCode(activity);
        start(new Intent(mContext, activity).putExtras(mExtras), requestCode);
        if (finishThis) {
            Activity host = mFragment != null ? mFragment.getActivity() : ContextUtil.getActivity(mContext);
            if (host != null) host.finish();
        }
        return requestCode;
    }

    @Override
    public int go(Intent intent) {
        if (!mExtras.isEmpty()) intent.putExtras(mExtras);
        int requestCode = intent.getComponent() == null ? -1
                : (intent.getComponent().getClassName().hashCode() & 0x7FFF) | 1;
        start(intent, requestCode);
        return requestCode;
    }

    private void start(Intent intent, int requestCode) {
        Activity activity = ContextUtil.getActivity(mContext);
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The same class always gives the same 16-bit code. */
    @Override
    public int getRequestCode(Class<? extends Activity> activity) {
        return (activity.getName().hashCode() & 0x7FFF) | 1;
    }

    @Override
    public int newRequestCode(Class<? extends Activity> activity) {
        return getRequestCode(activity);
    }
}
