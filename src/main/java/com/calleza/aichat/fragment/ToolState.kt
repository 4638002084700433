package com.calleza.aichat.fragment

import com.calleza.aichat.base.BaseViewModel

/**
 * Empty; it is bound to the layout as variable 48.
 */
class ToolState : BaseViewModel(){

}
