/*
 * Keeps the state of a paged list. requestNewData sets pageIdx and then runs a loader on the IO
 * dispatcher with that page number. analysisData compares pageIdx with a returned PageBean and
 * then does three things: it sets isHaveData, replaces or extends submit, and raises the refresh,
 * load-more or end-of-data flag. reset puts the index, list and data flags back to their starting
 * values.
 */
package com.calleza.aichat.base

import android.annotation.SuppressLint
import com.calleza.aichat.app.State

/**
 * 分页viewModel
 * 主要是为了方便和加载更多布局
 */
open class BasePageViewModel<T> : BaseViewModel() {
    /**
     * 是否还有更多数据
     */
    val noMoreData = State<Boolean>(false)

    /**
     * 通过这个来 确定是否显示默认数据异常页面
     */
    val isHaveData = State<Boolean>(true)

    /**
     * 刷新成功
     */
    val successRefresh = State<Boolean>()

    /**
     * 加载更多成功
     */
    val successLoadMore = State<Boolean>()

    /**
     * 数据集合对象
     */
    val submit = State<ArrayList<T>>(ArrayList())

    /**
     * 加载更多成功 但是无更多数据了，这个和successLoadMore比较，这个方法直接调用【会跳过上面这个】
     */
    val succrssLoadMoreWithNoMoreData = State<Boolean>()

    /**
     * 是否通知dataList数据变动了，true 通知 false 不通知
     */
    val notifyDataList = State<Boolean>(false)

    /**
     * 页码
     */
    internal val pageIdx = State<Int>(1)

    /**
     * 处理数据集合
     *  @param pageBean 数据集合
     */
    @SuppressLint("NullSafeMutableLiveData")
    open fun analysisData(pageBean: PageBean<ArrayList<T>>) {

        // An empty first page sets isHaveData to true and changes nothing else; any other result
        // sets it to false.
        if (pageIdx.notN == 1 && pageBean.data.isEmpty()){
            isHaveData.set(true)
        }else{
            isHaveData.set(false)
            // An empty later page raises the end signal and returns without touching submit.
            if(pageBean.data.isEmpty() && pageIdx.notN > 1){
                //加载更多没有数据
                succrssLoadMoreWithNoMoreData.set(true)
                return
            }else if (pageIdx.notN == 1 && pageBean.pageIdx == 1){
                submit.set(pageBean.data)
                // A first page replaces submit; a short page, such as 15 rows against a pageSize
                // of 20, raises the end signal instead of successRefresh.
                if(pageIdx.notN == 1 && pageBean.dataCount < pageBean.pageSize){
                    //加载更多没有数据
                    succrssLoadMoreWithNoMoreData.set(true)
                }else{
                    //刷新
                    successRefresh.set(true)
                }
            }else if (pageIdx.notN < pageBean.pageCount) {
                //还有下一页
                if (pageIdx.notN < pageBean.pageCount) {
                    //加载更多
                    submit.notN.addAll(pageBean.data)
                    submit.set(submit.notN)
                    successLoadMore.set(true)
                }
            }else {
                //加载更多没有数据
                submit.notN.addAll(pageBean.data)
                // This branch is reached on a later page once pageIdx is not below pageCount, for
                // example page 5 of 5. Its rows are still appended before the end signal is
                // raised.
                submit.set(submit.notN)
                succrssLoadMoreWithNoMoreData.set(true)
            }
        }

    }


    /**
     * 请求分页数据
     * @param block 耗时方法，参数为页码
     */
    fun requestNewData(isRefresh: Boolean, block: suspend (Int) -> Unit) {
        // pageIdx is set before block runs, so analysisData called from block compares against the
        // requested page.
        viewModelLaunch {
            if (isRefresh){
                pageIdx.set(1)
                block(1)
            }else{
                // Loading more advances the index first, for example from 2 to 3, and then calls
                // block(3).
                pageIdx.set(pageIdx.notN + 1)
                block(pageIdx.notN)
            }

        }

    }

    /**
     * 恢复默认状态
     */
    fun reset(){
        // successRefresh, successLoadMore and the end signal are left unchanged.
        isHaveData.set(true)
        submit.set(ArrayList())
        pageIdx.set(1)
        noMoreData.set(false)
    }

}
