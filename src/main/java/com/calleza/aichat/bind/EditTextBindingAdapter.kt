/*
 * Data-binding adapters that control an EditText from layout attributes: inserting text at the
 * cursor, clearing, attaching a text watcher, moving the cursor to the end, and switching to
 * single-line search input. The boolean adapters act only on true and do nothing on false.
 */
package com.calleza.aichat.bind

import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.BindingAdapter

/**
 * 编辑框变换事件
 */
class EditTextBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("editTextInsertData")
        fun editInster(editText: EditText, data: String?) {
            if (data == null) return
            // Text goes in at the start of the selection, so a selected range is kept and the new
            // text lands before it.
            val index = editText.selectionStart
            editText.text.insert(index, data)
        }

        @JvmStatic
        @BindingAdapter("editTextClear")
        fun setEditClear(editText: EditText, bindHidden: Boolean) {
            if (bindHidden) {
                editText.text.clear()
            }
        }

        @JvmStatic
        @BindingAdapter("editTextAddListener")
        fun setEditListener(editText: EditText, textWatcher: TextWatcher) {
            // addTextChangedListener adds rather than replaces, so each rebinding registers one
            // more watcher.
            editText.addTextChangedListener(textWatcher)
        }

        @JvmStatic
        @BindingAdapter("editTextSelection")
        fun setEditSelection(editText: EditText, eSelection: Boolean) {
            if (eSelection) {
                // The cursor moves past the last character: for "abc" the selection is set to 3.
                val len = editText.text.toString().length
                editText.setSelection(len)
            }
        }

        @JvmStatic
        @BindingAdapter("inputKeyboard", "inputKeyListener")
        fun setEditTextKeyBoard(
            editText: EditText,
            showKeyBoard: Boolean,
            listener: TextView.OnEditorActionListener
        ) {
            // Only focus is requested; the search action and single-line mode are applied, and the
            // listener receives the action.
            if (showKeyBoard) {
                editText.requestFocus()
                editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
                editText.isSingleLine = true
                editText.setOnEditorActionListener(listener)
            }

        }

    }
}
