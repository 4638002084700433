/*
 * Holds no state; it only fills the binding variable for dialog_privacy.
 */
package com.calleza.aichat.dialog

import androidx.lifecycle.ViewModel

class PrivacyViewModel : ViewModel() {
}
