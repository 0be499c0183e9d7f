/*
 * Inflates the VB binding in onCreateView and, once the view exists, runs initView, initData,
 * initListener and initObserver in that order. It clears the binding in onDestroyView so the
 * fragment holds no views after they are torn down. Lifecycle events are logged in debug builds
 * only, tagged with the class name.
 */
package com.dream.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.dream.baselib.ext.bindGenericClass
import com.orhanobut.logger.Logger
import com.dream.baselib.BuildConfig

abstract class BaseFragment<VB:ViewBinding> : Fragment() {
    abstract fun initView()
    abstract fun initObserver()
    abstract fun initListener()
    abstract fun initData()
    private var _binding: VB? = null
    /** Only valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!
    private val className: String = this::class.java.simpleName
    // 使用activityViewModels创建一个延迟初始化的ViewModel代理对象
    // 获取后的 viewModel 与 Activity 关联，多 Fragment 之间共享 ViewModel
    private val viewModel by activityViewModels<BaseViewModel>()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = bindGenericClass<VB>(inflater, container, false)
        return binding.root
    }


    /**
     * Not final; a subclass that overrides this must call super, or none of the init hooks run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        initObserver()
    }
    final override fun onDestroyView() {
        // 档Fragment（尤其是重载的binding） 清空所有的引用
        super.onDestroyView()
        // After this, binding throws until the next onCreateView, for example when the fragment
        // comes back from the back stack.
        _binding = null
    }
    override fun onResume() {
        super.onResume()
        // Logger.t applies the class name as the tag for this single log call.
        if (BuildConfig.DEBUG) { Logger.t(className).d("Fragment onResume: $className" ) }
    }

    override fun onPause() {
        super.onPause()
        if (BuildConfig.DEBUG) { Logger.t(className).d("Fragment onPause: $className" ) }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (BuildConfig.DEBUG) { Logger.t(className).d("Fragment onDestroy: $className" ) }
    }

    final companion object {
        const val DEFAULT_INT = 0
    }
}
