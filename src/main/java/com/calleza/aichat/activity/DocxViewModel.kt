/*
 * Holds the screen title and the document details State that DocxActivity fills from its intent.
 */
package com.calleza.aichat.activity

import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.State
import com.calleza.aichat.base.WiritingSubmitDetailsState

class DocxViewModel : ViewModel() {

    val title = State("AI人工智能创作")
    val data = State<WiritingSubmitDetailsState>()


}
