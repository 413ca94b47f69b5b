/*
 * Wraps one inflated form row and routes its events to handlers chosen by the row's label.
 * Construction inflates the subclass layout, finds the tagged EditText, label TextView and image,
 * then runs addConfig and init. Each text change, and each row click on a selectable row, goes to
 * the FormDispose registered under the row's trimmed label text. So the text passed to setKey
 * decides which handler runs.
 */
package com.eltara.monitor.contract.view.assembly.formview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

abstract class FormBaseView(context: Context, viewGroup: ViewGroup) : TextWatcher,
    View.OnClickListener {
    private val context: Context
    private var root: View? = null
    private var et: EditText? = null
    private var tv: TextView? = null
    private var img: ImageView? = null
    // Handlers keyed by the trimmed label text of the item
    protected var configForm: HashMap<String, FormDispose>? = HashMap()

    /**
     * configForm is declared above this block, so the map already exists when addConfig fills it
     * here. Subclass properties are not yet initialised while addConfig and init run from this
     * constructor.
     */
    init {
        this.context = context
        initView(context, viewGroup)
        addConfig()
        init()
    }

    abstract fun creatLayout(): Int
    abstract fun init()
    abstract fun addConfig()
    fun initView(context: Context, viewGroup: ViewGroup) {
        root = LayoutInflater.from(context).inflate(creatLayout(), viewGroup, false)
        // Views are found by tag, so the layout must tag them textWatch, textTv and img. A missing
        // tag leaves that field null, and every later call on it does nothing.
        et = root?.findViewWithTag("textWatch")
        et?.addTextChangedListener(this)
        tv = root?.findViewWithTag("textTv")
        img = root?.findViewWithTag("img")
        root?.setOnClickListener(this)
    }

    fun getView(): View? {
        return root
    }

    fun setKey(key: String) {
        tv?.setText(key)
    }

    fun setHint(hint: String) {
        et?.setHint(hint)
    }

    private var select = false
    fun setSelect(select: Boolean) {
        this.select = select
        // Only true changes the views: the field becomes read-only and the image is shown. False
        // only stores the flag, which onClick checks before dispatching.
        if (select) {
            et?.setFocusable(false)
            et?.setFocusableInTouchMode(false)
            et?.setKeyListener(null)
            img?.setVisibility(View.VISIBLE)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        configForm?.let {
            // The label is read at event time, so a handler runs only if the trimmed label text
            // equals a registered key.
            it.get(tv?.getText()?.trim())?.dispose(s.toString().trim(), et)
        }
    }

    override fun onClick(v: View?) {
        if (select) {
            configForm?.let {
                it.get(tv?.getText()?.trim())?.click(context, et)
            }

        }
    }
}
