/*
 * Keeps the option choices for one order item while the options dialog is open, and writes them
 * into the item's OptionItem objects. init loads the item by id and snapshots each option's
 * enabled flag. bindOptions fills the list and the message. onOptionChecked updates a map, applies
 * it to the options and rebuilds the validation note. cancel restores the snapshot, and confirm
 * keeps what was applied. The fragment calls init in onAttach, getTitle in onCreateDialog and
 * bindOptions in onCreateView, so init must come first.
 */
package com.qualafen.pelteria.ui.evnerel.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.qualafen.pelteria.R;

import app.cart.mapping.CartItemMapper;
import app.order.model.OptionItem;
import app.order.model.OrderItem;
import app.password.validation.CollectionUtils;
import app.password.validation.NumberFormatter;
import app.password.validation.StringUtils;

import app.deliverymenu.DeliveryMenuItemOptionsPresenter;
import optionsdialog.DeliveryMenuItemOptionsView;

import app.order.selection.OrderSelectionManager;

import providers.ResourceProvider;

public class DeliveryMenuItemOptionsPresenterImpl implements DeliveryMenuItemOptionsPresenter {

    private final ResourceProvider resourceProvider;
    private final Resources resources;
    private final OrderSelectionManager repository;
    private final CartItemMapper formatter;
    private final DeliveryMenuItemOptionsView view;

    /**
     * Maps keyed by option id cast to int. optionSelections holds the working choices for items
     * without children, and requiredOptionSelections for items with them. allOptionSelections
     * holds the snapshot taken at init.
     */
    private SparseBooleanArray optionSelections = new SparseBooleanArray();
    private SparseBooleanArray requiredOptionSelections = new SparseBooleanArray();
    private SparseBooleanArray allOptionSelections = new SparseBooleanArray();
    private OrderItem optionsModel;

    public DeliveryMenuItemOptionsPresenterImpl(DeliveryMenuItemOptionsView view, OrderSelectionManager repository,
                                                CartItemMapper formatter, ResourceProvider resourceProvider, Resources resources) {
        this.repository = repository;
        this.formatter = formatter;
        this.resourceProvider = resourceProvider;
        this.view = view;
        this.resources = resources;
    }

    /**
     * Copies each option's flag from the map. An id absent from the map gets false.
     */
    private void applySelections(SparseBooleanArray selections) {
        for (OptionItem optionItem : optionsModel.getOptions()) {
            optionItem.setEnabled(selections.get((int)optionItem.getId()));
        }
    }

    /**
     * Both branches also fill allOptionSelections, which cancel restores. Example: with no
     * children, option 5 off and option 7 on give optionSelections and allOptionSelections
     * {5:false, 7:true}.
     */
    private void loadSelections() {
        if (CollectionUtils.isNotEmpty(optionsModel.getChildren())) {
            for (OptionItem optionItem : optionsModel.getOptions()) {
                requiredOptionSelections.put((int)optionItem.getId(), optionItem.isEnabled());
                allOptionSelections.put((int)optionItem.getId(), optionItem.isEnabled());
            }
        }
        else {
            for (OptionItem optionItem : optionsModel.getOptions()) {
                optionSelections.put((int)optionItem.getId(), optionItem.isEnabled());
                allOptionSelections.put((int)optionItem.getId(), optionItem.isEnabled());
            }
        }
    }

    private void refreshRequiredMessage() {
        String msg = formatter.buildValidationMessage(optionsModel);
        // The note is stored on the model so that a later bindOptions shows it through getNote.
        optionsModel.setNote(msg);
        if (!StringUtils.isEmpty(msg)) {
            view.showRequiredMessage(msg);
        }
        else {
            view.hideRequiredMessage();
        }
    }

    @Override
    public void init(Bundle args) {
        int modelId = args.getInt(DeliveryMenuItemOptionsDialogFragment.OPTION_ITEMS_KEY);
        optionsModel = repository.getItem(modelId);
        loadSelections();
    }

    @Override
    public void cancel() {
        // Puts every option back to the flag it had at init, then empties the working maps.
        applySelections(allOptionSelections);
        optionSelections.clear();
        requiredOptionSelections.clear();
        view.dismissDialog();
    }

    @Override
    public void bindOptions() {
        String msg = optionsModel.getNote();
        if (!StringUtils.isEmpty(msg)) {
            view.showRequiredMessage(msg);
        }
        else {
            view.hideRequiredMessage();
        }

        if (optionsModel.getLimit() > 0)
        {
            // The limit selects the plural form, and the limit spelled out by NumberFormatter is
            // the format argument, with null turned into an empty string.
            msg = resources.getQuantityString(R.plurals.required_options, optionsModel.getLimit(),
                    StringUtils.nullToEmpty(NumberFormatter.toWords(optionsModel.getLimit())));

            view.showRequiredMessage(msg);
        }
        else
        {
            view.hideRequiredMessage();
        }

        view.setOptions(CollectionUtils.combine(optionsModel.getChildren(), optionsModel.getOptions()));
        // Each show or hide call replaces the one before it, so the message left on screen is set
        // here from the validation note.
        refreshRequiredMessage();
    }

    @Override
    public void onOptionChecked(int id, boolean checked, boolean isRequired) {
        // isRequired picks which map records the change; the map filled at init also records it
        // and is the one applied back.
        if (isRequired) {
            requiredOptionSelections.put(id, checked);
        }
        else {
            optionSelections.put(id, checked);
        }
        // Example: with no children, option 5 off and option 7 on, onOptionChecked(5, true, false)
        // gives optionSelections {5:true, 7:true}, and applying it turns option 5 on.
        SparseBooleanArray loaded = CollectionUtils.isNotEmpty(optionsModel.getChildren()) ? requiredOptionSelections : optionSelections;
        loaded.put(id, checked);
        applySelections(loaded);
        refreshRequiredMessage();
    }

    @Override
    public void confirm() {
        // Choices were written into the options as they changed, so confirming only closes the
        // dialog.
        view.dismissDialog();
    }

    @Override
    public String getTitle() {
        return optionsModel.getName();
    }
}
