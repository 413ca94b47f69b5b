/*
 * Vertical container that builds form rows from FormDto entries and reads their values back.
 * setFormView creates each row class by reflection and appends its inflated root. getAllText and
 * formCheck then scan each row's direct children for the EditText tagged textWatch. getAllText
 * collects the text, and formCheck reports the first failing field in row order.
 */
package com.eltara.monitor.contract.view.assembly.formview

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import com.eltara.monitor.contract.model.formview.FormDto

class FormView : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = VERTICAL
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        orientation = VERTICAL
    }

    // Builds each item reflectively from the class given in its FormDto
    fun setFormView(context: Context, list: List<FormDto>){
        for (item in list){
            // The class must extend FormBaseView and have a public (Context, ViewGroup)
            // constructor. This container is passed only as the inflation parent; the root is
            // attached by addView below.
            val view=item.clazz.getConstructor(Context::class.java, ViewGroup::class.java).newInstance(context, this) as FormBaseView
            item.clazz.getMethod("setKey",String::class.java).invoke(view,item.key)
            item.clazz.getMethod("setHint",String::class.java).invoke(view,item.hint)
            // Boolean::class.java is the primitive boolean type, which matches the Kotlin Boolean
            // parameter of setSelect.
            item.clazz.getMethod("setSelect",Boolean::class.java).invoke(view,item.select)
            addView(view.getView())
        }

    }

    fun getAllText(): List<String>{
        var list=ArrayList<String>()
        for (index in 0.until(childCount)) {
            // Every child must be a ViewGroup, or this cast throws. An EditText nested deeper than
            // one level is not seen.
            var viewGp = getChildAt(index) as ViewGroup
            for (i in 0.until(viewGp.childCount)){
                if ("textWatch"==viewGp.getChildAt(i).tag){
                    var et=viewGp.getChildAt(i) as EditText
                    list.add(et.text.toString())
                }
            }
        }
        return list
    }

    // Returns the message for the first empty or invalid field, or "" when all pass
    fun formCheck(): String {
        for (index in 0.until(childCount)) {
            var viewGp = getChildAt(index) as ViewGroup
            for (i in 0.until(viewGp.childCount)) {
                if ("textWatch" == viewGp.getChildAt(i).tag) {
                    var et = viewGp.getChildAt(i) as EditText
                    var s: CharSequence? = et.error
                    if (TextUtils.isEmpty(et.text)) {
                        return et.hint as String
                    } else if (!TextUtils.isEmpty(s) || Color.RED == et.currentTextColor) {
                        if (s == null) {
                            return et.hint as String
                        }
                        return s.toString()
                    }
                }
            }
        }
        return ""
    }
}
