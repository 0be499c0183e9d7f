/*
 * Gives every screen a shared onCreate: it turns on edge-to-edge drawing, adds the activity to
 * AppState.activities as a weak reference, inflates the VB binding as the content view, and then
 * calls initView, initData, initListener and initObserver in that order. onCreate, onResume,
 * onPause and onBackPressed are final, so subclasses shape a screen only through the abstract
 * hooks, getInsetsView and the viewModel override. onDestroy removes the activity from
 * AppState.activities again. Back presses read that list: they close the screen while other live
 * screens remain, and otherwise need a second press within two seconds to leave.
 */
package com.dream.baselib.base

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.dream.baselib.ext.bindGenericClass
import com.dream.baselib.manager.AppState
import com.dream.baselib.manager.NetworkMonitor
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import com.dream.baselib.BuildConfig
import com.dream.baselib.ext.showToast
import java.lang.ref.WeakReference

/**
 * Base for every screen: binds the layout of type VB, registers itself in AppState.activities for
 * its lifetime, and drives the init hooks in a fixed order.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before any init hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    private val className = this::class.java.simpleName
    /**
     * By default this is a plain BaseViewModel scoped to this activity; onCreate observes
     * loadingState and errorMessage on whatever instance a subclass override returns.
     */
    open val viewModel: BaseViewModel by viewModels()

    abstract fun initData()
    abstract fun initView()
    abstract fun initObserver()
    abstract fun initListener()
    abstract fun initExtra()
    open fun getInsetsView(): View? = null

    /**
     * The binding is created and set as content before the hooks run, so each hook can already use
     * binding.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        NetworkMonitor.connected.get()
        // A weak reference keeps the shared list from holding this activity alive; onDestroy
        // removes the entry by comparing its target with this.
        AppState.activities.add(WeakReference(this))
        val message = "添加Activity: ${this::class.java.simpleName}"
        if (BuildConfig.DEBUG) { Logger.d(message)  }
        binding = bindGenericClass<VB>(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        initListener()
        initObserver()

        // Tied to this activity's lifecycle, so the observer stops with the screen; it only logs
        // and shows no loading UI.
        viewModel.loadingState.observe(this) {
            if (it) {
                Logger.d("显示加载动画")
            }else{
                Logger.d("隐藏加载动画")
            }
        }

        viewModel.errorMessage.observe(this) {
        }


        //应用底部安全边距
        getInsetsView()?.apply {
            // Sets the view's bottom padding to the navigation bar height, replacing any padding
            // it had, so a 48 px bar gives bottom padding 48. The insets are returned unconsumed
            // so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(this) {view,insets ->
                val insetsBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()) // 获取底部虚拟按键区域
                view.updatePadding(bottom = insetsBar.bottom)
                insets
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        AppState.activities.removeAll { it.get() == this }
        val message = "移除Activity: ${this::class.java.simpleName}"
        if (BuildConfig.DEBUG) { Logger.d(message)  }
        if (BuildConfig.DEBUG) { Logger.d("Activity onDestroy: $className") }
    }

    final override fun onResume() {
        super.onResume()
        if (BuildConfig.DEBUG) { Logger.d("Activity onResume: $className") }
    }

    final override fun onPause() {
        super.onPause()
        if (BuildConfig.DEBUG) { Logger.d("Activity onPause: $className") }
    }

    /**
     * 权限申请
     * @param permissions 权限列表
     * @param onGranted 授予
     * @param onDenied 拒绝
     *
     */
    fun requestPermissions(
        permissions:  List<String>,
        onGranted: () -> Unit,
        onDenied: (deniedList: List<String>) -> Unit
    ) {
        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "需要以下权限才能继续使用", "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "请在设置中手动开启权限", "确定", "取消")
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) onGranted() else onDenied(deniedList)
            }
    }

    /*
    * 防双击处理
    * */
    private var lastBackPressedTime: Long = 0L
    /**
     * The window in milliseconds within which a second back press is accepted as an exit.
     */
    private val backPressInterval: Long = 2000L

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    final override fun onBackPressed() {
        // +|增加检测，当界面数量是否保大于1个， 大于一个一直返回（无需做防多次点击功能）
        val notEmpty = AppState.activities.isNotEmpty()
        if (notEmpty) {
            // 检测其余界面所占的数量
            val size = AppState.activities.count {
                // Only entries whose activity still exists are counted, and the current screen is
                // one of them, so size > 1 means another screen remains: with two live screens
                // size is 2 and this one just finishes.
                it.get() != null
            }
            // 除去当前界面至少还有一个界面
            if (size > 1) {
                finish()
                return
            }
        }
        val currentTime = System.currentTimeMillis()
        // The first press compares against 0, so it always shows the toast; presses at 1000 and
        // 2500 ms differ by 1500, which is under 2000, so the second one leaves.
        if (currentTime - lastBackPressedTime < backPressInterval) {
            super.onBackPressed()
        } else {
            lastBackPressedTime = currentTime
            "再按一次退出".showToast(this)
        }
    }




    final companion object {
        const val DEFAULT_INT = 0
    }

}
