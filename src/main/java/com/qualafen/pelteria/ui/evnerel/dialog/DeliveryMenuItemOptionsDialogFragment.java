/*
 * Shows a menu item's options in an alert dialog with a list, a required-options message and
 * OK/Cancel buttons, and hands each decision to the injected presenter. Call order matters.
 * onAttach injects and runs presenter.init with the fragment arguments. onCreateDialog inflates
 * and binds the layout and takes the title from the presenter. onCreateView builds the adapter and
 * asks the presenter to bind the options. The presenter calls back through the view methods to
 * fill the list, show or hide the message and dismiss.
 */
package com.qualafen.pelteria.ui.evnerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;

import ui.deliverymenu.adapters.DeliveryMenuItemOptionsAdapter;
import app.deliveryoption.DeliveryOptionInjector;
import dagger.android.support.AndroidSupportInjection;
import app.order.model.OptionItem;
import app.deliverymenu.DeliveryMenuItemOptionsPresenter;
import optionsdialog.DeliveryMenuItemOptionsView;

import java.util.List;

public class DeliveryMenuItemOptionsDialogFragment extends DialogFragment implements DeliveryMenuItemOptionsView {

    /**
     * Argument key under which the presenter reads an int id; a Bundle without this key yields 0.
     */
    static final String OPTION_ITEMS_KEY = DeliveryMenuItemOptionsDialogFragment.class.getCanonicalName() + ".optionItems";

    @BindView(R.id.rv_options)
    RecyclerView rv;
    @BindView(R.id.tv_required)
    TextView required;

    javax.inject.Provider<DeliveryOptionInjector.Builder> adapterProvider;
    DeliveryMenuItemOptionsPresenter presenter;
    private DeliveryMenuItemOptionsAdapter adapter;
    View dialogView;

    @Override
    public void setOptions(List<OptionItem> optionItems) {
        // adapter is created in onCreateView, so the presenter may call this only after that.
        adapter.setItems(optionItems);
    }

    @Override
    public void dismissDialog() {
        // Dismisses even after the state has been saved, instead of throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public void showRequiredMessage(String message) {
        required.setVisibility(View.VISIBLE);
        required.setText(message);
    }

    @Override
    public void hideRequiredMessage() {
        required.setVisibility(View.GONE);
        required.setText(null);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs first so presenter and adapterProvider are set before init reads the
        // arguments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        presenter.init(this.getArguments());
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelClicked() {
        presenter.cancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_content_menu_options, null);
        ButterKnife.bind(this, dialogView);

        // getTitle reads the model that init loaded in onAttach.
        return new AlertDialog.Builder(getActivity()).setView(dialogView)
                .setTitle(presenter.getTitle())
                .create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rv was bound in onCreateDialog, which the DialogFragment runs before onCreateView; the
        // dialog's inflated view is returned rather than a new one.
        adapter = new DeliveryMenuItemOptionsAdapter(getContext(), adapterProvider.get());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        presenter.bindOptions();
        return dialogView;
    }

    @OnClick(R.id.bt_ok)
    public void onOkClicked() {
        presenter.confirm();
    }
}
