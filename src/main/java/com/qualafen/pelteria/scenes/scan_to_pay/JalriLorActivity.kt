/*
 * Runs a scan-to-pay screen as the View half of an MVP pair: it reads a code from the camera
 * through a barcode detector, or from the launching intent's extra, and shows the cart, payment
 * state and two bottom sheets for picking, reordering, deleting and adding cards. User actions go
 * to the injected presenter, and the presenter drives the screen back through the show, enter,
 * exit and open methods. The scanner keeps cameraSource and surfaceCallback across calls; each
 * startScanner tears down the previous pair, and onDestroy releases the source. codeFormat carries
 * the last detected format to the submit click, and paymentMethod, set by showPaymentMethod,
 * decides what the pay button does. Injection must come before super.onCreate, and setUpViews must
 * run before loadDataFromIntent.
 */
package com.qualafen.pelteria.scenes.scan_to_pay

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityJalriLorBinding
import app.databinding.DialogAddNewPaymentMethodBinding
import app.databinding.DialogPaymentMethodsBinding
import app.card.CreditCard
import jalrilor.cart.CartAdapter
import com.bolt.consumersdk.domain.CCConsumerCardInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity
import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.PaymentMethod
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.payment_methods.ItemMoveCallback
import com.qualafen.pelteria.scenes.scan_to_pay.payment_methods.PaymentMethodsAdapter
import com.qualafen.pelteria.scenes.scan_to_pay.payment_methods.PaymentMethodsListener
import com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity
import com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity
import com.qualafen.pelteria.ui.settings.payments.cardpointe.MaskTextWatcher
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity
import com.qualafen.pelteria.ui.splash.SplashActivity
import com.afollestad.materialdialogs.MaterialDialog
import allalor.BaseActivity
import java.io.IOException
import javax.inject.Inject

class JalriLorActivity() : BaseActivity(), JalriLorMvp.View, OnListItemClick, PaymentMethodsListener {

    /**
     * Backing field for the view binding; the binding getter below throws a NullPointerException
     * if it is read before onCreate inflates the layout.
     */
    private var _binding: ActivityJalriLorBinding? = null
    private val binding get() = _binding!!

    /**
     * Format of the last detected barcode, written on the UI thread in receiveDetections and read
     * by the submitOrder click; it stays 0 until a code has been detected.
     */
    private var codeFormat: Int = 0

    private lateinit var adapter: CartAdapter
    /**
     * Null when the scanner is not running or the detector was not operational; startScanner
     * releases any previous source before it builds a new one.
     */
    private var cameraSource: com.google.android.gms.vision.CameraSource? = null
    /**
     * Kept so the next startScanner can remove the old callback; without that, each restart would
     * add another callback that starts or stops the camera.
     */
    private var surfaceCallback: android.view.SurfaceHolder.Callback? = null
    private lateinit var paymentOptionsDialog: BottomSheetDialog
    private lateinit var addNewCardDialog: BottomSheetDialog
    private lateinit var dialogPaymentMethodsBinding: DialogPaymentMethodsBinding
    private lateinit var paymentMethodsAdapter: PaymentMethodsAdapter
    private lateinit var dialogAddNewCardBinding: DialogAddNewPaymentMethodBinding
    /**
     * Built in setUpViews from the payment methods adapter; drag reordering works only while it is
     * attached to the list.
     */
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Set only by showPaymentMethod. The pay button click reads it, so a click before the
     * presenter has called showPaymentMethod throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethod: PaymentMethod
    /**
     * Reassigned on every onPaymentMethodClicked; the onPositive lambda reads it after show() has
     * returned and the field has been set.
     */
    private lateinit var deleteDialog: MaterialDialog


    /**
     * Result launchers are registered while the activity is being constructed, as the Activity
     * Result API requires. The result is ignored, so onEditPhoneNumberClosed runs even when the
     * phone screen is cancelled.
     */
    private var editPhoneNumberActivityResult =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            jalriLorPresenter.onEditPhoneNumberClosed()
        }

    /**
     * On grant the scanner starts at once; on denial nothing happens and the scanner views stay as
     * they were.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted)
                startScanner()
        }

    @Inject
    lateinit var jalriLorPresenter: JalriLorMvp.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before jalriLorPresenter is read below. The
        // presenter is an @Inject lateinit field and throws if it is read while unset.
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        _binding = ActivityJalriLorBinding.inflate(layoutInflater)
        // setUpViews runs only after this call, so any View method the presenter calls
        // synchronously here that reads adapter, paymentOptionsDialog or touchHelper would find
        // them unset.
        jalriLorPresenter.onViewCreated()
        setContentView(binding.root)

        setUpViews()
        // Must follow setUpViews, because both paths can reach the presenter or startScanner, and
        // startScanner uses the binding views and the dialogs' adapters.
        loadDataFromIntent()
    }

    override fun onAddPhoneNumberClicked() {
        editPhoneNumberActivityResult.launch(
            EditPhoneNumberActivity.createIntent(
                this
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the phone number or web view screens.
        jalriLorPresenter.refreshPaymentGateway()
    }

    override fun onDestroy() {
        // CameraSource.release frees the camera and the detector it wraps; nulling the field keeps
        // a later stop or release from touching a released source.
        cameraSource?.release()
        cameraSource = null
        super.onDestroy()
    }

    override fun exitEditMode() {
        dialogPaymentMethodsBinding.doneButton.visibility = View.GONE
        dialogPaymentMethodsBinding.editButton.visibility = View.VISIBLE
        // Detaching with null turns off drag reordering until enterEditMode attaches the list
        // again.
        touchHelper.attachToRecyclerView(null)
    }

    override fun hideScanner() {
        hideScannerAndStopCamera()
    }

    override fun onEditPaymentClicked() {
        // Uses the same false flag as the Done button, so the list is loaded outside edit mode.
        jalriLorPresenter.loadPaymentMethods(false)
    }

    override fun showMainPageText(text: String) {
        binding.mainPage.text = text
    }

    override fun enterEditMode() {
        dialogPaymentMethodsBinding.doneButton.visibility = View.VISIBLE
        dialogPaymentMethodsBinding.editButton.visibility = View.GONE
        touchHelper.attachToRecyclerView(dialogPaymentMethodsBinding.paymentMethodsList)
    }

    override fun openHome() {
        navigateToHome()
    }

    /**
     * Views are shown first so the SurfaceView can create its surface. The old source and callback
     * are torn down next, then a detector for every barcode format is wrapped in a new
     * CameraSource that starts whenever the surface exists.
     */
    override fun startScanner() {
        showScannerViews()
        cameraSource?.release()
        cameraSource = null
        surfaceCallback?.let { binding.cameraView.holder.removeCallback(it) }
        surfaceCallback = null
        val detector = com.google.android.gms.vision.barcode.BarcodeDetector.Builder(this).setBarcodeFormats(com.google.android.gms.vision.barcode.Barcode.ALL_FORMATS).build()
        // When detector.isOperational is false, the scanner views stay visible but no camera source or
        // surface callback is set up.
        if (!detector.isOperational) {
            detector.release()
            return
        }
        // The processor runs off the main thread, so view and field updates are posted with
        // runOnUiThread.
        detector.setProcessor(object : com.google.android.gms.vision.Detector.Processor<com.google.android.gms.vision.barcode.Barcode> {
            override fun receiveDetections(detections: com.google.android.gms.vision.Detector.Detections<com.google.android.gms.vision.barcode.Barcode>) {
                val barcodes = detections.detectedItems
                if (barcodes.size() == 0) return
                // Only the first barcode in a frame is used; any others in the same frame are
                // ignored.
                val code = barcodes.valueAt(0)
                if (code.rawValue.isNotEmpty()) {
                    runOnUiThread {
                        codeFormat = code.format
                        // Detections that arrive after the camera view has been hidden do not
                        // bring the submit button back.
                        if (binding.cameraView.visibility == View.VISIBLE) {
                            binding.submitOrder.visibility = View.VISIBLE
                            // The button's text is the only place the scanned value is kept; the
                            // submitOrder click reads it back as the code.
                            binding.submitOrder.text = code.rawValue
                        }
                    }
                }
            }

            override fun release() {
                return
            }
        })
        // Autofocus is on so codes held at varying distances can come into focus.
        cameraSource = com.google.android.gms.vision.CameraSource.Builder(this, detector)
            .setAutoFocusEnabled(true)
            .build()
        val callback = object : android.view.SurfaceHolder.Callback {
            override fun surfaceChanged(holder: android.view.SurfaceHolder, format: Int, width: Int, height: Int) {
                return
            }

            override fun surfaceCreated(holder: android.view.SurfaceHolder) {
                try {
                    // CameraSource.start needs the CAMERA permission, so without it the surface is
                    // created but the camera is not started.
                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            android.Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    // An IOException from opening the camera is printed and swallowed, which
                    // leaves the preview blank with the scanner views still shown.
                    cameraSource?.start(binding.cameraView.holder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceDestroyed(holder: android.view.SurfaceHolder) {
                // Hides the scanner views and calls cameraSource?.stop() whenever the preview
                // surface goes away.
                hideScannerAndStopCamera()
            }
        }
        surfaceCallback = callback
        binding.cameraView.holder.addCallback(callback)
        // A surface that already exists calls no surfaceCreated for a callback added now.
        if (binding.cameraView.holder.surface?.isValid == true) callback.surfaceCreated(binding.cameraView.holder)
    }

    override fun openScanner() {


        // If permission is missing, the launcher result decides whether startScanner runs at all.
        if (hasCameraPermission()) {
            // Show camera
            startScanner()
        }
        else {
            // Ask for camera permission
            requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    override fun openSplash() {
        startActivity(
            Intent(this, SplashActivity::class.java)
        )
        // finish removes this screen from the back stack, so Back from the splash screen does not
        // return here.
        finish()
    }

    override fun onAddItemClicked() {
        openScanner()
    }

    override fun showToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    override fun onEmailChanged(email: String?) {
    }

    override fun showCartModels(data: List<UICartModel>) {
        adapter.submitList(data)
    }

    override fun showPaymentMethods(cards: List<CreditCard>) {
        // Replaces the list and opens the sheet; showPaymentOptions below opens it without
        // refreshing the items.
        paymentMethodsAdapter.replaceItems(cards)
        paymentOptionsDialog.show()
    }

    override fun showPaymentOptions() {
        paymentOptionsDialog.show()
    }

    override fun onRewardsSubtitleClicked() {
        // Opens the terms of use page in the in-app web view and slides it in from the left.
        val intent = WebViewActivity.createIntent(
            this,
            resources.getString(R.string.terms_of_use_url),
            resources.getString(R.string.terms_of_use)
        )
        startActivity(intent)
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_leave_left)
    }

    /**
     * Each branch sets the same group of views so that no state leaks from the previous call. For
     * example, ORDER_COMPLETE hides titleText, and the VISIBLE set just above undoes that on the
     * next call with another method.
     */
    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
        binding.titleText.visibility = View.VISIBLE
        when(paymentMethod) {
            PaymentMethod.CREDIT_CARD -> {

                binding.submitOrderLayout.visibility = View.VISIBLE
                binding.googlePayButton.visibility = View.GONE
                binding.creditCardButton.visibility = View.VISIBLE
                binding.mainPage.visibility = View.GONE
                binding.linkValue.visibility = View.GONE
                binding.downloadAppButton.visibility = View.GONE
                binding.titleText.text = getString(R.string.need_assistance_label)
                // Credit card and order complete use the blue background; Google Pay and
                // no-payment use black.
                binding.paymentButtonLayout.background =
                    ContextCompat.getDrawable(this, R.color.blue_text)
            }
            PaymentMethod.GOOGLE_PAY -> {
                binding.submitOrderLayout.visibility = View.VISIBLE
                binding.googlePayButton.visibility = View.VISIBLE
                binding.creditCardButton.visibility = View.GONE
                binding.mainPage.visibility = View.GONE
                binding.linkValue.visibility = View.GONE
                binding.downloadAppButton.visibility = View.GONE
                binding.titleText.text = getString(R.string.need_assistance_label)
                binding.paymentButtonLayout.background =
                    ContextCompat.getDrawable(this, R.color.black)

            }
            PaymentMethod.NO_PAYMENT -> {

                binding.submitOrderLayout.visibility = View.VISIBLE
                binding.googlePayButton.visibility = View.GONE
                binding.creditCardButton.visibility = View.GONE
                binding.mainPage.visibility = View.GONE
                binding.linkValue.visibility = View.VISIBLE
                binding.downloadAppButton.visibility = View.GONE
                binding.titleText.text = getString(R.string.need_assistance_label)
                binding.paymentButtonLayout.background =
                    ContextCompat.getDrawable(this, R.color.black)
            }
            PaymentMethod.ORDER_COMPLETE -> {
                binding.submitOrderLayout.visibility = View.VISIBLE
                binding.googlePayButton.visibility = View.GONE
                binding.creditCardButton.visibility = View.GONE
                binding.linkValue.visibility = View.GONE
                binding.mainPage.visibility = View.VISIBLE
                binding.downloadAppButton.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.paymentButtonLayout.background =
                    ContextCompat.getDrawable(this, R.color.blue_text)
            }
        }
    }

    private fun setUpViews() {
        // Both dialogs are built first, because ItemMoveCallback needs paymentMethodsAdapter,
        // which setUpPaymentOptionsDialog creates.
        setUpPaymentOptionsDialog()
        setUpAddNewCardDialog()
        val itemMoveCallback = ItemMoveCallback(paymentMethodsAdapter)
        touchHelper = ItemTouchHelper(itemMoveCallback)

        // Starting look until the presenter calls showPaymentMethod: Google Pay button shown on a
        // black background. submitOrderLayout and mainPage are left as the layout declares them.
        binding.googlePayButton.visibility = View.VISIBLE
        binding.creditCardButton.visibility = View.GONE
        binding.downloadAppButton.visibility = View.GONE
        binding.titleText.text = getString(R.string.need_assistance_label)
        binding.paymentButtonLayout.background =
            ContextCompat.getDrawable(this, R.color.black)

        adapter = CartAdapter(this)
        binding.cartRecycler.adapter = adapter
        val layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.cartRecycler.layoutManager = layoutManager
        binding.closeCameraButton.setOnClickListener {
            jalriLorPresenter.onCloseScannerClicked()
        }
        binding.submitOrder.setOnClickListener {
            // Sends the displayed raw value with the format last seen by the detector, then stops
            // the camera so no further detections change the button.
            jalriLorPresenter.onCodeScanned(
                binding.submitOrder.text.toString(),
                codeFormat
            )
            hideScannerAndStopCamera()
        }

        binding.paymentButtonLayout.setOnClickListener {
            // Once the order is complete the pay button acts as a back button; in every other
            // state it starts payment for the current method.
            if (paymentMethod == PaymentMethod.ORDER_COMPLETE) {
                jalriLorPresenter.onBackClicked()

            } else {
                jalriLorPresenter.onPayClicked(paymentMethod, this)
            }
        }

        binding.backButton.setOnClickListener {
            val data = intent.getStringExtra(
                DATA_KEY
            )
            // A screen opened with a non-empty data extra hands Back to the presenter; a screen
            // opened without one uses the normal back dispatch.
            if (data !== null && data.isNotEmpty()) {
                jalriLorPresenter.onBackClicked()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun loadDataFromIntent() {
        val data = intent.getStringExtra(
            DATA_KEY
        )
        // A missing or empty extra opens the scanner. Any other value is submitted at once, as if
        // it had been scanned.
        if (data != null && data.isNotEmpty()) {
            // Passes QR_CODE where the scan path passes the detected code's format.
            jalriLorPresenter.onCodeScanned(intent.getStringExtra(DATA_KEY)!!, com.google.android.gms.vision.barcode.Barcode.QR_CODE)
        } else {
            openScanner()
        }
    }

    companion object {
        /**
         * Extra key shared by createIntent, loadDataFromIntent and the back button handler.
         */
        private const val DATA_KEY = "data_key"

        /**
         * Builds the launch intent. Passing an empty string gives the same scanner-first behaviour
         * as passing no extra.
         */
        fun createIntent(
            context: Context,
            data: String
        ): Intent {
            return Intent(context, JalriLorActivity::class.java).apply {
                putExtra(DATA_KEY, data)
            }
        }
    }

    override fun onTopItemChanged(item: CreditCard) {
        // Called by the payment methods list when the card at the top changes, for example after a
        // drag; the presenter receives that card as the new default.
        jalriLorPresenter.onDefaultPaymentMethodChanged(item)
    }

    override fun onPaymentMethodClicked(item: CreditCard) {
         // Asks for confirmation before deleting; a tap on No or outside the dialog closes it
         // without telling the presenter.
         deleteDialog = MaterialDialog.Builder(this)
            .title(R.string.really_payments)
            .positiveText(R.string.yes)
            .onPositive { _, _ ->
                jalriLorPresenter.onDeleteCardConfirmed(item)
                deleteDialog.dismiss()
            }
             .negativeText(R.string.no)
             .content(R.string.delete_card_confirm_message)
            .cancelable(true)
            .positiveColor(ContextCompat.getColor(this@JalriLorActivity, R.color.secondary))
            .negativeColor(ContextCompat.getColor(this@JalriLorActivity, R.color.secondary))
            .show()
    }

    private fun navigateToHome() {
        startActivity(
            Intent(
                this,
                HomeNavigationActivity::class.java
            )
        )
        // finish keeps this screen off the back stack under the home screen.
        finish()
    }

    override fun onCouponClicked(coupon: CouponsModel) {
        jalriLorPresenter.onCouponSelected(coupon)
    }

    private fun setUpPaymentOptionsDialog() {
        dialogPaymentMethodsBinding = DialogPaymentMethodsBinding.inflate(layoutInflater)
        paymentOptionsDialog = BottomSheetDialog(this, R.style.BottomSheetTheme)
        paymentOptionsDialog.setContentView(dialogPaymentMethodsBinding.root)
        paymentOptionsDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // The activity is passed in as the listener for the item click and top-item-change
        // callbacks above.
        paymentMethodsAdapter = PaymentMethodsAdapter(this)
        dialogPaymentMethodsBinding.paymentMethodsList.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        dialogPaymentMethodsBinding.paymentMethodsList.adapter = paymentMethodsAdapter

        // Swaps sheets, so only the add-card sheet is on screen.
        dialogPaymentMethodsBinding.addPaymentButton.setOnClickListener {
            paymentOptionsDialog.dismiss()
            addNewCardDialog.show()
        }

        // Edit and Done differ only in the flag they pass to loadPaymentMethods: true for Edit,
        // false for Done.
        dialogPaymentMethodsBinding.editButton.setOnClickListener {
            jalriLorPresenter.loadPaymentMethods(true)
        }

        dialogPaymentMethodsBinding.doneButton.setOnClickListener {
            jalriLorPresenter.loadPaymentMethods(false)
        }

    }

    private fun setUpAddNewCardDialog() {
        dialogAddNewCardBinding = DialogAddNewPaymentMethodBinding.inflate(layoutInflater)
        addNewCardDialog = BottomSheetDialog(this, R.style.BottomSheetTheme)
        addNewCardDialog.setContentView(dialogAddNewCardBinding.root)
        addNewCardDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Resize mode lets the sheet shrink above the keyboard instead of being covered by it.
        addNewCardDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The sheet is fully expanded while the postcode field has focus and drops back to
        // half-expanded when focus leaves it.
        dialogAddNewCardBinding.inputText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                addNewCardDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            } else {
                addNewCardDialog.behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            }
        }

        dialogAddNewCardBinding.btnAdd.setOnClickListener {
            // The payment options sheet is usually already closed by then, because
            // addPaymentButton dismissed it; the add-card sheet stays open while the input is
            // validated.
            paymentOptionsDialog.dismiss()
            validateAndSubmitCard(dialogAddNewCardBinding)
        }

        dialogAddNewCardBinding.cardNumberEdit.setCreditCardTextChangeListener {
            // An empty field clears the error rather than setting it, so validateAndSubmitCard
            // checks for empty text on its own.
            if (!dialogAddNewCardBinding.cardNumberEdit.isCardNumberValid() && dialogAddNewCardBinding.cardNumberEdit.text?.length != 0) {
                dialogAddNewCardBinding.cardNumberEdit.error = getString(R.string.card_invalid)
            } else {
                dialogAddNewCardBinding.cardNumberEdit.error = null
            }
        }
        dialogAddNewCardBinding.expirationEdit.setExpirationDateTextChangeListener {
            if (!dialogAddNewCardBinding.expirationEdit.isExpirationDateValid() && dialogAddNewCardBinding.expirationEdit.text?.length != 0) {
                dialogAddNewCardBinding.expirationEdit.error = getString(R.string.date_not_valid)
            } else {
                dialogAddNewCardBinding.expirationEdit.error = null
            }
        }
        dialogAddNewCardBinding.cvvEdit.setCvvTextChangeListener {
            if (!dialogAddNewCardBinding.cvvEdit.isCvvCodeValid() && dialogAddNewCardBinding.cvvEdit.text?.length != 0) {
                dialogAddNewCardBinding.cvvEdit.error = getString(R.string.cvv_not_valid)
            } else {
                dialogAddNewCardBinding.cvvEdit.error = null
            }
        }

        // The zip mask watcher is added before the regex watcher below.
        dialogAddNewCardBinding.inputText.addTextChangedListener(
            MaskTextWatcher.createZipMask()
        )

        dialogAddNewCardBinding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uses the same regex as validateAndSubmitCard, so typing and submitting apply the
                // same postcode rule.
                val isPostcodeValid = CardPointeAddCardActivity.postcodeRegex.matches(s.toString())
                if (!isPostcodeValid) {
                    dialogAddNewCardBinding.inputText.error = getString(R.string.postcode_not_valid)
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * stop only halts the preview and keeps the source for a later restart; release happens only
     * in startScanner and onDestroy.
     */
    private fun hideScannerAndStopCamera() {
        binding.submitOrder.visibility = View.GONE
        binding.cameraView.visibility = View.GONE
        binding.closeCameraButton.visibility = View.GONE
        binding.scanCodeText.visibility = View.GONE
        cameraSource?.stop()
    }

    private fun showScannerViews() {
        binding.cameraView.visibility = View.VISIBLE
        binding.closeCameraButton.visibility = View.VISIBLE
        binding.scanCodeText.visibility = View.VISIBLE
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    private fun validateAndSubmitCard(dialogBinding: DialogAddNewPaymentMethodBinding) {
        // Valid only when all three card fields are non-empty and carry no error. The postcode is
        // checked separately afterwards so that it can produce its own message.
        val isCardInformationValid = !(dialogBinding.cardNumberEdit.error !== null || dialogBinding.cardNumberEdit.text.toString().isEmpty()
                || dialogBinding.expirationEdit.error !== null || dialogBinding.expirationEdit.text.toString().isEmpty()
                || dialogBinding.cvvEdit.error !== null || dialogBinding.cvvEdit.text.toString().isEmpty())
        if (isCardInformationValid) {
            val isPostcodeValid = CardPointeAddCardActivity.postcodeRegex.matches(dialogBinding.inputText.text.toString())
            if (isPostcodeValid) {
                // Each input view writes its own value into the card info, then the postcode text
                // is added before the presenter receives it.
                val cardInfo = CCConsumerCardInfo()
                dialogBinding.cardNumberEdit.setCardNumberOnCardInfo(cardInfo)
                dialogBinding.expirationEdit.setExpirationDateOnCardInfo(cardInfo)
                dialogBinding.cvvEdit.setCvvCodeOnCardInfo(cardInfo)
                cardInfo.setPostalCode(dialogBinding.inputText.text.toString())
                jalriLorPresenter.onCardAdded(cardInfo)
            } else {
                showError(getString(R.string.postcode_not_valid))
            }
        } else {
            var error = ""
            // Only the first failing field is reported, in this order: card number, expiry date,
            // CVV. For example, a valid number with an empty expiry shows date_not_valid even if
            // the CVV is also wrong.
            if (dialogBinding.cardNumberEdit.error !== null || dialogBinding.cardNumberEdit.text.toString().isEmpty()) {
                error = getString(R.string.card_invalid)
            } else if (dialogBinding.expirationEdit.error !== null || dialogBinding.expirationEdit.text.toString().isEmpty()) {
                error = getString(R.string.date_not_valid)
            } else {
                error = getString(R.string.cvv_not_valid)
            }
            showError(error)
        }
    }
}
