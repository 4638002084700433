package com.calleza.aichat.fragment

import com.calleza.aichat.base.BaseViewModel

/**
 * Empty; it is bound to the layout as toolViewModel.
 */
class ToolState : BaseViewModel(){

}
