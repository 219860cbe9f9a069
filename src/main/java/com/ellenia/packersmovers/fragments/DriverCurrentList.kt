package com.ellenia.packersmovers.fragments

/**
 * The driver's current trips, opened after a delivery action on a details screen: the trips list
 * on its current tab, which loads again whenever a RefreshCurrentList event is posted while it shows
 * (YourDeliveriesFragment).
 */
class DriverCurrentList : YourDeliveriesFragment()
