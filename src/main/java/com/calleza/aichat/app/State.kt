/*
 * ObservableField variant that can notify observers even when the same object is set again, as is
 * needed after changing a held object in place.
 */
package com.calleza.aichat.app

import androidx.databinding.ObservableField

class State<T> : ObservableField<T> {

    //防抖 默认为false ， 设为 true 为只通知UI刷新一次
    private var debouncing = false

    constructor() : super(){
        debouncing = false
    }

    constructor(`object`: T) : this(`object`,false)

    constructor(`object`: T, debouncing: Boolean) : super(`object`){
        this.debouncing = debouncing
    }

    /**
     * Throws NullPointerException if the field currently holds null.
     */
    val notN: T get() {
        return super.get()!!
    }

    /**
     * ObservableField only notifies when the reference changes; this override checks identity
     * first and, unless debouncing is true, forces notifyChange for a same-reference set.
     */
    override fun set(value: T) {
        val same = get() === value
        super.set(value)
        if (!debouncing && same) {
            notifyChange()
        }
    }
}
