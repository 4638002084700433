/*
 * A titled item with an id and a mutable in-use flag.
 */
package com.calleza.aichat.base

data class ClassState(
    val id: Int,
    val title: String,
   var isUse: Boolean
) {
}
