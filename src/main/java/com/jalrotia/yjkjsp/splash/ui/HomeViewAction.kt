/*
 * Routes one home screen callback by the case index fixed at construction. Cases 0 and 2 click a
 * checkbox, cases 1 and 3 show an ad with a floating ball listener, and the remaining cases tick
 * the favorite box when the matching tab is selected.
 */
package com.jalrotia.yjkjsp.splash.ui

import com.dream.common.adn.AdManager

/**
 * HomeFragment 点击及选中状态回调
 * 当前有2个参数：
 * homeFragment: HomeFragment实例
 * caseIndex: 回调类型
 */
class HomeViewAction(
    private val homeFragment: HomeFragment,
    private val caseIndex: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (caseIndex) {
            0 -> {
                homeFragment.binding.levitatedSphereCheckBoxHomeFrag.performClick()
            }

            // The listener gets index 0 here and index 1 in case 3; it is handed to the ad manager
            // along with the ad.
            1 -> {
                AdManager.showHalfScreenAd(
                    "Interstitial_Ad_Home_Floating_Ball",
                    homeFragment.requireActivity(),
                    FloatingBallSwitchListener(homeFragment, 0)
                )
            }

            2 -> {
                homeFragment.binding.clickDesktopCheckBoxHomeFrag.performClick()
            }

            3 -> {
                AdManager.showHalfScreenAd(
                    "Interstitial_Ad_Home_Click_Desktop",
                    homeFragment.requireActivity(),
                    FloatingBallSwitchListener(homeFragment, 1)
                )
            }

            4 -> {
                // The value must be a Boolean or the cast throws ClassCastException; this case can
                // only set the box to true, never clear it.
                if (value as Boolean && homeFragment.binding.secondRadioButton.isChecked) {
                    homeFragment.binding.favoriteCheckBox.isChecked = true
                }
            }

            else -> {
                // Any index other than 0 to 4 arrives here and is paired with the first tab, where
                // case 4 uses the second.
                if (value as Boolean && homeFragment.binding.firstRadioButton.isChecked) {
                    homeFragment.binding.favoriteCheckBox.isChecked = true
                }
            }
        }
    }
}
