/*
 * An empty view model bound into the failure dialog's layout.
 */
package com.calleza.aichat.dialog

import androidx.lifecycle.ViewModel

class CreateFailViewModel : ViewModel() {

}
