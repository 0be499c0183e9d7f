/*
 * Recolours the contact form's submit button on each text change, switching between a blue and a
 * grey rounded background by input length.
 */
package com.dream.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.dream.baselib.ext.setRoundedBackground
import com.dream.common.databinding.ActivityContactUsBinding

class ContactTextWatcher(val binding: ActivityContactUsBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        s.length.let {
            // Six or more characters turn the button blue: length 5 stays grey and length 6 turns
            // blue. This only changes colour, and SubmitClickLambda still validates on click.
            if (it > 5) {
                binding.btnSubmit.setRoundedBackground("#4285F4", 24f, null)
            } else {
                binding.btnSubmit.setRoundedBackground("#C8C8C9", 24f, null)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
