/*
 * Adds analytics page tracking and a visibility hook to support fragments: onResume and onPause
 * report page start and end under the full class name, and any exception from those analytics
 * calls is swallowed. setUserVisibleHint routes to onVisible only once the view has been created.
 */
package com.bralemex.landlord.android.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.bralemex.landlord.android.util.Logger;

public abstract class BaseFragment extends Fragment {

    protected boolean visible;
    protected boolean prepared;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MobclickAgent.onPageStart(getClass().getName());
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPageEnd(getClass().getName());
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only logs the class name; subclasses override it to react when shown as a tab.
     */
    public void onShownAsTab() {
        Logger.logWarning("Retrofit", getClass().getName());
    }

    public void onLazyLoad() {
    }

    /**
     * A hint that arrives before onViewCreated goes to onInvisible even when visible, since
     * prepared is still false; nothing in this class resets prepared.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = getUserVisibleHint();
        if ( visible && prepared ) {
            onVisible();
        } else {
            onInvisible();
        }
        Logger.logWarning("Retrofit", getClass().getName() + "; isVisible="+ visible + "; isPrepared="+prepared );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        prepared = true;
    }

    public void onVisible() {

    }

    protected void onInvisible(){
        
    }
}
