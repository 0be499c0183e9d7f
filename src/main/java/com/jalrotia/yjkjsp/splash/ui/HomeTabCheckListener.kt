/*
 * Handles a tab change in the home radio group: it records the checked id on the fragment, shows
 * an interstitial ad, then refreshes the fragment for that id.
 */
package com.jalrotia.yjkjsp.splash.ui

import android.widget.RadioGroup
import com.dream.common.adn.AdManager

class HomeTabCheckListener(
    private val fragment: HomeFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.checkedId = checkedId
        AdManager.showHalfScreenAd(
            "Interstitial_Ad_Home_Tab_Change",
            fragment.requireActivity(),
            null
        )
        fragment.updateByCheckedId( checkedId)
    }
}
