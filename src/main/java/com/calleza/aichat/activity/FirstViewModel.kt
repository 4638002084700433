/*
 * Empty view model bound to the first screen's layout.
 */
package com.calleza.aichat.activity

import androidx.lifecycle.ViewModel

class FirstViewModel : ViewModel()
