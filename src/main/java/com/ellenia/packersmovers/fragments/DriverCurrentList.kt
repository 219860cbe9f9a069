package com.ellenia.packersmovers.fragments

import com.ellenia.packersmovers.utils.RefreshCurrentList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The driver's current trips, opened after a delivery action on a details screen: the trips list
 * on its current tab, loaded again whenever a RefreshCurrentList event is posted while it shows.
 */
class DriverCurrentList : YourDeliveriesFragment() {

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCurrentList(event: RefreshCurrentList) {
        callDriverTripsListApi()
    }
}
