/*
 * Card view that renders one menu option group: a header with the group name, a selection-rule
 * text and an expand arrow, then a list of option rows and a matching column of prices. The rows
 * are radio buttons or checkboxes. injectMembers must run before bind. bind looks up the child
 * views, fills the texts and rows, and sets the starting expanded state from the group's isVisible
 * flag. Title clicks toggle that flag and report the group to the SingleOptionListener. Row clicks
 * go to the injected PopUpMenuItemModel, and then the clicked row is restyled. setOptionsOnly
 * rebuilds only the rows, in the mode chosen by the last bind.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option

import android.content.Context
import android.graphics.Typeface
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualafen.pelteria.R
import app.di.popupmenuitem.PopUpMenuItemModel
import app.di.popupmenuitem.PopUpMenuItemPresenter
import app.di.popupmenuitem.SingleOptionListener
import app.extensions.getMediumTypeface
import app.extensions.getRegularTypeface
import app.menu.MenuItemSingleOption
import app.menu.SingleOption
import dagger.android.AndroidInjector
import javax.inject.Inject

class PopUpMenuItemSingleOptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), PopUpMenuItemPresenter {

    @Inject
    lateinit var popUpMenuItemSingleOptionPresenter: PopUpMenuItemModel

    private lateinit var selectionGroupName: TextView
    private lateinit var priority: TextView
    private lateinit var radioGroup: RadioGroup
    private lateinit var titleLayout: ConstraintLayout
    private lateinit var checkboxFrameLayout: LinearLayout
    private lateinit var pricesLayout: LinearLayout
    /**
     * Set in bind and reused by setOptionsOnly, so rebuilt rows keep the same kind.
     */
    private var singleChoice = false
    private lateinit var singleOptionListener: SingleOptionListener
    private val basePaddingDp: Int = 18
    private val baseMarginDp: Int = 20
    private val baseHeightDp: Int = 32
    private val smallMarginDp = 12
    private val tinyMarginDp = 8

    /**
     * Loaded once, on first access, and reused for every row restyle.
     */
    private val uncheckedTypeface by lazy { getRegularTypeface() }
    private val checkedTypeface by lazy { getMediumTypeface() }

    private val typefaceChecked: Typeface
        get() = checkedTypeface

    private val typefaceUnchecked: Typeface
        get() = uncheckedTypeface

    private val density = context.resources.displayMetrics.density
    /**
     * Each pixel size is dp times density, rounded to the nearest pixel by adding 0.5 before
     * truncating. For example, 18 dp at density 1.5 gives 27.5, which becomes 27 px, and 32 dp at
     * 2.0 gives 64 px.
     */
    private val optionPadding = (basePaddingDp * density + 0.5f).toInt()
    private val checkboxBottomMargin = (baseMarginDp * density + 0.5f).toInt()
    private val priceHeight = (baseHeightDp * density + 0.5f).toInt()
    private val priceTopMargin = (smallMarginDp * density + 0.5f).toInt()
    private val priceBottomMargin = (tinyMarginDp * density + 0.5f).toInt()

    fun injectMembers(injector: AndroidInjector<PopUpMenuItemSingleOptionView>) {
        injector.inject(this)
    }

    /**
     * The child views are looked up here, not at construction. Every method that touches them,
     * setOptionsOnly included, therefore needs bind to have run first, or the lateinit fields
     * throw.
     */
    fun bind(option: MenuItemSingleOption, singleOptionListener: SingleOptionListener) {
        popUpMenuItemSingleOptionPresenter.bind(option, singleOptionListener)
        this.singleOptionListener = singleOptionListener
        radioGroup = findViewById(R.id.rgOptions)
        checkboxFrameLayout = findViewById(R.id.cbOptions)
        selectionGroupName = findViewById(R.id.selectionGroupName)
        priority = findViewById(R.id.priority)
        pricesLayout = findViewById(R.id.prices)
        titleLayout = findViewById(R.id.optionHeader)
        selectionGroupName.text = option.name
        setPriorityText(option)
        setPrices(option)
        if(option.isHidePrices){
            pricesLayout.visibility = View.VISIBLE
        }else if(!option.isHidePrices){
            pricesLayout.visibility = View.GONE
        }
        // At most one pick is shown as radio buttons, otherwise as checkboxes
        singleChoice = (option.minSelections == option.maxSelections && option.minSelections == 1 && option.maxSelections == 1) || (option.minSelections == 0 && option.maxSelections == 1)
        if (singleChoice) {
            setupRadioButtons(option.options)
        } else {
            setupCheckboxes(option.options)
        }
        // The listener captures this option object, so each later toggle reads and writes the same
        // flag.
        bindTitleClick(singleChoice, option, option.isHidePrices)
        updateVisibility(
                radio = singleChoice,
                visible = option.isVisible,
                hidePrices = option.isHidePrices
        )
    }

    /**
     * Redraws only the option rows. The header, rule text, prices and visibility stay as bind left
     * them.
     */
    override fun setOptionsOnly(option: MenuItemSingleOption) {
        if (singleChoice) {
            setupRadioButtons(option.options)
        } else {
            setupCheckboxes(option.options)
        }
    }

    private fun bindTitleClick(
            radio: Boolean,
            option: MenuItemSingleOption,
            hidePrices: Boolean
    ) {
        titleLayout.setOnClickListener {
            // Animates the layout changes under radioGroup that the following visibility update
            // causes.
            TransitionManager.beginDelayedTransition(radioGroup, AutoTransition())
            // The new state comes from the negated flag before the flag is flipped below. The
            // listener is called after the flip, so it sees the new value.
            updateVisibility(
                    radio = radio,
                    visible = option.isVisible.not(),
                    hidePrices = hidePrices
            )
            option.isVisible = option.isVisible.not()
            singleOptionListener.onOptionSelected(option)
        }
    }

    /**
     * Also sets the header arrow: down when expanded, up when collapsed.
     */
    private fun setCheckboxVisibility(expanded: Boolean) {
        if (expanded) {
            selectionGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            checkboxFrameLayout.visibility = View.VISIBLE
        } else {
            selectionGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            checkboxFrameLayout.visibility = View.GONE
        }
    }

    private fun setPrices(option: MenuItemSingleOption) {
        // Cleared first so that a rebind does not add a second column. One TextView is added per
        // option, in list order, so the nth price belongs to the nth option.
        pricesLayout.removeAllViews()
        option.options.forEach {
            val textView = TextView(context)
            textView.setPadding(optionPadding, 0, 0, 0)
            val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, priceHeight)
            layoutParams.setMargins(0, priceTopMargin, 0, priceBottomMargin)
            textView.layoutParams = layoutParams
            textView.setTextAppearance(R.style.TextAppearance_Pelteria_H4)
            textView.text = it.price
            textView.gravity = Gravity.CENTER_VERTICAL
            pricesLayout.addView(textView)
        }
    }

    /**
     * Hiding both containers first leaves the arrow pointing up; then only the current mode's
     * container is set. Prices show only when the group is visible and hidePrices is false. For
     * example, visible true with hidePrices true hides them.
     */
    private fun updateVisibility(radio: Boolean, visible: Boolean, hidePrices: Boolean) {
        setRadioGroupVisibility(false)
        setCheckboxVisibility(false)
        if (radio) {
            setRadioGroupVisibility(visible)
        } else {
            setCheckboxVisibility(visible)
        }
        setPricesVisibility(visible && hidePrices.not())
    }

    private fun setPricesVisibility(visible: Boolean) {
        if (visible) {
            pricesLayout.visibility = View.VISIBLE
        } else {
            pricesLayout.visibility = View.GONE
        }
    }

    /**
     * Examples: min 0 with max 1 formats optional with 1. Min 0 with max equal to the option
     * count, such as 4 of 4, gives pick all you like. Min 0 with max 3 of 5 options formats
     * optional with 3. Min 1 with max 1 gives required. Min 2 with max 2 formats required_pick_x
     * with 2. Min 1 with max 3 formats required_pick_x_to_y with 1 and 3. When max is 0, no branch
     * runs and the earlier text stays.
     */
    private fun setPriorityText(option: MenuItemSingleOption) {

        val min = option.minSelections > 0
        val max = option.maxSelections > 0

        if (min.not() && max) {
            if (option.maxSelections == 1) {
                priority.text = String.format(resources.getString(R.string.optional),
                        option.maxSelections.toString())
            } else {
                if (option.maxSelections == option.options.size) {
                    priority.text = resources.getString(R.string.optional_pick_all_you_like)
                } else {
                    val textStartsWithCapital = resources.getString(R.string.optional)
                    priority.text = String.format(textStartsWithCapital,
                            option.maxSelections.toString())
                }
            }
        } else if (min && max) {
            if (option.minSelections == 1 && option.maxSelections == 1) {
                priority.text = resources.getString(R.string.required)
            } else if (option.maxSelections == option.minSelections) {
                val textStartsWithCapital = resources.getString(R.string.required_pick_x)
                priority.text = String.format(textStartsWithCapital, option.minSelections.toString())
            } else {
                val textStartsWithCapital = resources.getString(R.string.required_pick_x_to_y)
                priority.text = String.format(textStartsWithCapital, option.minSelections.toString(), option.maxSelections.toString())
            }
        }
    }

    /**
     * Same arrow rule as setCheckboxVisibility, applied to the radio group.
     */
    private fun setRadioGroupVisibility(expanded: Boolean) {
        if (expanded) {
            selectionGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            radioGroup.visibility = View.VISIBLE
        } else {
            selectionGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            radioGroup.visibility = View.GONE
        }
    }

    private fun setupCheckboxes(list: List<SingleOption>) {
        // Cleared first so that setOptionsOnly can rebuild the rows. Each checkbox takes the
        // option's itemId as its view id, which the click handler uses to find it again.
        checkboxFrameLayout.removeAllViews()
        list.forEach { option ->
            val checkBox = CheckBox(context)
            checkBox.text = option.optionName
            checkBox.id = option.itemId
            // Set before the change listener is attached, so the starting checked state from the
            // option is kept.
            checkBox.isChecked = option.isSelected
            checkBox.typeface = typefaceUnchecked
            checkBox.setTextAppearance(R.style.Widget_Pelteria_CheckBox)
            checkBox.setPadding(optionPadding, 0, 0, 0)
            val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 0, checkboxBottomMargin)
            checkBox.layoutParams = layoutParams
            checkboxFrameLayout.addView(checkBox)
            checkBox.isClickable = false
            // After setup, this listener turns any switch to checked back to unchecked.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    buttonView.isChecked = false
                }
            }
            checkBox.setOnClickListener {
                // The presenter gets both the option and the box. The option's isSelected is read
                // afterwards to choose the font weight.
                this.popUpMenuItemSingleOptionPresenter.onOptionSelected(option = option, checkbox = checkBox)
                val checkBoxVariable: CheckBox? = findViewById(option.itemId)
                // The text appearance is applied first and the typeface after it, so the style
                // does not replace the chosen weight. The lookup searches this card, so the first
                // view with that id is restyled, and a missing id does nothing.
                checkBoxVariable?.setTextAppearance(R.style.Widget_Pelteria_CheckBox)
                if (option.isSelected) {
                    checkBoxVariable?.typeface = typefaceChecked
                } else {
                    checkBoxVariable?.typeface = typefaceUnchecked
                }
            }
        }
    }

    private fun setupRadioButtons(list: List<SingleOption>) {
        // The rows are children of radioGroup, so the group keeps at most one of them checked.
        radioGroup.removeAllViews()
        list.forEach { option ->
            val radioButton = RadioButton(context)
            radioButton.setPadding(optionPadding, 0, 0, 0)
            val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 0, checkboxBottomMargin)
            radioButton.layoutParams = layoutParams
            radioButton.id = option.itemId
            radioButton.setTextAppearance(R.style.Widget_Pelteria_RadioButton)
            radioButton.text = option.optionName
            radioButton.isChecked = option.isSelected
            radioGroup.addView(radioButton)
            radioButton.setOnClickListener {
                // Passes null as the checkbox, since radio rows have none.
                this.popUpMenuItemSingleOptionPresenter.onOptionSelected(option, null)
                // Declared non-null, so if no view carries this id the assignment throws instead
                // of skipping.
                val radioButtonVariable: RadioButton = findViewById(option.itemId)
                radioButtonVariable.setTextAppearance(R.style.Widget_Pelteria_RadioButton)
                if (option.isSelected) {
                    radioButtonVariable.typeface = typefaceChecked
                } else {
                    radioButtonVariable.typeface = typefaceUnchecked
                }
            }
        }
    }
}
