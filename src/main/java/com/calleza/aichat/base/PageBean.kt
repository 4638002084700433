package com.calleza.aichat.base

/**
 * One page of a paged response.
 */
data class PageBean<T>(
    val pageIdx: Int,
    val pageSize: Int,
    val pageCount: Int,
    val dataCount: Int,
    val data: T
)
