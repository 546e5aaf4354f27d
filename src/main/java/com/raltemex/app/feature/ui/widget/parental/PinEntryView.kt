package com.raltemex.app.feature.ui.widget.parental

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.StyleableAttrIds
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import javax.inject.Inject

/**
 * View for entering PIN
 *
 * Shows the PIN in four cells
 *
 * Masking of the digits is read from the layout attributes on creation
 */
class PinEntryView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    /**
     * Listeners
     */
    var onPinTypingListener: OnPinTypingListener? = null
    var onPinEnteredListener: OnPinEnteredListener? = null
    var onPinClearedListener: OnPinClearedListener? = null

    /**
     * Input method manager to show software keyboard
     */
    private val inputMethodManager: InputMethodManager

    /**
     * Textviews displayed as pin cells
     */
    private lateinit var pinCells: List<TextView>

    /**
     * EditText that receives the typed PIN
     */
    private lateinit var pinDummyEditText: EditText

    /**
     * Make it possible to disable pin entry
     */
    private var pinEnabled: Boolean = true

    /**
     * Make Pin characters masked?
     */
    var pinHidden: Boolean = true

    init {
        // Assigned first because it is a val; the watcher and keyboard helpers use it.
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Injection must come before initView, which reads userLeanbackDetector; reading a
        // lateinit property before it is set throws.
        ViewInjector.factory.fromView(this).injectPinEntry(this)
        initView(context, attrs)
    }

    /**
     * Inflate and initialize views
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.merge_pin_entry_view, this)

        if (attrs != null) {
            // Indexes 1 and 2 are positions in the StyleableAttrIds.PinEntryView array, so
            // reordering that array changes which attributes are read. The TypedArray is recycled
            // right after reading.
            val styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.PinEntryView)
            with(styledAttributes) {
                pinEnabled = getBoolean(1, pinEnabled)
                pinHidden = getBoolean(2, pinHidden)
            }
            styledAttributes.recycle()
        }

        pinCells = listOf<TextView>(
                findViewById(R.id.pinCellOne), findViewById(R.id.pinCellTwo),
                findViewById(R.id.pinCellThree), findViewById(R.id.pinCellFour))
        pinDummyEditText = findViewById(R.id.pinCellDummy)

        pinDummyEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // no-op
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // update only the cells whose text differs
                val length = s.length
                pinCells.forEachIndexed { index, pinCell ->
                    val pinText = pinCell.text?.toString().orEmpty()
                    // Cell i mirrors character i of the EditText, and cells past the typed length
                    // are blanked. A cell's text is only set when it differs.
                    val newText =  if (index < length) {
                        s[index].toString()
                    } else {
                        ""
                    }

                    if (pinText != newText) {
                        pinCell.text = newText
                    }
                }

                updateSelection()

                // Deletions arrive with count 0, so only inserted characters count as typing.
                if (count != 0) {
                    onPinTypingListener?.onPinTyping()
                }

                // Verification runs once the PIN reaches four characters by at most one replaced
                // character. Typing the fourth digit or setCurrentPin on empty text qualifies;
                // replacing a full PIN with setText (before = 4) does not.
                if (s.length == 4 && before <= 1) {
                    // only verify when at most one character was replaced
                    val result = this@PinEntryView.onPinEnteredListener?.onPinEntered(s.toString())
                    // Only an explicit false counts as a rejection; with no listener, result is
                    // null and the PIN is treated as accepted.
                    if (result != null && !result) {
                        animate()
                                .apply {
                                    interpolator = CycleInterpolator(3f)
                                    duration = 200
                                    // Three back-and-forth cycles in 200 ms, each 2% of the width;
                                    // a width of 500 px gives 10 px. The sine cycle ends at the
                                    // starting position.
                                    translationXBy(width * 0.02f)
                                    // The rejected PIN is cleared only after the shake ends, and
                                    // onPinCleared is notified.
                                    withEndAction {
                                        clearPin()
                                    }
                                }
                    } else {
                        inputMethodManager
                            .hideSoftInputFromWindow(
                                pinDummyEditText.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                        // Starts the window during which isWithinDebounce consumes key presses.
                        lastTypedTime = SystemClock.elapsedRealtime()
                    }
                }
            }

        })
        pinDummyEditText.setOnKeyListener { v, keyCode, event ->
            isWithinDebounce(v, keyCode, event)
        }
        pinDummyEditText.setOnFocusChangeListener { v, hasFocus ->
            onDummyFocusChanged(v, hasFocus)
        }

        // Goes through the overridden setEnabled, which touches pinCells and pinDummyEditText, so
        // this must run after both are assigned.
        isEnabled = pinEnabled
        updateMasking()

        val isLeanback = userLeanbackDetector.isLeanback
        if (isLeanback) {
            pinCells.forEach { pinCell: TextView ->
                pinCell.setTextAppearance(R.style.DS_Leanback_TextAppearance_Title2_Primary)
            }
        }
    }

    /**
     * Time when the last full PIN was accepted - key presses right after it are ignored
     */
    private var lastTypedTime: Long = 0

    /**
     * Returns true to consume the key. With lastTypedTime 10000 and now 10400: 10400 - 10000 - 600
     * = -200, so the key is consumed. At 10700 the result is +100 and the key passes.
     */
    private fun isWithinDebounce(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Consumes key presses that come sooner than KEY_DEBOUNCE ms after an accepted PIN.
        val debounce = SystemClock.elapsedRealtime() - lastTypedTime - KEY_DEBOUNCE
        return debounce < 0
    }

    /**
     * Handle focus changes of hidden EditText used to trigger software keyboard
     */
    private fun onDummyFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            showKeyboard()
        }
    }

    /**
     * Set or unset masking of pin characters
     */
    private fun updateMasking() {
        pinCells.forEach { cell ->
            cell.transformationMethod =
                    if (pinHidden) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        null
                    }
        }

        pinDummyEditText.transformationMethod =
        if (pinHidden) {
            PasswordTransformationMethod.getInstance()
        } else {
            null
        }
    }
    /**
     * Clearing the EditText also fires onTextChanged, which blanks the cells and selects the first
     * one.
     */
    fun clearPin(notify: Boolean = true) {
        pinCells.forEach { cell -> cell.text = "" }
        pinDummyEditText.setText("")
        if (notify) {
            onPinClearedListener?.onPinCleared()
        }
    }

    /**
     * Update pin cell selection based on current pin length
     */
    private fun updateSelection() {
        pinCells.forEach { cell -> cell.isSelected = false }

        // Length is expected to stay within 0..4. Below four, the next empty cell is selected; a
        // full PIN selects none.
        val length = pinDummyEditText.text.length
        if (length != 4) {
                pinCells[length].isSelected = true
        }
    }

    /**
     * Shows software keyboard for pin entering
     */
    private fun showKeyboard() {
        pinDummyEditText.requestFocus()
        inputMethodManager.showSoftInput(pinDummyEditText, InputMethodManager.SHOW_IMPLICIT)
        // Opening the keyboard over a full PIN starts a fresh entry and notifies onPinCleared.
        if (pinDummyEditText.text.length == 4) {
            clearPin()
        }

        updateSelection()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before normal dispatch, and the event is still passed on to children.
        if (ev.action == MotionEvent.ACTION_UP && isEnabled) {
            showKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Restore pin from stored value
     */
    fun setCurrentPin(pin: String?) {
        // Whitespace-only input also counts as blank and clears the PIN with notification.
        if (pin.isNullOrBlank()) {
            clearPin()
        } else {
            // A four-character pin set into empty text triggers verification through
            // onTextChanged.
            pinDummyEditText.setText(pin)
            // Moves the cursor to the end so further typing appends.
            pinDummyEditText.setSelection(pinDummyEditText.text.length)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        pinCells.forEach { it.isEnabled = enabled }
        pinDummyEditText.isEnabled = enabled
        pinDummyEditText.isFocusable = enabled
        pinDummyEditText.isFocusableInTouchMode = enabled
        if (!enabled) {
            // Disabling clears the PIN without calling onPinCleared.
            clearPin(false)
            // also hide the software keyboard
            inputMethodManager.hideSoftInputFromWindow(
                pinDummyEditText.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * Callback interface for entered PIN
     */
    fun interface OnPinEnteredListener {
        /**
         * Called when PIN is full
         *
         * @param pin user entered pin
         *
         * @return true if PIN is verified, false if denied
         */
        fun onPinEntered(pin: String): Boolean
    }

    /**
     * Callback interface to provide Pin typing events
     */
    interface OnPinTypingListener {
        /**
         * Called whenever characters are typed
         */
        fun onPinTyping()
    }

    /**
     * Notify when pin has been cleared
     */
    fun interface OnPinClearedListener {
        /**
         * Called when pin was cleared
         */
        fun onPinCleared()
    }

    companion object {
        /**
         * Time in ms during which key presses are ignored after a PIN was accepted
         */
        private const val KEY_DEBOUNCE = 600L
    }

}
