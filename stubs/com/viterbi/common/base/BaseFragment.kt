// Stand-in, the maker's base library (not served): the base fragment (inflates, binds the type argument VDB,
// then initView() and bindEvent()), the presenter type and the list view holder.
package com.viterbi.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType

interface BasePresenter

abstract class BaseFragment<VDB, P : BasePresenter> : Fragment() {
    @JvmField protected var binding: VDB? = null
    @JvmField protected var presenter: P? = null
    @JvmField protected var mContext: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = requireContext()
        val view = inflater.inflate(onSetLayoutId(), container, false)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getConstructor(View::class.java).newInstance(view) as VDB
        initView()
        bindEvent()
        return view
    }

    abstract fun onSetLayoutId(): Int

    abstract fun initView()

    abstract fun bindEvent()

    abstract fun onClickCallback(v: View)

    fun createPresenter(presenter: P) {
        this.presenter = presenter
    }

    fun skipAct(activity: Class<*>) = startActivity(Intent(mContext, activity))

    fun hideLoadingDialog() {}
}

class MyRecylerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun getView(id: Int): View = itemView.requireViewById(id)

    fun getTextView(id: Int) = getView(id) as TextView

    fun getImageView(id: Int) = getView(id) as ImageView

    fun setText(id: Int, text: CharSequence?) {
        getTextView(id).text = text
    }

    fun setImageResource(id: Int, resId: Int) = getImageView(id).setImageResource(resId)
}
