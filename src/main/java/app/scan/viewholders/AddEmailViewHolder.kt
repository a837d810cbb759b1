/*
 * Binds an email input row in the scan-to-pay list. It shows or clears the model's error, clears
 * the error on any edit, and forwards each edited text to the click listener.
 */
package app.scan.viewholders

import android.text.Editable
import android.text.TextWatcher
import app.databinding.AddEmailItemBinding
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIAddEmail
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel

class AddEmailViewHolder(
  private val binding: AddEmailItemBinding,
  private val onListItemClick: OnListItemClick
) : BaseViewHolder(binding) {

  private var emailWatcher: TextWatcher? = null

  override fun bind(data: UICartModel) {
    data as UIAddEmail

    // A recycled holder may still show another row's error, so an empty message explicitly clears
    // it.
    if (data.errorMessage.isNotEmpty())
      binding.emailLayout.error = data.errorMessage
    else
      binding.emailLayout.error = null

    // Removing the previous watcher keeps one listener per holder; otherwise each edit would call
    // onEmailChanged once for every past bind.
    emailWatcher?.let { binding.emailEditText.removeTextChangedListener(it) }
    emailWatcher = object : TextWatcher {
      override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(editable: Editable?) {
        binding.emailLayout.error = null
        onListItemClick.onEmailChanged(editable.toString())
      }
    }.also { binding.emailEditText.addTextChangedListener(it) }
  }
}
