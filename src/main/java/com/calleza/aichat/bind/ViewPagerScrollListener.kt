/*
 * Marker interface with no members; implementers gain no methods.
 */
package com.calleza.aichat.bind

interface ViewPagerScrollListener
