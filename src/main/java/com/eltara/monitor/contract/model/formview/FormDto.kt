/*
 * Describes one form row: label key, hint, select flag, view class.
 */
package com.eltara.monitor.contract.model.formview

class FormDto(var key:String,var hint:String,var select:Boolean,var clazz:Class<out Any>)
