/*
 * Builds the profile screen. It fills in fixed studio text, a user-id string formatted with an
 * empty argument, and the installed version name. It then wires four rows to MineClickListener
 * with the indices 0 to 3.
 */
package com.jalrotia.yjkjsp.splash.ui

import android.content.Context
import android.content.pm.PackageManager
import com.dream.baselib.base.BaseFragment
import com.jalrotia.yjkjsp.R
import com.jalrotia.yjkjsp.databinding.FragmentMineBinding

class MineFragment : BaseFragment<FragmentMineBinding>() {

    companion object {
        const val DEFAULT_CLICK_INDEX = 0
    }



    override fun initView() {
        binding.couponText.text = "星河工作室"
        binding.pointsText.text = getString(R.string.user_id, "")
        binding.balanceText.text = "v${getVersionName(requireContext())}"
    }

    override fun initObserver() {}

    private fun getVersionName(context: Context): String {
        // If the package can't be found, the result is an empty string, so the label reads just
        // "v".
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    override fun initListener() {
        // DEFAULT_CLICK_INDEX is 0, so a tap on the header copies the contact address.
        binding.headerLayout.setOnClickListener(MineClickListener(this, DEFAULT_CLICK_INDEX))
        binding.contactLayout.setOnClickListener(MineClickListener(this, 1))
        binding.settingsLayout.setOnClickListener(MineClickListener(this, 2))
        // The listener has no case of its own for index 3, so the wallet row gets its default
        // toast.
        binding.walletLayout.setOnClickListener(MineClickListener(this, 3))

    }

    override fun initData() {}
}
